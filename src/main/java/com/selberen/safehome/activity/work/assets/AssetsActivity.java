/*
 * Fetches a total price statistic for the current jurisdiction's body ID and shows it as a
 * two-decimal balance, with links to the turnover and withdrawal screens. onCreate binds the views
 * and calls init, which styles the status bar and starts loadStatic; the request's callback writes
 * the balance into tvPrice. When the withdrawal screen, started with request code 103, finishes
 * with result 104, onActivityResult reloads the balance so a completed withdrawal is reflected.
 */
package com.selberen.safehome.activity.work.assets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.StaticResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llTurnover)
    LinearLayout llTurnover;


    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        showLoading();
        // showLoading must come before loadStatic because every callback path except a cancelled
        // failure calls hideLoading.
        loadStatic();
    }

    private void loadStatic() {
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Base_CompanyStore/TodayStoreStatic");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        // The body carries the jurisdiction body ID under "Guid" plus the shared header with
        // session key, app version code and client version.
        Map<String, Object> map = new HashMap<>();
        map.put("Guid", manager.getJurisdictions().getBodyID());
        map.put("Header", header);

        Call<StaticResultsBean> call = server.getApiService().getStatistics(url, map);
        mRetrofitManager.enqueue(call, new Callback<StaticResultsBean>() {
            @Override
            public void onFailure(Call<StaticResultsBean> call, Throwable t) {
                // A cancelled call skips both hideLoading and the toast, so the indicator is left
                // to whoever cancelled it.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<StaticResultsBean> call,
                    Response<StaticResultsBean> response) {
                hideLoading();
                // Success needs both HTTP 200 and a body status of 0; anything else shows the
                // server message, or the HTTP reason phrase when there is no body.
                if (response.code() == 200 && response.body().getStatus() == 0) {

                    tvPrice.setText(StringUtil2.formatTwoDecimals(
                            response.body().getResults().getCurrentTotalPrice()));
                } else {
                    showToast(response.body() != null ? response.body().getMsg()
                            : response.message());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code used when tvAdd starts AssetsGetCashActivity, and 104 is what
        // that screen sets after a withdrawal succeeds; any other result leaves the balance as it
        // is.
        if (requestCode == 103 && resultCode == 104) {
            showLoading();
            loadStatic();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.llTurnover, R.id.tvAdd
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llTurnover:
                // Turnover is opened without asking for a result, so returning from it does not
                // refresh the balance.
                startActivity(new Intent(context, AssetsTurnoverActivity.class));
                break;
            case R.id.tvAdd:
                startActivityForResult(new Intent(context,
                        AssetsGetCashActivity.class), 103);
                break;
        }
    }
}
