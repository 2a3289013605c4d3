/*
 * Lets a user who already has an account authorize it for use. The phone, code and account record
 * arrive in the Intent, and the screen shows the account's name, avatar and a masked mobile
 * number. The authorize button shows a loading dialog for one second, then opens LoginActivity,
 * sets result 104 and closes. A second chain runs login, then switchStore, then getDictionary,
 * then goMain; each step starts only from the previous step's success callback. Together these
 * save the session and jurisdiction groups, select a community, reload the dictionary and open
 * MainActivity. Every request goes through mRetrofitManager, and onDestroy cancels its calls.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.login.IsEslBean;
import com.selberen.safehome.bean.login.Jurisdiction;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.sys.DictionaryWrapBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.fragment.dialog.LoadingDialogFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.glide.GlideImageLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 授权
 */

public class AuthorizationActivity extends BaseActivity {


    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * One loading dialog is shared by authorization() and getDictionary(). It is created in
     * init(), so it exists before any click.
     */
    LoadingDialogFragment fragment;

    private String phone;
    private String code;
    /**
     * Set from the starting Intent in getData(). bean must not be null, because init() reads it
     * directly.
     */
    private IsEslBean.ModelBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        ButterKnife.bind(this);
        // getData() must run before init(), because init() reads bean.
        getData();
        init();
    }

    private void getData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        bean = (IsEslBean.ModelBean) getIntent().getSerializableExtra("bean");
    }

    private void init() {
        fragment = new LoadingDialogFragment();
        tvName.setText(bean.getUserName());
        // Masks the middle digits of the mobile number, as getStarMobile explains.
        String mobile = getStarMobile(bean.getMobile());
        tvNotice.setText("您已有易安居帐号" + mobile + "，可直接授权使用，帐号密码不变");
        // The record's image path is turned into a full URL before Glide loads it. thumbnail(0.1f)
        // shows a tenth-size version while the full image loads.
        String imgUrl = NetworkClient.getInstance().buildUrl(bean.getImgUrl());
        GlideImageLoader.with(context).load(imgUrl).centerCrop().thumbnail(0.1f).into(civHead);
    }

    @OnClick({R.id.ic_back, R.id.tv_authorization, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_authorization:
                authorization();
                break;
            // Register only closes this screen and sets no result.
            case R.id.tv_register:
                finish();
                break;
        }
    }

    /**
     * Makes no server call. The dialog stays up for a fixed one second on a background thread,
     * then the UI-thread step continues.
     */
    private void authorization() {
        //显示dialog样式
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, "auth");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // Dismissing the dialog and starting an activity must happen on the main
                    // thread, so the work after the sleep is posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //关闭dialog
                            fragment.dismissAllowingStateLoss();
                            //跳转登录页
                            Intent intent = new Intent(context, LoginActivity.class);
                            // Starts LoginActivity with request code 103, then sets result 104 for
                            // this screen's caller and closes this screen.
                            startActivityForResult(intent, 103);
                            setResult(104);
                            finish();
                        }
                    });
                } catch (InterruptedException e) {
                    // If the thread is interrupted during the sleep, the dialog stays open and no
                    // navigation happens.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 字典表请求
     */
    private void getDictionary() {
        // server, manager and mRetrofitManager are not declared here, so they come from
        // BaseActivity. The map entry is the lookup key sent to the dictionary service.
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Category/SafeHome/LoginKey/GetListEntityByKeys");
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "ESL_");
        Call<DictionaryWrapBean> call = server.getApiService().getDictionary(url, map);
        mRetrofitManager.enqueue(call, new Callback<DictionaryWrapBean>() {
            @Override
            public void onFailure(Call<DictionaryWrapBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast("获取系统字典失败:" + parseError(t));
                }
            }

            @Override
            public void onResponse(Call<DictionaryWrapBean> call, Response<DictionaryWrapBean> response) {
                hideLoading();
                if (response.code() == 200) {
                    // Success needs HTTP 200, status 0 and a non-empty result list. Only then are
                    // the stored dictionaries replaced, so an empty reply leaves the old ones in
                    // place.
                    if (response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                        manager.replaceDictionaries(response.body().getResults());
                        // Runs the same one-second dialog pause as authorization(), then calls
                        // goMain.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        fragment.show(transaction, "auth");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //关闭dialog
                                            fragment.dismissAllowingStateLoss();
                                            goMain();
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        showToast("获取系统字典失败");
                    }
                } else {
                    showToast("获取系统字典失败");
                }
            }
        });
    }

    private void goMain() {
        startActivity(new Intent(context, MainActivity.class));
        // Result 104 is the code that onActivityResult here also watches for, so the caller learns
        // that this flow has finished.
        setResult(104);
        finish();
    }

    //手机号替换
    private String getStarMobile(String str) {
        String result;
        if (!TextUtils.isEmpty(str)) {
            // For 11 or more characters, it keeps the first three characters and everything from
            // index 7 onward. For example, 13812345678 becomes 138****5678. Shorter strings are
            // returned unchanged, and null or empty input gives an empty string.
            if (str.length() >= 11) {
                // 第4到第7位替换为*
                String before = str.substring(0, 3);
                // The characters at indexes 3 to 6 are replaced by four stars, so the length does
                // not change.
                String last = str.substring(7);
                result = before + "****" + last;
            } else {
                result = str;
            }
        } else {
            result = "";
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When LoginActivity returns 104 for request 103, this screen passes 104 up to its own
        // caller and closes.
        if (requestCode == 103 && resultCode == 104) {
            setResult(104);
            finish();
        }
    }

    /**
     * Signs in with name and password. On a status-0 reply that has a key and user data, it saves
     * the session, remembers the credentials, records the user with the analytics and crash-report
     * SDKs, rewrites the jurisdiction list, picks the current group and calls switchStore.
     */
    private void login(final String name, final String password) {
        showLoading();
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "Api/V3/Login/StoreUserLogin");
        HeaderBean header = new HeaderBean();
        header.setLoginKey("00000000-0000-0000-0000-000000000000");
        // The header carries the app version code and client version along with the login key.
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("LoginName", name);
        map.put("PassWord", password);
        map.put("Header", header);
        Call<LoginResultsBean> call = server.getApiService().login(url, map);
        mRetrofitManager.enqueue(call, new Callback<LoginResultsBean>() {
            @Override
            public void onFailure(Call<LoginResultsBean> call, Throwable t) {
                if(!call.isCanceled()){
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<LoginResultsBean> call, Response<LoginResultsBean> response) {
                // hideLoading runs once at the end of onResponse, whatever path is taken.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        // A blank key or missing user data counts as failure, and the results'
                        // message is shown.
                        if (!StringUtil2.isBlank(response.body().getResults().getKey()) && response.body().getResults().getDataInfo() != null) {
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

                            manager.saveSession(session);

                            //成功后保存用户名,密码
                            SpUtil.put(context, "history", "UserName", name + "");
                            SpUtil.put(context, "history", "PassWord", password + "");
                            //记住登录
                            SpUtil.put(context, "history", "rememberLogin", true);

                            //友盟统计
                            MobclickAgent.onProfileSignIn(name);
                            //增加Bugly的用户名
                            CrashReport.setUserId(name);

                            // Each Jurisdiction is copied into a Jurisdictions record, including
                            // its community body fields. A null icon URL is stored as an empty
                            // string.
                            List<Jurisdiction> list = response.body().getResults().getDataInfo().getJurisdictions();
                            //重新保存权限组
                            List<Jurisdictions> j = new ArrayList<>();
                            for (Jurisdiction jurisdiction : list) {
                                Jurisdictions data = new Jurisdictions();
                                data.setGuid(jurisdiction.getGuid());
                                data.setName(jurisdiction.getName());
                                data.setCategoryID(jurisdiction.getCategoryID());
                                // The record is added to the list before its body fields are set.
                                // Because the same object is filled in afterwards, the list still
                                // ends up holding complete records.
                                j.add(data);

                                //关联服务器所属小区
                                data.setBodyID(jurisdiction.getBodyID());
                                data.setBodyName(jurisdiction.getBodyName());
                                data.setBodyIconUrl(jurisdiction.getBodyIconUrl() != null ? jurisdiction.getBodyIconUrl() : "");
                                data.setBodyAddress(jurisdiction.getBodyAddress());
                            }
                            // Replaces the whole stored set of groups with the new list.
                            manager.replaceJurisdictions(j);


                            // 判断权限分组小区是否都在我的物业集合内。如果不在，就默认使用第一个个小区。
                            if (manager.getAllJurisdictions() != null && manager.getAllJurisdictions().size() > 0) {
                                if (!manager.getJurisdictions().getBodyID().equals("")) {
                                    // isHave stays true only when no new group has the saved body
                                    // ID, and in that case the first group becomes the selection.
                                    // For example, a saved ID B with new groups A and B keeps B;
                                    // with new groups A and C it becomes A. An empty saved ID goes
                                    // straight to the first group.
                                    boolean isHave = true;
                                    //判断是否在我的物业集合内
                                    for (Jurisdictions data : manager.getAllJurisdictions()) {
                                        if (data.getBodyID().equals(manager.getJurisdictions().getBodyID())) {
                                            isHave = false;
                                            break;
                                        }
                                    }
                                    if (isHave) {
                                        //判断我的第一个物业
                                        if (manager.getAllJurisdictions().size() > 0) {
                                            // 设置显示第一个我的小区名称
                                            manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                                        }
                                    }
                                } else {
                                    //初始化只显示第一个。
                                    manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                                }
                            } else {
                                // With no groups at all, the stored selection is cleared before
                                // switchStore reads it.
                                manager.clearJurisdictions();
                            }

                            // Continues the chain with whatever selection the block above left
                            // behind.
                            switchStore(manager.getJurisdictions());


                        } else {
                            showToast(response.body().getResults().getMessage());
                        }
                    } else {
                        showToast(response.body().getResults().getMessage());
                    }
                } else {
                    showToast(response.message());
                }
                hideLoading();
            }
        });
    }

    /**
     * Tells the server which community and group the session now uses. The request is keyed by the
     * session key that login just saved. On status 0 it shows the server message and goes on to
     * load the dictionary.
     */
    private void switchStore(final Jurisdictions jurisdictions) {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Login/SwitchStore");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Guid carries the community's body ID, and JurisdictionID carries the group's own Guid.
        map.put("Guid", jurisdictions.getBodyID());
        map.put("JurisdictionID", jurisdictions.getGuid());
        map.put("Header", header);
        Call<BaseBean> call = server.getApiService().performAction(url, map);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        showToast(response.body().getMsg());
                        getDictionary();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast(response.message());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests. Each onFailure checks isCanceled, so cancelled calls show no
        // toast.
        mRetrofitManager.cancelAll();
    }
}
