// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served by the registry.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the permissions are granted; all: every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are refused; never: at least one of them is refused for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
