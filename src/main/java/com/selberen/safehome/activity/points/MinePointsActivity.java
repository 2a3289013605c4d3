/*
 * Shows the user's total, redeemable and redeeming point counts and opens the withdrawal and
 * detail screens. getPoints loads the counts from GetFractionDetails when the screen is created.
 * It also stores the redeemable count in money, which the submit button hands to
 * PointsWithdrawActivity. That screen is started for a result under request code flag, and a
 * RESULT_OK return calls getPoints again so the counts reflect the withdrawal.
 */
package com.selberen.safehome.activity.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.point.PointsHomeBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePointsActivity extends BaseActivity {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvTotalPoints)
    TextView tvTotalPoints;
    @BindView(R.id.tvCouldPoints)
    TextView tvCouldPoints;
    @BindView(R.id.tvConversionPoints)
    TextView tvConversionPoints;

    /**
     * Request code for the withdrawal screen. Only its equality with the value checked in
     * onActivityResult matters.
     */
    int flag = 1001;
    /**
     * Redeemable points from the last successful load. It stays 0 until then, so tapping submit
     * before the first response passes 0.
     */
    private int money;

    private void getPoints() {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetFractionDetails");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        Call<PointsHomeBean> call = server.getApiService().getPointsHome(url, map);
        mRetrofitManager.enqueue(call, new Callback<PointsHomeBean>() {
            @Override
            public void onResponse(Call<PointsHomeBean> call, Response<PointsHomeBean> response) {
                PointsHomeBean bean;
                hideLoading();
                // Only a 200 response updates the counts. Each value is concatenated with an empty
                // string so setText gets text; an int passed directly would be read as a resource
                // id.
                if (response.code() == 200) {
                    bean = response.body();
                    tvTotalPoints.setText(bean.getResults().getTotalPoints() + "");
                    tvCouldPoints.setText(bean.getResults().getRedeemablePoints() + "");
                    money = bean.getResults().getRedeemablePoints();
                    tvConversionPoints.setText(bean.getResults().getRedeemingPoints() + "");
                } else {
                    // On a non-200 code the screen keeps its previous counts and only the server's
                    // error message, if any, is shown.
                    bean = response.body();
                    // error responses may come without a body
                    if (bean != null) {
                        // The empty-string prefix turns a null message into the text null rather
                        // than passing null to showToast.
                        showToast("" + bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsHomeBean> call, Throwable t) {
                // A cancelled call leaves the loading state untouched and shows no message.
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
        setContentView(R.layout.activity_mine_points);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setFitsSystemWindows(activity, true);
        getPoints();
    }

    @OnClick({R.id.ivBack, R.id.btnSubmit, R.id.tvPointsDetail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSubmit:
                Intent intent = new Intent(this, PointsWithdrawActivity.class);
                // Carries the redeemable point count from the last load to the withdrawal screen.
                intent.putExtra("money", money);
                startActivityForResult(intent, flag);
                break;
                case R.id.tvPointsDetail:
                    startActivity(new Intent(activity, PointsListActivity.class));
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. The detail list is started without a result, and any other result
        // code from the withdrawal screen skips the reload.
        if (resultCode == RESULT_OK && requestCode == flag)
            getPoints();
    }
}
