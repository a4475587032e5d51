/* Stand-in for the CSJ (Pangle) ad SDK, which no public registry serves: it starts at once and
 * answers every ad request with its "no fill" error through the listener given. */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    default void onIdle() {}
    default void onDownloadActive(long total, long current, String fileName, String appName) {}
    default void onDownloadPaused(long total, long current, String fileName, String appName) {}
    default void onDownloadFailed(long total, long current, String fileName, String appName) {}
    default void onDownloadFinished(long total, String fileName, String appName) {}
    default void onInstalled(String fileName, String appName) {}
}
