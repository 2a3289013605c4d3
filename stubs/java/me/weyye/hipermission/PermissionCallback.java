// Stands in for HiPermission's PermissionCallback (me.weyye.hipermission): a small replacement
// written for this project.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request was closed without an answer. */
    void onClose();

    /** Every permission of a multiple check is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
