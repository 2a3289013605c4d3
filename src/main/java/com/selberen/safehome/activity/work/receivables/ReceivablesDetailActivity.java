/*
 * Shows the amounts of one store order identified by a guid. init styles the status bar and takes
 * the guid from the launching intent, and onNewIntent replaces it when a new intent arrives; both
 * then call loadData. loadData sends the guid, with a header of login key, version code and client
 * version, to the order-detail endpoint through mRetrofitManager. On a successful reply it fills
 * the three price fields and, if the "isSound" preference is on, speaks the paid amount.
 */
package com.selberen.safehome.activity.work.receivables;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.record.RecordDetailResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.TtsUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivablesDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;

    /**
     * The order currently shown; it is updated from each new intent, so loadData reads this field
     * rather than getIntent().
     */
    private String mGuid;

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        mGuid = getIntent().getStringExtra("guid");
        loadData();
    }

    private void loadData() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/ESL_Order/GetStoreOrderDetail");
        HeaderBean header = new HeaderBean();
        // Appending "" turns the key into a String, whatever its type.
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Guid", mGuid);
        map.put("Header", header);
        Call<RecordDetailResultsBean> call = server.getApiService().getRecordDetail(url, map);
        mRetrofitManager.enqueue(call, new Callback<RecordDetailResultsBean>() {
            @Override
            public void onFailure(Call<RecordDetailResultsBean> call, Throwable t) {
                // A cancelled call is ignored without hiding the loading indicator or showing an
                // error.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<RecordDetailResultsBean> call, Response<RecordDetailResultsBean> response) {
                hideLoading();
                // Codes other than 200, or a status other than 0, leave the fields unchanged once
                // the loader is hidden.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        // The preference defaults to false, so nothing is spoken until it has been
                        // stored as true.
                        if ((boolean) SpUtil.get(context, "history", "isSound", false)) {
                            TtsUtil.getInstance(context).speak("收款到账" + StringUtil2.formatTwoDecimals(response.body().getResults().getActualPaidMoney()) + "元");
                        }

                        tvPrice.setText(StringUtil2.formatTwoDecimals(response.body().getResults().getActualPaidMoney()));
                        tvRealPrice.setText("￥" + StringUtil2.formatTwoDecimals(response.body().getResults().getPrice()));
                        // The fee is price minus actual paid, computed on the raw values before
                        // formatting. For example, price 100 and paid 99.4 give about 0.6, shown
                        // with a leading minus and the yuan sign.
                        tvServicePrice.setText("-￥" + StringUtil2.formatTwoDecimals(response.body().getResults().getPrice() - response.body().getResults().getActualPaidMoney()));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables_detail);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mGuid = intent.getStringExtra("guid");
        loadData();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
