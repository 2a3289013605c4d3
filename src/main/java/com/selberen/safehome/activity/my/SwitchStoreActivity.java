/*
 * Shows the stored jurisdictions in a list and switches the active store when one is tapped.
 * onCreate binds the views and calls init, which registers StoresChangeReceiver and fills the
 * adapter from the inherited manager. A tap saves the chosen entry locally and then posts it to
 * the switch-store service. A success response sends the stores broadcast and closes the screen.
 * The receiver stays registered until onDestroy.
 */
package com.selberen.safehome.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anet.channel.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.StoreAdapter;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stored jurisdictions and lets the user pick the active store. The list reloads
 * whenever a "com.selberen.safehome.stores" local broadcast arrives, including the one this screen
 * sends after a successful switch.
 */
public class SwitchStoreActivity extends BaseActivity implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvAdd1)
    TextView tvAdd1;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.listView)
    ListView listView;
    private StoreAdapter mAdapter;
    /**
     * The adapter shows this same list, and onItemClick indexes into it by row position. It must
     * therefore be replaced together with every setDataList call.
     */
    List<Jurisdictions> mList;

    /**
     * Kept in a field so onDestroy can unregister the same instance that init registered.
     */
    private StoresChangeReceiver mStoresChangeReceiver;

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selberen.safehome.stores");
        mStoresChangeReceiver = new StoresChangeReceiver();
        // Registered before the list is filled, so a stores broadcast sent at any point while the
        // screen is alive triggers a reload.
        LocalBroadcastManager.getInstance(context).registerReceiver(mStoresChangeReceiver,intentFilter);
        mAdapter = new StoreAdapter(context);
        listView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        // When nothing is stored, mList stays null and the adapter gets no data, so only the empty
        // view is shown.
        if(manager.getAllJurisdictions().size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
            mList = manager.getAllJurisdictions();
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both add buttons open the same store-creation page inside BridgeWebViewActivity, which
     * receives the address under the "url" extra.
     */
    @OnClick({R.id.ivBack, R.id.tvAdd, R.id.tvAdd1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAdd:
            case R.id.tvAdd1:
                Intent intent = new Intent(context, BridgeWebViewActivity.class);
                intent.putExtra("url", "http://h5.example/APP/Pages/SafeHome/ShopManagement/ShopAdd.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_store);
        // Binding must come before init, because init uses the bound listView and llNoData.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onItemClick(View views, int position) {
        // The chosen entry is saved locally before the server call is made, and the rows are
        // redrawn at once instead of waiting for the response.
        manager.saveJurisdictions(mList.get(position));
        mAdapter.notifyDataSetChanged();
        switchStore(mList.get(position));
    }

    private void switchStore(Jurisdictions jurisdictions) {
        // The service address is built from the current session key.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Login/SwitchStore");
        HeaderBean headerBean = new HeaderBean();
        // Appending "" turns the key into a String, giving "null" if there is no key.
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        // Request body: two identifiers from the selected entry, plus a header bean with login
        // key, app version code and client version.
        Map<String, Object> params = new HashMap<>();
        params.put("Guid", jurisdictions.getBodyID());
        params.put("JurisdictionID", jurisdictions.getGuid());
        params.put("Header", headerBean);
        Call<BaseBean> call = server.getApiService().performAction(url, params);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A cancelled call is ignored, so neither the loading view nor a toast is touched.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();

                // Success needs both HTTP 200 and a body status of 0. Anything else falls through
                // to the error toast.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    Intent rIntent = new Intent();
                    rIntent.setAction("com.selberen.safehome.stores");
                    // The broadcast goes out through the application context and reaches every
                    // receiver registered for this action, this screen's own included, before
                    // finish runs.
                    LocalBroadcastManager.getInstance(Utils.getAppContext()).sendBroadcast(rIntent);
                    finish();
                } else {
                    // When there is no body, the HTTP reason phrase is shown instead of the server
                    // message.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    // 门店列表变更后刷新列表
    public class StoresChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats init's empty-or-fill logic, so a reload replaces mList and the adapter data
            // together.
            if (manager.getAllJurisdictions().size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
                mList = manager.getAllJurisdictions();
                mAdapter.setDataList(mList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that a failure there is only logged and does not break
        // teardown.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mStoresChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
