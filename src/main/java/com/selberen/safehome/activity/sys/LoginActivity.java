/*
 * Runs the sign-in screen and the chain of requests that follows a successful sign-in. Two text
 * watchers keep the login button enabled only while the account passes the phone check and the
 * password has at least six characters. A login click hashes the password with BankUtil.md5 and
 * posts it. On success, the session and house list are stored through manager, and then the
 * intercom registration and the house switch are both enqueued. The switch's success leads to the
 * dictionary fetch, then the track-table fetch, and finally MainActivity, so a failure at any of
 * those steps stops the chain with a toast. All queued calls are cancelled in onDestroy.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.alarm.AlarmResultsBean;
import com.selberen.safehome.bean.login.Jurisdiction;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.sys.DictionaryWrapBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.nim.AccountHelper;
import com.selberen.safehome.util.nim.LoginPrefs;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户登陆界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views; they are null before that call and again
     * after the binding's unbind.
     */
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRPassword)
    TextView tvRPassword;

    /**
     * These validity flags are written by the two text watchers. Each watcher recomputes the
     * button state from both flags, so typing in one field cannot enable the button unless the
     * other field has already passed.
     */
    private boolean isAccount = false;
    private boolean isPassword = false;

    /**
     * Holds the pending NetEase IM login from nimLogin until one of its callbacks calls
     * onLoginDone.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * bind must run after setContentView, because it looks views up in the inflated layout. It
     * must also run before init, which attaches watchers to those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Styles the status bar and installs the two watchers that gate the login button. The state is
     * re-derived in afterTextChanged, so it reflects the text after each edit.
     */
    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.colorPrimary);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        etAccount.addTextChangedListener(new TextWatcher() {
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
                // The account counts as valid only when PhoneUtil.isValidPhone accepts the whole
                // text.
                if (PhoneUtil.isValidPhone(s.toString())) {
                    isAccount = true;
                } else {
                    isAccount = false;
                }
                if (isAccount && isPassword) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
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
                // Only the length is checked. Five characters keep isPassword false, and six or
                // more set it true; for example, 'abc123' enables the button if the account is
                // already valid.
                if (s.length() >= 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                if (isAccount && isPassword) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * 登录服务接口
     *
     * @param loginAccount   登录账号
     * @param loginPassword  登录密码
     */
    private void login(final String loginAccount, final String loginPassword) {
        // Posts the account and the already-hashed password with a HeaderBean carrying the app and
        // client versions. This callback is the only entry into the post-login chain. It calls
        // hideLoading on every response branch, while onFailure does so only for calls that were
        // not cancelled.
        showLoading();

        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Login/StoreUserLogin");

        HeaderBean header = new HeaderBean();
        header.setLoginKey("00000000-0000-0000-0000-000000000000");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("LoginName", loginAccount);
        queryParams.put("PassWord", loginPassword);
        queryParams.put("Header", header);

        Call<LoginResultsBean> call = server.getApiService().login(url,queryParams);
        mRetrofitManager.enqueue(call, new Callback<LoginResultsBean>() {
            @Override
            public void onResponse(Call<LoginResultsBean> call, Response<LoginResultsBean> response) {
                // Success needs HTTP 200, status 0, a non-blank key and a DataInfo object.
                // Anything else falls to the server-message toast or the HTTP-code toast below.
                if (response.code() == 200 && response.body().getStatus() == 0 && !StringUtil2.isBlank(response.body().getResults().getKey())  && response.body().getResults().getDataInfo() != null) {
                    Session session = new Session();
                    session.setKey(response.body().getResults().getKey());
                    session.setGuid(response.body().getResults().getDataInfo().getGuid());
                    session.setLoginName(response.body().getResults().getDataInfo().getLoginName());
                    session.setUserName(response.body().getResults().getDataInfo().getUserName());
                    session.setPassWord(response.body().getResults().getDataInfo().getPassWord());
                    session.setIdCard(response.body().getResults().getDataInfo().getIdCard());
                    session.setBirthday(response.body().getResults().getDataInfo().getBirthday());
                    session.setImgUrl(response.body().getResults().getDataInfo().getImgUrl());
                    session.setGender(response.body().getResults().getDataInfo().getGender());
                    session.setMobile(response.body().getResults().getDataInfo().getMobile());
                    session.setLogOnCount(response.body().getResults().getDataInfo().getLogOnCount());
                    session.setWYID(response.body().getResults().getDataInfo().getWYID());
                    session.setNumber(response.body().getResults().getDataInfo().getNumber());

                    // The session is saved before getWYYX and switchStore run, because both read
                    // the key and guid back through manager.getSession().
                    manager.saveSession(session);
                    // Stores the account and the hashed password that was passed in under the
                    // 'history' preferences, together with a remember flag.
                    SpUtil.put(context, "history", "UserName", loginAccount + "");
                    SpUtil.put(context, "history", "PassWord", loginPassword + "");
                    SpUtil.put(context, "history", "rememberLogin", true);
                    MobclickAgent.onProfileSignIn(loginAccount);//统计登录账号
                    CrashReport.setUserId(loginAccount);//bugly账号设置

                    // 缓存房屋地址数据信息
                    List<Jurisdiction> jurisdictions = response.body().getResults().getDataInfo().getJurisdictions();
                    List<Jurisdictions> jurisdictionsList = new ArrayList<>();
                    // Converts each server Jurisdiction into a Jurisdictions record for local
                    // storage. A missing icon URL is stored as an empty string.
                    for (Jurisdiction jurisdiction : jurisdictions) {
                        Jurisdictions jurisdictionsTmp = new Jurisdictions();
                        jurisdictionsTmp.setGuid(jurisdiction.getGuid());
                        jurisdictionsTmp.setName(jurisdiction.getName());
                        jurisdictionsTmp.setCategoryID(jurisdiction.getCategoryID());
                        jurisdictionsList.add(jurisdictionsTmp);

                        // These setters run after add, but the list holds the same object
                        // reference, so the values still reach replaceJurisdictions.
                        jurisdictionsTmp.setBodyID(jurisdiction.getBodyID());
                        jurisdictionsTmp.setBodyName(jurisdiction.getBodyName());
                        jurisdictionsTmp.setBodyIconUrl(jurisdiction.getBodyIconUrl() != null ? jurisdiction.getBodyIconUrl() : "");
                        jurisdictionsTmp.setBodyAddress(jurisdiction.getBodyAddress());
                    }
                    manager.replaceJurisdictions(jurisdictionsList);
                    // Chooses the current house. A non-empty saved BodyID that still appears in
                    // the new list is kept; otherwise the first entry is saved. Example: a saved
                    // B2 with a new list [B1, B3] finds no match, fos stays true, and B1 becomes
                    // current. An empty list clears the selection.
                    if (manager.getAllJurisdictions() != null && manager.getAllJurisdictions().size() > 0) {
                        boolean fos = true;
                        if (!manager.getJurisdictions().getBodyID().equals("")) {
                            for (Jurisdictions jurisdictions1 : manager.getAllJurisdictions()) {
                                if (jurisdictions1.getBodyID().equals(manager.getJurisdictions().getBodyID())) {
                                    fos = false;
                                    break;
                                }
                            }
                            // 当前房屋不在列表中时切换为第一个
                            if (fos && manager.getAllJurisdictions().size() > 0) manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                        }
                        else {
                            manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                        }
                    } else {
                        // 没有绑定房屋
                        manager.clearJurisdictions();
                    }
                    // getWYYX and switchStore are enqueued back to back without waiting on each
                    // other, so their callbacks can arrive in either order. switchStore gets
                    // whatever manager now returns as the current house.
                    getWYYX();
                    switchStore(manager.getJurisdictions());
                } else if (response.body() != null && response.body().getResults() != null) {
                    showToast(response.body().getResults().getMessage());
                } else {
                    showToast("登录失败: " + response.code());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<LoginResultsBean> call, Throwable t) {
                // Calls cancelled by onDestroy also arrive here; skipping them avoids touching a
                // screen that is already closing.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request queued through mRetrofitManager, which stops the chain if the
        // screen closes in the middle of a login.
        mRetrofitManager.cancelAll();
    }

    /**
     * Last step of the chain. Result 104 lets a caller that used request code 103, as
     * LoginOrRegisterActivity does, close itself too.
     */
    private void goMain() {
        startActivity(new Intent(context, MainActivity.class));
        setResult(104);
        finish();

    }

    /**
     * Routes the four bound clicks. The login case checks again for empty fields even though the
     * watchers gate the button, and it passes md5 of the password rather than the raw text.
     */
    @OnClick({R.id.ivBack, R.id.tvLogin, R.id.tv_register,R.id.tvRPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLogin:

                CharSequence account = etAccount.getText();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入用户名");
                    etAccount.requestFocus();
                    return;
                }

                CharSequence pwd = etPwd.getText();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    etPwd.requestFocus();
                    return;
                }
                login(account.toString(), BankUtil.md5(pwd.toString()));
                break;
            // Register replaces this screen, while the password screen below opens on top and
            // leaves this one in the back stack.
            case R.id.tv_register:
                Intent intent = new Intent(context, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tvRPassword:
                startActivity(new Intent(context, SetPassWordNewActivity.class));
                break;
        }
    }

    /**
     * 云信登录
     *
     * @param account
     * @param token
     */
    private void nimLogin(final String account, final String token) {
        // Signs in to NetEase IM with the account id and token. Every callback first clears
        // loginRequest. Success records the account in AccountHelper and LoginPrefs, while failure
        // and exception show a toast and close this screen.
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        loginRequest.setCallback(new RequestCallback() {

            @Override
            public void onSuccess(Object param) {
                onLoginDone();
                AccountHelper.setAccount(account);

                saveLoginInfo(account, token);
                showToast("登录成功！");
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // 帐号为空 或者账号密码不对
                if (code == 302 || code == 404) {
                    showToast("帐号或密码错误");
                } else {
                    showToast("登录失败: " + code);
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                showToast("登录视频服务器异常" + exception.getLocalizedMessage());
                finish();
            }
        });
    }

    /**
     * Persists the IM account and token through LoginPrefs after a successful IM login.
     */
    private void saveLoginInfo(final String account, final String token) {
        LoginPrefs.saveAccount(account);
        LoginPrefs.saveToken(token);
    }

    /**
     * 网易云信登录接口
     */
    private void getWYYX() {
        // Registers the user for video intercom with the session key and guid. On status 0 it
        // passes the returned accid to nimLogin. A null body or a non-zero status only hides the
        // loading view and shows nothing.
        showLoading();

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("UserID", manager.getSession().getGuid());

        queryParams.put("Header", header);

        Call<AlarmResultsBean> call = server.getApiService().getAlarms("Api/V3/VideoIntercom/MobileRegisterNeteaseCoud",queryParams);
        mRetrofitManager.enqueue(call, new Callback<AlarmResultsBean>() {

            @Override
            public void onResponse(Call<AlarmResultsBean> call, Response<AlarmResultsBean> response) {
                hideLoading();
                if (response.body() != null && response.body().getStatus() == 0) {
                    nimLogin(response.body().getResults().getAccid(), "<nim-token>");
                }
            }

            @Override
            public void onFailure(Call<AlarmResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Drops the finished future, so the activity no longer holds a completed IM request.
     */
    private void onLoginDone() {
        loginRequest = null;
    }

    /**
     * 切换房屋
     *
     * @param info
     */
    private void switchStore(Jurisdictions info) {
        // Tells the server which house is current: Guid carries the house's BodyID and
        // JurisdictionID carries its own guid. Status 0 shows the server message and moves on to
        // getDictionary. Other responses show the body message, or the HTTP message when there is
        // no body.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Login/SwitchStore");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("Guid", info.getBodyID());
        queryParams.put("JurisdictionID", info.getGuid());
        queryParams.put("Header", header);

        Call<BaseBean> call = server.getApiService().performAction(url, queryParams);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    getDictionary();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * 获取字典
     */
    private void getDictionary() {
        // Fetches the dictionary entries selected by the Android parameter. Only a non-empty
        // result list replaces the stored dictionaries and leads to getUserTableName; an empty
        // list is treated as a failure.
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000","PageService/Category/SafeHome/LoginKey/GetListEntityByKeys");

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("Android", "ESL_");

        Call<DictionaryWrapBean> call = server.getApiService().getDictionary(url, queryParams);
        mRetrofitManager.enqueue(call, new Callback<DictionaryWrapBean>() {
            @Override
            public void onResponse(Call<DictionaryWrapBean> call, Response<DictionaryWrapBean> response) {
                hideLoading();

                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    manager.replaceDictionaries(response.body().getResults());
                    getUserTableName(manager.getSession().getGuid());
                } else {
                    showToast("获取系统字典失败");
                }
            }

            @Override
            public void onFailure(Call<DictionaryWrapBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast("获取系统字典失败:" + parseError(t));
                }
            }
        });
    }

    /**
     * The URL is the GPS base URL followed by api/gps/ and the user's guid.
     */
    private void getUserTableName(String uid) {
        showLoading();
        String url = ServerConfig.getInstance().getGpsUrl() + "api/gps/" + uid;

        Call<String> call = server.getApiService().getRawString(url);
        mRetrofitManager.enqueue(call, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                // Any HTTP 200 body is stored raw under 'userTable' in SPUtils, and then goMain
                // ends the chain. Other codes stop here with a toast.
                if (response.code() == 200) {
                    SPUtils.getInstance().put("userTable", response.body());
                    goMain();
                } else {
                    showToast("获取轨迹表失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }
}
