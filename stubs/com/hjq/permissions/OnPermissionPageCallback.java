// Stand-in for XXPermissions (com.hjq.permissions, not on Maven Central): back from a settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
