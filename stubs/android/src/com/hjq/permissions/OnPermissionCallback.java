package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the XXPermissions library (not served from Maven Central): the answer to a
 * permission request.
 */
public interface OnPermissionCallback {

    /**
     * Called with the permissions that were granted; allGranted is true when none was refused.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; never is true when the system will not ask
     * again.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
