/*
 * Resets a password from a phone number, an SMS code and a new password entered on one screen. A
 * phone watcher enables the send-code TimeButton only for numbers PhoneUtil accepts, and a code
 * watcher requires exactly six characters; both feed the enabled state of the confirm button.
 * Confirm re-validates the fields, then resetPwd posts the phone, the code and BankUtil.md5 of the
 * new password. On success it stores that hash in the history preferences and finishes with result
 * 104. The TimeButton's countdown is saved in onPause and restored in onResume, and a child result
 * of 104 for request 103 closes this screen too.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.sys.LoginBeanResults;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPassWordNewActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tbCode)
    TimeButton tbCode;
    @BindView(R.id.et_password_new)
    EditText etNew;
    @BindView(R.id.tv_confirm)
    TextView tvNext;
    /**
     * isAccount means the phone is valid and isPassword means the code is exactly six characters;
     * the new-password field has no watcher and is checked only on confirm.
     */
    private boolean isAccount = false;
    private boolean isPassword = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 103/104 closes this screen; 104 is the success code SetPassWordActivity
        // sets, and any other result leaves this screen open.
        if (requestCode == 103 && resultCode == 104) {
            finish();
        }
    }

    //初始化界面
    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.colorPrimary);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The text is set before the watcher is attached, so the watcher does not fire for it;
        // isAccount and the code button are therefore set by hand, and disabling etPhone keeps a
        // logged-in user on the session's number.
        if (manager.getSession() != null && !StringUtil2.isBlank(manager.getSession().getLoginName())) {
            etPhone.setText(manager.getSession().getLoginName());
            etPhone.setEnabled(false);
            tbCode.setEnabled(true);
            isAccount = true;
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Invalid numbers also disable the code button, so an SMS cannot be requested for
                // a half-typed number.
                if (PhoneUtil.isValidPhone(s.toString())) {
                    tbCode.setEnabled(true);
                    isAccount = true;
                } else {
                    tbCode.setEnabled(false);
                    isAccount = false;
                }
                if (isAccount && isPassword) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Only exactly six characters count: five or seven both leave confirm disabled.
                if (s.length() == 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                if (isAccount && isPassword) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    //重置密码
    private void resetPwd() {
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Biz_UserInfo/UpdatPassWord");
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey("00000000-0000-0000-0000-000000000000");
        bean.setVersion(AppUtils.getVersionCode(context) + "");
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Values are read from the fields at call time and are not trimmed, unlike the trimmed
        // phone passed to sendSms.
        map.put("Phone", etPhone.getText().toString());
        map.put("Code", etCode.getText().toString());
        map.put("PassWord", BankUtil.md5(etNew.getText().toString()));
        map.put("Header", bean);
        Call<LoginBeanResults> call = server.getApiService().loginSys(url, map);
        mRetrofitManager.enqueue(call, new Callback<LoginBeanResults>() {
            @Override
            public void onResponse(Call<LoginBeanResults> call, Response<LoginBeanResults> response) {
                hideLoading();
                // An outer failure shows the body's message or the HTTP reason phrase; an inner
                // failure shows the Results message.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults().getStatus() == 0) {
                        // The hash is recomputed from etNew here, the same way it was built for
                        // the request map.
                        SpUtil.put(context, "history", "PassWord", BankUtil.md5(etNew.getText().toString()) + "");
                        showToast(response.body().getMsg());
                        setResult(104);
                        finish();
                    } else {
                        showToast(response.body().getResults().getMsg());
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginBeanResults> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_new);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here and restoring in onResume lets a running countdown survive the screen being
        // paused.
        tbCode.saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tbCode.restoreState();
        // The labels and the 60 * 1000 = 60,000 ms duration are applied after the restore on every
        // resume.
        tbCode.setResendText("重新发送").setSendText("发送验证码").setDuration(60 * 1000);
    }

    @OnClick({R.id.ivBack, R.id.tbCode, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tbCode:
                Editable phone = etPhone.getText();
                // The countdown starts only after sendSms is called with the trimmed number; an
                // invalid number shows a toast and refocuses the field without starting it.
                if (PhoneUtil.isValidPhone(phone.toString())) {
                    sendSms(phone.toString().trim());
                    tbCode.start();
                } else {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                }
                break;
            case R.id.tv_confirm:
                // Checks run in field order and stop at the first problem, focusing that field;
                // the new password only needs to be non-empty here, with no length or repeat
                // check.
                if (!PhoneUtil.isValidPhone(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请输入验证码");
                    etCode.requestFocus();
                } else if (TextUtils.isEmpty(etNew.getText().toString())) {
                    showToast("请输入新密码");
                    etNew.requestFocus();
                } else {
                    resetPwd();
                }
                break;
        }
    }
}
