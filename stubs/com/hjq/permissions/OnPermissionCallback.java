// Stand-in for XXPermissions (com.hjq.permissions, not on Maven Central): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one of them may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
