// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * permissions: the ones granted; all: every asked permission was granted. Here it is also
     * called when none was granted (empty list, false), so the app's "denied" branch runs.
     */
    void onGranted(List<String> permissions, boolean all);

    /** Never called here (a refusal arrives through onGranted); the app may override it. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
