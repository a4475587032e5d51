/* Stand-in for the UMeng one-tap login SDK, which no public registry serves: no phone number
 * can be verified here, so every token request fails through the listener given. */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
