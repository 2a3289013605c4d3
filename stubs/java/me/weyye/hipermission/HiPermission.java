// Stands in for HiPermission (me.weyye.hipermission): a small replacement written for this project.
// Checks the platform's permission state and asks for the missing permissions through
// PermissionActivity. A single check answers onGuarantee or onDeny; a multiple check answers
// onFinish once all are granted, or onDeny for the first one refused; onClose if the request was
// dismissed.
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (!granted(item.permission)) missing.add(item.permission);
        }
        if (missing.isEmpty()) callback.onFinish();
        else request(missing.toArray(new String[0]), true, callback);
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (granted(permission)) callback.onGuarantee(permission, 0);
        else request(new String[]{permission}, false, callback);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(String[] permissions, boolean multi, PermissionCallback callback) {
        PermissionActivity.callback = callback;
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra("permissions", permissions).putExtra("multi", multi));
    }
}
