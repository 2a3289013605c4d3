// Stands in for HiPermission's PermissionActivity (me.weyye.hipermission): a small replacement
// written for this project. A see-through screen that asks the platform for the permissions it is
// given, answers HiPermission's callback and closes.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity {
    static PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback cb = callback;
        callback = null;
        finish();
        if (cb == null) return;
        if (grantResults.length == 0) {
            cb.onClose();
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                cb.onDeny(permissions[i], i);
                return;
            }
        }
        if (getIntent().getBooleanExtra("multi", false)) cb.onFinish();
        else cb.onGuarantee(permissions[0], 0);
    }
}
