/*
 * Builds the account screen: on first inflation it binds views, fills the avatar, phone, name,
 * version, silent-warning switch and store label from the session and preferences, and registers a
 * local receiver for store changes. refreshUserInfo fetches the user's role record, stores it in
 * the police field and updates the role label, role badges and points text. It runs on first
 * inflation, on every resume, when the fragment becomes visible, on each store-change broadcast,
 * and when a request-111 activity returns -1. Click handlers pass the police field to other
 * activities, so they see whatever the last successful fetch stored, or null before one.
 */
package com.selberen.safehome.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.selberen.safehome.R;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.activity.my.SwitchStoreActivity;
import com.selberen.safehome.activity.my.UserInfoActivity;
import com.selberen.safehome.activity.points.MinePointsActivity;
import com.selberen.safehome.activity.sjyy.SJYYDataActivity;
import com.selberen.safehome.activity.sjyy.SJYYRegisterStatusActivity;
import com.selberen.safehome.activity.sys.CopyrightActivity;
import com.selberen.safehome.activity.sys.LoginOrRegisterActivity;
import com.selberen.safehome.activity.sys.SJYYRegisterActivity;
import com.selberen.safehome.activity.wallet.WalletStatusActivity;
import com.selberen.safehome.activity.wallet.WalletWithdrawActivity;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.wallet.WalletCardBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.glide.GlideImageLoader;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llMy)
    RelativeLayout llMy;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.llSwitch)
    LinearLayout llSwitch;
    @BindView(R.id.sbWarming)
    SwitchButton sbWarming;
    @BindView(R.id.llWarming)
    LinearLayout llWarming;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.llVersion)
    LinearLayout llVersion;
    @BindView(R.id.tvSwitchSJYY)
    TextView tvSwitchSJYY;
    @BindView(R.id.iv_role_sjyy)
    ImageView ivSJYY;
    @BindView(R.id.iv_role_store)
    ImageView ivStore;
    @BindView(R.id.tvSwitchPoints)
    TextView tvSwitchPoints;
    /**
     * Kept so the same instance registered in resetState can be unregistered in onDestroy.
     */
    private StoresChangeReceiver storesChangeReceiver;
    /**
     * Cached across onCreateView calls so later calls reuse the same view hierarchy instead of
     * inflating again, which also keeps resetState to a single run.
     */
    private View rootView;
    Unbinder unbinder;
    /**
     * Last role record from a 200 response in refreshUserInfo; null until then, and sent as an
     * extra to several activities.
     */
    private SJYYGetRoleBean police;

    //重置状态
    private void resetState() {
        //注册店铺切换广播
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with exactly this action reach StoresChangeReceiver.
        filter.addAction("com.selberen.safehome.stores");
        storesChangeReceiver = new StoresChangeReceiver();
        // Registered once per fragment instance, since resetState runs only on the first
        // inflation; onDestroy undoes it.
        LocalBroadcastManager.getInstance(context).registerReceiver(storesChangeReceiver, filter);
        //头像
        String userIcon = NetworkClient.getInstance().buildUrl(manager.getSession().getImgUrl());
        // Both the placeholder and the error image are the default head icon; thumbnail(0.1f)
        // shows a tenth-size preview while the full image loads.
        GlideImageLoader.with(context).load(userIcon).circleCrop().placeholder(R.mipmap.ic_my_head).error(R.mipmap.ic_my_head).thumbnail(0.1f).into(ivIcon);
        //静默预警
        boolean sound = (boolean) SpUtil.get(context, "history", "isSound", false);
        // Set without animation and before the listener is attached, so restoring the saved state
        // does not write it straight back.
        sbWarming.setCheckedImmediately(sound);
        sbWarming.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every toggle is saved at once under the same file and key that the read above
                // uses.
                SpUtil.put(context, "history", "isSound", isChecked ? true : false);
            }
        });
        //版本
        tvVersion.setText("V" + AppUtils.getVersionName(context));
        //Phone
        tvPhone.setText(manager.getSession().getLoginName());
        //Name
        tvName.setText(manager.getSession().getUserName());
        //存储信息
        if (manager.getAllJurisdictions().size() == 0) {
            tvSwitch.setText("未创建");
        } else {
            Jurisdictions jurisdictions = manager.getJurisdictions();
            tvSwitch.setText(jurisdictions.getBodyName());
        }
        // First role fetch; its callbacks touch the views bound just before resetState ran.
        refreshUserInfo();
    }

    /**
     * Listens for the local "com.selberen.safehome.stores" broadcast and refreshes the store label
     * and user info when the current store changes.
     */
    public class StoresChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On every broadcast a blank body name falls back to "未创建", the same text used when no
            // jurisdiction exists.
            tvSwitch.setText(StringUtil2.isBlank(manager.getJurisdictions().getBodyName()) ? "未创建" : manager.getJurisdictions().getBodyName());
            refreshUserInfo();
        }
    }

    //检查是否开通钱包
    private void checkWalletStatus() {
        // Both callbacks hide the loading indicator, except onFailure for a cancelled call, which
        // returns before hiding or toasting.
        showLoading();
        String geRequestPath = "Api/V3/Icbc/GetMedium_id";
        String url = server.buildServiceUrl(manager.getSession().getKey(), geRequestPath);
        Map<String, Object> params = new HashMap<String, Object>();
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey());
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        // The request body carries only the Header, so the server identifies the user by the login
        // key.
        params.put("Header", headerBean);
        Call<WalletCardBean> getWalletStatus = server.getApiService().getWalletCard(url, params);

        mRetrofitManager.enqueue(getWalletStatus, new Callback<WalletCardBean>() {
            @Override
            public void onFailure(Call<WalletCardBean> call, Throwable t) {
                if (call.isCanceled())
                    return;
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<WalletCardBean> call, Response<WalletCardBean> response) {
                // Only HTTP 200 with status 0 opens a screen; a null results object means no
                // wallet, which opens WalletStatusActivity with status false, otherwise
                // WalletWithdrawActivity gets the medium id as "number". Other codes or statuses
                // just hide the loading indicator.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        if (response.body().getResults() == null) {
                            //未开通
                            Intent intent = new Intent(context, WalletStatusActivity.class);
                            intent.putExtra("status", false);
                            startActivity(intent);
                        } else {
                            //已开通
                            startActivity(new Intent(context, WalletWithdrawActivity.class).putExtra("number", response.body().getResults().getMedium_id()));
                        }
                    }
                }

                hideLoading();
            }
        });
    }

    //更新用户信息
    private void refreshUserInfo() {
        showLoading();
        String getRoleUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetBraveUser");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Guid from the session picks the user whose role is fetched; Header carries key and
        // versions as in checkWalletStatus.
        map.put("Guid", manager.getSession().getGuid());
        map.put("Header", headerBean);
        Call<SJYYGetRoleBean> get = server.getApiService().getSjyyRole(getRoleUrl, map);

        mRetrofitManager.enqueue(get, new Callback<SJYYGetRoleBean>() {
            @Override
            public void onFailure(Call<SJYYGetRoleBean> call, Throwable t) {
                if (call.isCanceled())
                    return;
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<SJYYGetRoleBean> call, Response<SJYYGetRoleBean> response) {
                hideLoading();
                if (response.code() == 200) {
                    // Saved so the click handlers can pass the latest role record to other
                    // screens.
                    police = response.body();
                    BankUtil.saveBankBean(context, police.getTrueName(), police.getBank(), police.getBankCardNumber());
                    // When the state name is "审核通过" the label shows the police name; any other
                    // state shows the state name itself.
                    if (police.getStateName().equals("审核通过")) {

                        tvSwitchSJYY.setText(police.getPoliceName());
                    } else {
                        tvSwitchSJYY.setText(police.getStateName());
                    }
                    // The two badges follow the isBrave and isOwner flags independently, so both,
                    // one or neither may show.
                    if (response.body().isIsBrave()) {
                        ivSJYY.setVisibility(View.VISIBLE);
                    } else {
                        ivSJYY.setVisibility(View.GONE);
                    }

                    BankUtil.saveBankBean(context, police.getTrueName(), police.getBank(), police.getBankCardNumber());
                    if (response.body().isIsOwner()) {
                        ivStore.setVisibility(View.VISIBLE);
                    } else {
                        ivStore.setVisibility(View.GONE);
                    }
                    // The points text keeps the part before the first dot, e.g. "12.50" has the
                    // dot at index 2 and shows "12", while "30" has none and shows "30". An empty
                    // or null fraction leaves the label unchanged, and any exception here shows 0.
                    try {
                        if (!TextUtils.isEmpty(police.getFraction())) {
                            int point = police.getFraction().indexOf(".");
                            String pointStr = "0";
                            if (point != -1) {
                                pointStr = police.getFraction().substring(0, point);
                            } else
                                pointStr = police.getFraction();
                            tvSwitchPoints.setText("可兑换：" + pointStr);
                        }
                    } catch (Exception e) {
                        tvSwitchPoints.setText("可兑换：" + "0");

                    }
                } else {
                    // On a non-200 code the toast uses the body's message when a body was parsed,
                    // else the HTTP reason phrase.
                    showToast((response.body() != null ? response.body().getMsg() : response.message()) + "");
                }
            }
        });
    }


    @Override
    protected void onVisibleChanged(boolean isVisible) {
        Log.e("TAG", "MyFragment-onFragmentVisibleChange---" + isVisible);
        // On becoming visible the status bar settings are applied for this screen and the role
        // data is fetched again.
        if (isVisible) {
            StatusBarUtil.setTranslucentStatus(activity, true);
            StatusBarUtil.setStatusBarDarkTheme(activity, false);
            refreshUserInfo();
        }
    }

    @Override
    protected void lazyLoad() {
        Log.e("TAG", "MyFragment-onFragmentFirstVisible");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 is the user-info screen. Result 104 sends the user to login and finishes the
        // host activity. Result 102 reloads avatar and name from the session.
        if (requestCode == 103 && resultCode == 104) {
            startActivity(new Intent(context, LoginOrRegisterActivity.class));
            getActivity().finish();
        }
        if (requestCode == 103 && resultCode == 102) {
            //刷新头像和名字
            String url = NetworkClient.getInstance().buildUrl(manager.getSession().getImgUrl());
            GlideImageLoader.with(context).load(url).circleCrop().thumbnail(0.1f).into(ivIcon);
            tvName.setText(manager.getSession().getUserName());
        }
        // Request 111 is shared by the role-register, role-status and points screens; -1 is
        // Activity.RESULT_OK, so only a successful return refetches.
        if (requestCode == 111 && resultCode == -1) {
            refreshUserInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view was created before, the cached root is detached from its old parent, since
        // a view can have only one parent, and rebound without rerunning resetState.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        // Inflated with no parent; the caller attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow bind, because resetState writes to the bound view fields.
        resetState();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while unregistering are printed and ignored so onDestroy always completes.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(storesChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so role, badges and points reflect changes made on other
        // screens.
        refreshUserInfo();
    }

    /**
     * One handler serves eight views, dispatched by view id; the binding class wires each of them
     * here.
     */
    @OnClick({R.id.llMy, R.id.llSwitch, R.id.llVersion, R.id.llCopyright, R.id.llSwitchSJYY, R.id.llPoints, R.id.llMyAccount, R.id.llData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llData:
                Intent intent = new Intent(context, SJYYDataActivity.class);
                // Passes police as it stands, which is null if no role fetch has succeeded yet.
                intent.putExtra("bean", police);
                startActivity(intent);
                break;
            case R.id.llMyAccount:
                checkWalletStatus();//检查是否开通钱包
                break;
            case R.id.llMy:
                //个人信息
                Intent intentMy = new Intent(context, UserInfoActivity.class);
                intentMy.putExtra("info", police);
                // Request 103 lets onActivityResult act on results 104 and 102 from this screen.
                startActivityForResult(intentMy, 103);
                break;
            case R.id.llSwitch:
                //存储切换
                Intent intent2 = new Intent(context, SwitchStoreActivity.class);
                startActivity(intent2);
                break;
            case R.id.llVersion:
                //检查版本
                Beta.checkUpgrade();
                break;
            case R.id.llCopyright:
                //版权信息
                Intent intent1 = new Intent(context, CopyrightActivity.class);
                intent1.putExtra("type", 0);
                startActivity(intent1);
                break;
            case R.id.llSwitchSJYY:
                //切换勇士
                if (police == null) {
                    break;
                }
                // A state name of "审核未通过" opens the status screen, any other state the register
                // screen; both use request 111 so a successful return refetches.
                if (police.getStateName().equals("审核未通过")) {
                    Intent intent3 = new Intent(context, SJYYRegisterStatusActivity.class);
                    intent3.putExtra("police", police);
                    startActivityForResult(intent3, 111);
                } else {
                    Intent intent3 = new Intent(context, SJYYRegisterActivity.class);
                    intent3.putExtra("police", police);
                    startActivityForResult(intent3, 111);
                }
                break;
            case R.id.llPoints:
                //积分兑换
                Intent intent4 = new Intent(context, MinePointsActivity.class);
                intent4.putExtra("police", police);
                // Also request 111, so returning with RESULT_OK refreshes the points text.
                startActivityForResult(intent4, 111);
                break;
        }
    }
}
