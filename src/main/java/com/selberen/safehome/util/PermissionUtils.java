/*
 * Wraps HiPermission's single-permission check into a yes-or-no callback: a grant reports true,
 * while a denial or closing the prompt reports false.
 */
package com.selberen.safehome.util;

import android.app.Activity;

import me.weyye.hipermission.HiPermission;

/**
 * 权限工具: asks for one permission and answers granted or not
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void requestPermission(Activity activity, String permission, final PermissionCallback callback) {
        HiPermission.create(activity).checkSinglePermission(permission, new me.weyye.hipermission.PermissionCallback() {
            @Override
            public void onClose() {
                // Closing the prompt counts as not granted.
                callback.onResult(false);
            }

            // Nothing is reported here; the result comes only from onClose, onDeny or onGuarantee.
            @Override
            public void onFinish() {
            }

            @Override
            public void onDeny(String permission, int position) {
                callback.onResult(false);
            }

            @Override
            public void onGuarantee(String permission, int position) {
                callback.onResult(true);
            }
        });
    }
}
