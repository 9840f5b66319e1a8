// Stand-in for SoulPermission (com.qw.soul.permission), not served: one permission and its state.
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final boolean granted;
    public final boolean shouldRationale;

    public Permission(String permissionName, boolean granted, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.granted = granted;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean shouldRationale() {
        return shouldRationale;
    }
}
