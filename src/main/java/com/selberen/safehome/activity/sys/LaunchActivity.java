/*
 * Splash screen that signs the user in automatically when a remembered login exists and otherwise
 * opens the login/register screen. With stored credentials, init posts a login; on success it
 * saves the session, rebuilds the local jurisdiction list and picks the current one, then
 * switchStore tells the server which store is current, and on success getDictionary replaces the
 * local dictionaries and opens the main screen. The calls are chained, each started only from the
 * previous one's success callback, and a failure at any step shows a message and goes to the login
 * screen. onDestroy cancels whatever call is still pending.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.login.Jurisdiction;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.sys.DictionaryWrapBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaunchActivity extends BaseActivity {


    /**
     * Last step of the chain; only reached after login and the store switch succeed.
     */
    private void getDictionary() {
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Category/SafeHome/LoginKey/GetListEntityByKeys");
        Map<String, Object> body = new HashMap<>();
        body.put("Android", "ESL_");

        Call<DictionaryWrapBean> call = server.getApiService().getDictionary(url, body);
        mRetrofitManager.enqueue(call, new Callback<DictionaryWrapBean>() {
            @Override
            public void onFailure(Call<DictionaryWrapBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast("获取系统字典失败:" + parseError(t));
                goLogin();
            }

            @Override
            public void onResponse(Call<DictionaryWrapBean> call, Response<DictionaryWrapBean> response) {
                hideLoading();
                // Needs HTTP 200, status 0 and a non-empty results list; otherwise the stored
                // dictionaries are left untouched and the user goes to login.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    manager.replaceDictionaries(response.body().getResults());
                    goMain();
                } else {
                    showToast("获取系统字典失败");
                    goLogin();
                }
            }
        });
    }

    /**
     * 到登录注册界面
     */
    private void goLogin() {
        Intent intent = new Intent(context, LoginOrRegisterActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 到主界面
     */
    private void goMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }


    private void init() {


        StatusBarUtil.setTranslucentStatus(activity, true);


        try {
            // Holds the splash for one second before the login check; an interrupt is only logged
            // and startup continues.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查本地是否记住密码
        boolean remember = (boolean) SpUtil.get(context, "history", "rememberLogin", false);
        // The flag defaults to false, so a missing preference goes straight to login.
        if (remember) {
            String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Login/StoreUserLogin");

            // Saved credentials from the "history" preferences, empty when absent; they are sent
            // as stored.
            final String userName = (String) SpUtil.get(this, "history", "UserName", "");
            final String passWord = (String) SpUtil.get(this, "history", "PassWord", "");
            HeaderBean headerBean = new HeaderBean();
            headerBean.setLoginKey("00000000-0000-0000-0000-000000000000");
            headerBean.setVersion(AppUtils.getVersionCode(context) + "");
            headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
            Map<String, Object> body = new HashMap<>();
            body.put("LoginName", userName);
            body.put("PassWord", passWord);
            body.put("Header", headerBean);

            Call<LoginResultsBean> call = server.getApiService().login(url, body);
            mRetrofitManager.enqueue(call, new Callback<LoginResultsBean>() {
                @Override
                public void onFailure(Call<LoginResultsBean> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    hideLoading();
                    showToast(parseError(t));
                    goLogin();
                }

                @Override
                public void onResponse(Call<LoginResultsBean> call, Response<LoginResultsBean> response) {
                    // Success needs HTTP 200, status 0, a non-blank key and non-null DataInfo;
                    // anything else goes to login.
                    if (response.code() == 200 && response.body().getStatus() == 0 && !StringUtil2.isBlank(response.body().getResults().getKey()) && response.body().getResults().getDataInfo() != null) {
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
                        // Saved before switchStore, which reads the key back through
                        // manager.getSession().
                        manager.saveSession(session);

                        SpUtil.put(context, "history", "UserName", userName + "");
                        SpUtil.put(context, "history", "PassWord", passWord + "");

                        // Tags analytics and crash reports with the login name.
                        MobclickAgent.onProfileSignIn(userName);

                        CrashReport.setUserId(userName);

                        // 保存组织机构
                        List<Jurisdiction> jurisdiction = response.body().getResults().getDataInfo().getJurisdictions();
                        // Copies each login jurisdiction into the stored type; a null icon URL is
                        // stored as an empty string.
                        List<Jurisdictions> returnDatas = new ArrayList<>();
                        for (Jurisdiction returnData : jurisdiction) {
                            Jurisdictions jurisdictions = new Jurisdictions();
                            jurisdictions.setGuid(returnData.getGuid());
                            jurisdictions.setName(returnData.getName());
                            jurisdictions.setCategoryID(returnData.getCategoryID());
                            jurisdictions.setBodyID(returnData.getBodyID());
                            jurisdictions.setBodyName(returnData.getBodyName());
                            jurisdictions.setBodyIconUrl(returnData.getBodyIconUrl() != null ? returnData.getBodyIconUrl() : "");
                            jurisdictions.setBodyAddress(returnData.getBodyAddress());
                            returnDatas.add(jurisdictions);
                        }
                        manager.replaceJurisdictions(returnDatas);

                        // Picks the current jurisdiction: a saved BodyID that still appears in the
                        // new list is kept; a missing match or an empty saved BodyID selects the
                        // first entry; an empty list clears it. Example: saved BodyID "B" with
                        // list BodyIDs "A","C" finds no match, so "A" is saved.
                        if (manager.getAllJurisdictions() != null && manager.getAllJurisdictions().size() > 0) {
                            if (!manager.getJurisdictions().getBodyID().equals("")) {
                                // Stays true only when no entry's BodyID matches the saved one,
                                // which triggers replacing the saved jurisdiction.
                                boolean found = true;
                                for (Jurisdictions returnData : manager.getAllJurisdictions()) {
                                    if (returnData.getBodyID().equals(manager.getJurisdictions().getBodyID())) {
                                        found = false;
                                        break;
                                    }
                                }
                                if (found) {
                                    if (manager.getAllJurisdictions().size() > 0) {
                                        manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                                    }
                                }
                            } else {
                                // 没有记录主身份，选取商户列表的第一个当主身份
                                manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                            }
                        } else {
                            manager.clearJurisdictions();
                        }

                        // Receives whatever jurisdiction the block above left as current.
                        switchStore(manager.getJurisdictions());
                    } else {
                        if (response.body() != null && response.body().getResults() != null) {
                            showToast(response.body().getResults().getMessage());
                        }
                        goLogin();
                    }
                    // Runs after either branch, so loading is dismissed on every non-canceled
                    // response.
                    hideLoading();
                }
            });
        } else {
            goLogin();
        }

    }

    // 切换当前店铺
    private void switchStore(Jurisdictions jurisdictionCurrent) {

        // Uses the session key just saved by the login step, both in the URL and in the header.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Login/SwitchStore");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> body = new HashMap<>();
        // The server receives the jurisdiction's BodyID as "Guid" and its own Guid as
        // "JurisdictionID".
        body.put("Guid", jurisdictionCurrent.getBodyID());
        body.put("JurisdictionID", jurisdictionCurrent.getGuid());
        body.put("Header", headerBean);

        Call<BaseBean> call = server.getApiService().performAction(url, body);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
                goLogin();
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // The main screen opens only when login, the store switch and the dictionary load
                // all succeed.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    getDictionary();
                } else {
                    if (response.body() != null) {
                        showToast(response.body().getMsg());
                    }
                    goLogin();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system brings an existing task forward with this flag, the splash closes at
        // once without repeating the login chain.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launch);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Canceled calls reach onFailure with isCanceled true and return early, so no navigation
        // happens after this activity is gone.
        mRetrofitManager.cancelAll();
    }


}
