/*
 * Base activity whose onCreate locks portrait, registers the screen in ActivityStore, and fills
 * the protected helpers (database manager, network client, inflater, input method manager, a
 * RetrofitManager) that subclasses use. onDestroy unregisters the screen and cancels calls queued
 * through that RetrofitManager, and sendSms's failure callback ignores cancelled calls so a closed
 * screen shows nothing. One LoadingDialog and one Toast are created lazily and reused per
 * activity. showToast also hides the loading dialog, which is how network callbacks end the
 * spinner. Static counters updated in onStart/onStop detect when the app goes to or returns from
 * the background.
 */
package com.selberen.safehome.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.selberen.safehome.R;
import com.selberen.safehome.bean.login.SMSResultsBean;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.ActivityStore;
import com.selberen.safehome.util.http.RetrofitManager;
import com.selberen.safehome.view.LoadingDialog;
import com.selberen.safehome.view.PermissionDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all instances of this base class: the number of them currently between onStart and
     * onStop.
     */
    public static int activityActive;
    /**
     * Set when activityActive falls to 0; stays true until a second activity starts, so the first
     * onStart after backgrounding still sees it.
     */
    public static boolean isBackground;
    /**
     * 数据库管理器
     */
    protected DbManager manager;
    /**
     * 网络请求client
     */
    protected NetworkClient server;
    /**
     * 当前上下文
     */
    protected Context context;
    /**
     * 当前Activity
     */
    protected Activity activity;
    /**
     * 加载View
     */
    protected LoadingDialog loadView;
    /**
     * 当前Activity关联的LayoutInflater 用于xml转换View
     */
    protected LayoutInflater inflater;
    /**
     * 当前吐司
     */
    protected Toast toast = null;
    /**
     * 当前输入法
     */
    protected InputMethodManager imm;

    /**
     * Verification code from the last successful sendSms; null until then and overwritten by each
     * later success.
     */
    public String mCode;

    /**
     * One manager per activity, so cancelAll in onDestroy reaches only this screen's calls.
     */
    protected RetrofitManager mRetrofitManager;
    /**
     * 系统退出时间
     */
    protected long exitTime = 0;

    /**
     * Subclasses must call super.onCreate before using manager, server, inflater or imm, since
     * they are assigned here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 加入Activity集合进行管理
        ActivityStore.addActivity(this, getClass());
        // context and activity both refer to this instance; dialogs, toasts and the inflater are
        // built from context.
        activity = this;
        context = this;
        PushAgent.getInstance(context).onAppStart();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager = DbManager.getInstance();
        server = NetworkClient.getInstance();
        inflater = LayoutInflater.from(context);
        mRetrofitManager = new RetrofitManager();
    }

    /**
     * Removal from ActivityStore happens before pending calls are cancelled; their onFailure then
     * returns early on isCanceled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从集合当中清除Activity
        ActivityStore.removeActivity(this);

        mRetrofitManager.cancelAll();
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitleText(String title) {
        // The current layout must contain a view with id tv_title_bar_title.
        TextView tv = findViewById(R.id.tv_title_bar_title);
        tv.setText(title);
    }

    /**
     * 显示返回按钮
     */
    public void showBack() {
        // The current layout must contain the iv_title_bar_back image; it starts hidden unless
        // this is called.
        ImageView ivBack = findViewById(R.id.iv_title_bar_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 双击退出应用
     */
    protected Boolean doubleBackToExit(int keyCode, KeyEvent event) {
        // Subclasses must call this from onKeyDown to use it; it handles only back key-down and
        // returns true to consume it. Example: exitTime starts at 0, so a press at 10000 ms gives
        // 10000 > 2000, shows the hint and stores 10000; a press at 11500 gives 1500, which exits;
        // a press at 12500 instead would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Finishing this activity and then opening the home screen makes the app look
                // closed even if other activities stay in the stack.
                finish();
                getHome();
            }
            return true;
        }
        return false;
    }

    /**
     * 显示加载View
     */
    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * 显示加载View
     *
     * @param messageid 提示信息资源ID
     */
    public void showLoading(int messageid) {
        showLoading(getString(messageid));
    }

    /**
     * 显示加载View
     *
     * @param message 提示信息
     */
    public void showLoading(String message) {
        // Any showing dialog is dismissed first, then the same instance is given the new message
        // and shown again.
        hideLoading();
        if (loadView == null) {
            loadView = new LoadingDialog(context, R.style.dialog);
        }
        loadView.setMessage(message);
        if (!loadView.isShowing()) {
            loadView.show();
        }
    }

    /**
     * 显示加载View
     *
     * @param message 提示信息
     * @param l       取消监听
     */
    public void showLoading(String message, DialogInterface.OnCancelListener l) {
        // The listener is set on the reused dialog, so it stays attached for later showLoading
        // calls on this activity.
        showLoading(message);
        loadView.setOnCancelListener(l);
    }

    /**
     * 隐藏进度条
     */
    public void hideLoading() {
        // Does nothing if no dialog was created yet or it is already hidden.
        if (loadView != null && loadView.isShowing()) {
            loadView.dismiss();
        }
    }

    /**
     * 显示吐司
     *
     * @param message 提示资源ID
     */
    public void showToast(int message) {
        showToast(getString(message));
    }

    /**
     * 显示所有Toast
     *
     * @param message 提示信息
     */
    public void showToast(final String message) {
        // Posted to the UI thread so network callbacks on other threads can call it; it also
        // dismisses the loading dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Reusing one Toast with setText replaces the current message instead of queueing
                // a new toast.
                if (toast == null) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                toast.show();
            }
        });
    }

    /**
     * 按返回键取消Loading效果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键
                // While loading, Back only closes the dialog and returns false, so this press does
                // not finish the activity.
                if (loadView != null && loadView.isShowing()) {
                    loadView.dismiss();
                    return false;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by child views reach here; a finger-down hides the keyboard.
        hideKeyboard(event);
        return super.onTouchEvent(event);
    }

    /**
     * 手势按下隐藏键盘
     *
     * @param event 手势事件
     */
    protected void hideKeyboard(MotionEvent event) {
        // 手势落下的时候
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // 键盘切换
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            // Flags 0 hide the keyboard unconditionally.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 解析错误信息
     */

    public static String parseError(Throwable t) {
        // The raw message is logged before it is mapped to a user-facing text.
        if (t != null && t.getMessage() != null)
            Logger.d(t.getMessage());

        // Known exception types map to fixed texts, e.g. a SocketTimeoutException gives "请求超时" and
        // an UnknownHostException gives "网络不给力".
        if (t instanceof retrofit2.HttpException) {
            return "网络已断开";
        } else if (t instanceof ConnectException) {
            return "网络不给力";
        } else if (t instanceof JsonParseException) {
            return "解析失败";
        } else if (t instanceof JSONException) {
            return "解析失败";
        } else if (t instanceof ParseException) {
            return "解析失败";

        } else if (t instanceof SocketTimeoutException) {
            return "请求超时";
        } else if (t instanceof UnknownHostException) {
            return "网络不给力";
        } else {
            // Other throwables return their own message, or a fixed text when it is null.
            if (t.getMessage() == null)
                return "服务端无返回信息";
            return t.getMessage();
        }
    }

    public void getHome() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, putting the app in the background.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(launcherIntent);
    }

    @Override
    protected void onStart() {
        // Trace: launch A gives 1 with no log; Home stops A, giving 0, and isBackground becomes
        // true; returning starts A at 1, not above 1, so "woken from background" is logged;
        // opening B gives 2 and clears the flag.
        activityActive++;
        if (activityActive > 1) {
            isBackground = false;
        }
        if (isBackground) {
            Log.i("TAG", "程序从后台唤醒");
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        activityActive--;
        if (activityActive == 0) {
            isBackground = true;
        }
        if (isBackground) {
            Log.i("TAG", "程序进入后台");
        }
        super.onStop();
    }

    public void getPermission(String text) {

        // The dialog shows the caller's text; confirming opens this app's system settings detail
        // page so the user can grant permissions there.
        PermissionDialog dialog = new PermissionDialog(context, R.style.DialogStyle1);
        dialog.setMessage(text);
        dialog.build();
        dialog.setOnConfirmListener(new PermissionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(PermissionDialog permissionDialog, View view) {
                permissionDialog.dismiss();
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            }
        });
        dialog.show();
    }

    /**
     * 权限是否获得
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = false;
        try {
            // If the package cannot be looked up, the catch below leads to false.
            int targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;

            // Below Android M permissions are granted at install time, so true is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (targetSdkVersion >= Build.VERSION_CODES.M) {
                    // 6.0才用动态权限处理
                    result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    // For READ_PHONE_STATE a runtime grant alone is not enough; the
                    // READ_PHONE_STATE app-op must also be MODE_ALLOWED.
                    if (result && permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                        result = appOpsManager.checkOp(AppOpsManager.OPSTR_READ_PHONE_STATE, Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
                    }
                    // Both branches give false when the permission is missing, whether the user
                    // simply denied it or chose not to be asked again.
                    if (result || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permission)) {//点击拒绝时，给用户请求权限链接

                        return result;

                    } else {//点击了不再询问时，给用户请求权限链接


                        return false;
                    }

                } else {// targetSdkVersion 低于6.0时用PermissionChecker检查
                    // Apps targeting below M on an M+ device are checked with PermissionChecker
                    // instead of checkSelfPermission.
                    return PermissionChecker.checkSelfPermission(context, permission)
                            == PackageManager.PERMISSION_GRANTED;
                }

            } else {//android 6.0 以下只有标记就好了
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号码
     */
    public void sendSms(String mobile) {
        Call<SMSResultsBean> call;
        // The endpoint URL comes from server.buildServiceUrl with a fixed id and the SMS path; the
        // phone number goes in the Phone field.
        String url = server.buildServiceUrl(
                "00000000-0000-0000-0000-000000000000",
                "Login/SafeHome/LoginKey/AddPhoneSMS");
        Map<String, Object> params = new HashMap<>();
        params.put("Phone", mobile);

        call = server.getApiService().sendSms(url, params);

        // Going through mRetrofitManager lets onDestroy cancel this call.
        mRetrofitManager.enqueue(call, new Callback<SMSResultsBean>() {
            @Override
            public void onResponse(Call<SMSResultsBean> call, Response<SMSResultsBean> response) {
                hideLoading();
                // Success needs HTTP 200 and a body status of 0; only then is the returned code
                // stored in mCode.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    mCode = response.body().getResults().getCode();
                    showToast("短信发送成功");
                } else {
                    showToast("短信发送失败");
                }
            }

            @Override
            public void onFailure(Call<SMSResultsBean> call, Throwable t) {
                // A cancelled call, such as one stopped in onDestroy, returns without touching the
                // UI.
                if (call.isCanceled()) {
                    return;
                }

                hideLoading();

                // parseError turns the failure into a short user-facing message.
                showToast(parseError(t));
            }
        });
    }

}
