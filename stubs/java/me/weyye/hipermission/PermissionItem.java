// Stands in for HiPermission's PermissionItem (me.weyye.hipermission): a small replacement written
// for this project. One permission to ask for.
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission) {
        this.permission = permission;
    }
}
