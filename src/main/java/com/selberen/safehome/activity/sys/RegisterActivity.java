/*
 * Registration screen that collects a phone number and an SMS code. Clicking the code button first
 * asks the server, through isHaveRegister, whether the number already belongs to a user. If it
 * does, the user goes to AuthorizationActivity with the returned model. Otherwise an SMS is sent
 * and the countdown starts. Next passes the phone and code to SetPassWordActivity. Both follow-on
 * screens use request code 103, and their result 104 is forwarded with setResult before this
 * screen closes. The text watchers gate the next button exactly as on the password-reset screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.login.IsEslBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tbCode)
    TimeButton tbCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llText)
    LinearLayout llText;
    /**
     * isAccount means the phone field holds a valid number; isPassword means the code field holds
     * exactly six characters. There is no session prefill here, so both flags start false.
     */
    private boolean isAccount = false;
    private boolean isPassword = false;

    /**
     * Reached from the server check before any SMS is sent, so the code extra carries whatever the
     * field holds at that moment, possibly an empty string.
     */
    private void goAuthorization(IsEslBean.ModelBean modelBean) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        intent.putExtra("code", etCode.getText().toString());
        intent.putExtra("type", "register");
        intent.putExtra("bean", modelBean);
        startActivityForResult(intent, 103);
    }

    /**
     * Sends the same phone and code extras as goAuthorization with type "register", but without a
     * model.
     */
    private void goSetPassword() {
        Intent intent = new Intent(context, SetPassWordActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        intent.putExtra("code", etCode.getText().toString());
        intent.putExtra("type", "register");
        startActivityForResult(intent, 103);
    }

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.colorPrimary);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The phone watcher enables the code button only for a valid number. The code watcher
        // flips isPassword only at exactly six characters. After each edit, both watchers
        // recompute the next button from the two flags.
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

                // For example, "12345" clears isPassword and "123456" sets it; the content itself
                // is not checked.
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

    /**
     * The loading indicator shown here is hidden on any response or on a failure that was not a
     * cancellation.
     */
    private void isHaveRegister() {
        showLoading();

        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000",
                "Api/V3/Biz_UserInfo/IsEslUser");


        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("00000000-0000-0000-0000-000000000000");
        // The integer version code becomes a string by concatenation with "".
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());


        Map<String, Object> map = new HashMap<>();
        map.put("Header", headerBean);
        // The raw phone text is sent as LoginName, while the SMS branch below sends the trimmed
        // text.
        map.put("LoginName", etPhone.getText().toString());


        // The map keys "Header" and "LoginName" form the request body handed to checkEsl, and
        // mRetrofitManager runs the call asynchronously.
        Call<IsEslBean> call = server.getApiService().checkEsl(url, map);
        mRetrofitManager.enqueue(call, new Callback<IsEslBean>() {
            @Override
            public void onFailure(Call<IsEslBean> call, Throwable t) {
                // A cancelled call fails silently; otherwise the loading indicator is hidden and a
                // toast shown.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<IsEslBean> call, Response<IsEslBean> response) {
                hideLoading();
                // Only HTTP 200 with body status 0 leads anywhere. Any other status code or body
                // status simply ends with the indicator hidden.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        // The countdown starts only after the server reports a new user. A known
                        // user goes straight to authorization without an SMS.
                        if (response.body().isIsEslUser()) {
                            goAuthorization(response.body().getModel());
                        } else {
                            sendSms(etPhone.getText().toString().trim());
                            tbCode.start();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards 104 to whichever screen started this one, so that it sees the same completion
        // code.
        if (requestCode == 103 && resultCode == 104) {
            setResult(104);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tbCode.saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tbCode.restoreState();// 跟saveState()相对应
        tbCode.setResendText("重新发送").setSendText("发送验证码").setDuration(60000L);
    }

    @OnClick({R.id.ivBack, R.id.tbCode, R.id.llText, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llText:
                // The agreement screen opens with plain startActivity, and its result is not
                // awaited.
                startActivity(new Intent(context, AgreementActivity.class));
                break;
            case R.id.tbCode:
                if (PhoneUtil.isValidPhone(etPhone.getText().toString())) {
                    // The number is validated before the network call. An invalid number gives a
                    // toast and focus, and no request is sent.
                    isHaveRegister();
                } else {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                }
                break;
            case R.id.tvNext:
                if (PhoneUtil.isValidPhone(etPhone.getText().toString())) {
                    // Requires only a non-empty code, not six characters, before moving to the
                    // password screen.
                    if (!TextUtils.isEmpty(etCode.getText())) {
                        goSetPassword();
                    } else {
                        showToast("请输入验证码");
                        etCode.requestFocus();
                    }
                } else {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                }

                break;
        }
    }
}
