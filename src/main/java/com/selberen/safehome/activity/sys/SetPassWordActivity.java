/*
 * Collects a new password twice and, once both copies match, sends it to either a registration or
 * a password-update endpoint, together with the phone and code carried in the launching Intent;
 * the Intent's type extra picks the endpoint. Two TextWatchers keep the Next button enabled only
 * while both fields hold at least six characters. onViewClicked repeats the empty and equality
 * checks before passing the text through BankUtil.md5. Both requests go through mRetrofitManager
 * and, on success, report result code 104 and finish. Registration also opens
 * LoginOrRegisterActivity, while a reset stores the hash under the history preferences.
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
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPassWordActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etPassWord)
    EditText etPassWord;
    @BindView(R.id.etRPassWord)
    EditText etRPassWord;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * True while etPassWord holds six or more characters; isPassword is the same flag for
     * etRPassWord, and both watchers need the two flags true to enable tvNext.
     */
    private boolean isAccount = false;
    private boolean isPassword = false;
    private String mPhone, mCode, mType;

    //初始化界面
    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        etPassWord.addTextChangedListener(new TextWatcher() {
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
                // Each watcher updates only its own flag but recomputes the button from both
                // flags, so typing "abc12" (five characters) into either field disables Next even
                // when the other field is long enough.
                if (s.length() >= 6) {
                    isAccount = true;
                } else {
                    isAccount = false;
                }
                if (isAccount && isPassword) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
        etRPassWord.addTextChangedListener(new TextWatcher() {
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
                if (s.length() >= 6) {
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

        // The caller must supply type, since onViewClicked calls mType.equals; phone and code are
        // sent as they are and become null entries in the request map when absent.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getStringExtra("type");
    }

    //注册请求
    private void register(String pwd) {
        // Both requests share the same header shape and the loginSys call; only the endpoint path
        // and the extra empty Name entry differ.
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Biz_UserInfo/UserInfoRegister");
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey("00000000-0000-0000-0000-000000000000");
        bean.setVersion(AppUtils.getVersionCode(context) + "");
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", mPhone);
        map.put("Code", mCode);
        map.put("PassWord", pwd);
        map.put("Name", "");
        map.put("Header", bean);
        Call<LoginBeanResults> call = server.getApiService().loginSys(url, map);
        mRetrofitManager.enqueue(call, new Callback<LoginBeanResults>() {
            @Override
            public void onResponse(Call<LoginBeanResults> call, Response<LoginBeanResults> response) {
                hideLoading();
                // Success needs all three levels to agree: HTTP 200, status 0 on the body and
                // status 0 on its Results; the toast then shows the Results message.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults().getStatus() == 0) {
                    showToast(response.body().getResults().getMsg());
                    Intent intent = new Intent(context, LoginOrRegisterActivity.class);
                    startActivity(intent);
                    // 104 is the result code that SetPassWordNewActivity.onActivityResult looks
                    // for, together with request code 103, to close itself as well.
                    setResult(104);
                    finish();
                } else {
                    // Without a body the toast falls back to the HTTP reason phrase, for example
                    // on a 500 response.
                    showToast(response.body() != null ? response.body().getResults().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginBeanResults> call, Throwable t) {
                // A cancelled call skips the UI updates, so only real failures hide the loading
                // indicator and show the parsed error.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    //重置密码
    private void resetPwd(String pwd) {
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Biz_UserInfo/UpdatPassWord");
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey("00000000-0000-0000-0000-000000000000");
        bean.setVersion(AppUtils.getVersionCode(context) + "");
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", mPhone);
        map.put("Code", mCode);
        map.put("PassWord", pwd);
        map.put("Header", bean);
        Call<LoginBeanResults> call = server.getApiService().loginSys(url, map);
        mRetrofitManager.enqueue(call, new Callback<LoginBeanResults>() {
            @Override
            public void onResponse(Call<LoginBeanResults> call, Response<LoginBeanResults> response) {
                hideLoading();
                // Unlike register, the checks are split: an outer failure shows the body's own
                // message, an inner failure shows the Results message, and success shows the outer
                // message.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults().getStatus() == 0) {
                        // The stored value is the already hashed pwd, so from this screen the
                        // history preference never receives the plain text.
                        SpUtil.put(context, "history", "PassWord", pwd + "");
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
        setContentView(R.layout.activity_rpass_word);
        // Binding must come before init, since init attaches watchers to the bound EditText
        // fields.
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvNext:
                Editable pwd = etPassWord.getText();
                // Each failed check shows a toast and moves focus to the offending field,
                // returning before any request is built.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    etPassWord.requestFocus();
                    return;
                }
                Editable rPwd = etRPassWord.getText();
                if (TextUtils.isEmpty(rPwd)) {
                    showToast("请再次输入密码");
                    etRPassWord.requestFocus();
                    return;
                }
                // TextUtils.equals compares the two Editables character by character, so "abc123"
                // against "abc123" matches, while "abc123" against "abc124" shows the mismatch
                // toast; a type other than register or password does nothing.
                if (TextUtils.equals(pwd, rPwd)) {
                    if (mType.equals("register")) {
                        register(BankUtil.md5(etPassWord.getText().toString()));
                    } else if (mType.equals("password")) {
                        resetPwd(BankUtil.md5(etPassWord.getText().toString()));
                    }
                } else {
                    showToast("两次密码输入不一致");
                }
                break;
        }
    }
}
