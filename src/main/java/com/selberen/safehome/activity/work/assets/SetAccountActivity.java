/*
 * Lets the logged-in user confirm their identity before setting up the asset account: it shows the
 * masked login name, sends a code by SMS, and checks the entered password and code when Next is
 * pressed. The entered code must match mCode. login then posts the login name with the MD5 of the
 * password, and a successful login opens SetChannelActivity with request code 103. When that
 * returns result 104, this screen also sets 104 and closes, passing the result on to its own
 * caller. The countdown state of the send-code button is saved in onPause and restored in
 * onResume.
 */
package com.selberen.safehome.activity.work.assets;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 设置资产账户
 */
public class SetAccountActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPassWord)
    EditText etPassWord;
    @BindView(R.id.tbCode)
    TimeButton tbCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_account);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // Masks the login name as its first three characters, four asterisks, then everything from
        // index 7 on; for example, 13812345678 is shown as 138****5678. It expects a name of at
        // least seven characters.
        String pathStr = manager.getSession().getLoginName();
        String sub = pathStr.substring(0, 3);
        String sub2 = pathStr.substring(7, pathStr.length());

        tvPhone.setText(sub + "****" + sub2);
    }

    /**
     * 登录
     */
    private void login(String loginName, String passWord) {
        showLoading();

        // Unlike the other requests here, the URL and the header use a fixed key instead of the
        // session key.
        final String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Login/StoreUserLogin");
        Map<String, Object> params = new HashMap<>();

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("00000000-0000-0000-0000-000000000000");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        params.put("LoginName", loginName);
        params.put("PassWord", passWord);
        params.put("Header", headerBean);

        Call<LoginResultsBean> call = server.getApiService()
                .login(url, params);
        mRetrofitManager.enqueue(call, new Callback<LoginResultsBean>() {
            @Override
            public void onFailure(Call<LoginResultsBean> call, Throwable t) {
                // After a real failure the toast is shown and this screen closes; the response
                // path keeps it open.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                    finish();
                }
            }

            @Override
            public void onResponse(Call<LoginResultsBean> call, Response<LoginResultsBean> response) {
                // Success needs HTTP 200, status 0, non-null results with a non-blank key, and
                // non-null DataInfo; only then does the channel screen open.
                if (response.code() == 200
                        && response.body().getStatus() == 0
                        && response.body().getResults() != null
                        && !(StringUtil2.isBlank(response.body().getResults().getKey()))
                        && response.body().getResults().getDataInfo() != null) {

                    Intent intent = new Intent(context, SetChannelActivity.class);
                    // Request code 103 is matched in onActivityResult.
                    startActivityForResult(intent, 103);
                } else if (response.body() != null && response.body().getResults() != null) {
                    showToast(response.body().getResults().getMessage());
                } else {
                    showToast("登录失败");
                }
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 104 for request 103 closes this screen, passing 104 on to the caller; any
        // other result leaves the user here.
        if (requestCode == 103 && resultCode == 104) {
            setResult(104);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the countdown state saved in onPause, then sets the button texts and a duration
        // of 60000 ms.
        tbCode.restoreState();
        tbCode.setResendText("重新发送").setSendText("发送验证码").setDuration(60000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        tbCode.saveState();
    }

    @OnClick({R.id.ivBack, R.id.tbCode, R.id.tvNext})
    public void onViewClicked(View view) {
        CharSequence psd;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tbCode:
                // The countdown starts right after sendSms, without checking its outcome.
                sendSms(manager.getSession().getLoginName());
                tbCode.start();
                break;
            case R.id.tvNext:
                psd = etPassWord.getText();
                // An empty password shows a toast and focuses the field; no request is sent.
                if (TextUtils.isEmpty(psd)) {
                    showToast("请输入密码");
                    etPassWord.requestFocus();
                    return;
                }
                // The entered code must equal mCode exactly, as a plain string comparison with no
                // trimming.
                if (!(etCode.getText().toString().equals(mCode))) {
                    showToast("验证码错误");
                    return;
                }

                // Only the MD5 hash of the password is sent, together with the session's login
                // name.
                login(manager.getSession().getLoginName(), BankUtil.md5(psd.toString()));
                break;
        }
    }
}
