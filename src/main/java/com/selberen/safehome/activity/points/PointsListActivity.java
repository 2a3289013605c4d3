/*
 * Lists point records in one of two modes, gained points by default and converted points
 * otherwise, switched by two tabs. isGetPoints picks the mode. http adds Status 1 to the request
 * only in gained mode. PointsAdapter reads the same flag to show or hide the status label and to
 * put a plus sign before amounts. A tab click restyles both tabs, sets the flag and reloads, and a
 * 200 response replaces the contents of the list the adapter shares.
 */
package com.selberen.safehome.activity.points;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.point.PointsDetailBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsListActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * The adapter holds this same list instance, so http fills it in place and must not assign a
     * new one.
     */
    List<PointsDetailBean.ResultsBean> list;
    PointsAdapter adapter;
    @BindView(R.id.tv_points_get)
    TextView tvPointsGet;
    @BindView(R.id.tv_points_conversion)
    TextView tvPointsConversion;

    //默认加载的是获取积分的列表
    private boolean isGetPoints = true;

    private void http() {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetAllFrationDetailsPageList");
        HeaderBean header = new HeaderBean();
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        // In converted mode the map holds only the header; no Status key is sent.
        if (isGetPoints) {
            map.put("Status", 1);
        }


        Call<PointsDetailBean> call = server.getApiService().getPointsDetail(url, map);
        mRetrofitManager.enqueue(call, new Callback<PointsDetailBean>() {
            @Override
            public void onResponse(Call<PointsDetailBean> call, Response<PointsDetailBean> response) {
                hideLoading();
                if (response.code() == 200) {
                    // Clearing first makes each response replace the rows rather than append, so
                    // switching tabs swaps the previous tab's records for the new ones.
                    list.clear();
                    List<PointsDetailBean.ResultsBean> resultsBeans = response.body().getResults();
                    if (resultsBeans != null) {
                        list.addAll(resultsBeans);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call<PointsDetailBean> call, Throwable t) {
                // The retry toast shows on every failure, but the loading state and the parsed
                // error message are handled only when the call was not cancelled.
                ToastUtils.showShort("失败请重试");
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind. It creates list and adapter before the first http call
     * because that call's response writes to both.
     */
    private void initView() {
        //初始化recycleview
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        list = new ArrayList<>();
        adapter = new PointsAdapter(R.layout.item_points_detail, list);
        //添加空载布局
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        // The adapter shows this view whenever the list is empty, for example after a 200 response
        // with no records.
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);

        http();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_list);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setFitsSystemWindows(activity, true);

        initView();
    }

    @OnClick({R.id.ivBack, R.id.tv_points_get, R.id.tv_points_conversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_points_get:
                // setBounds is required because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws the drawable with its current bounds.
                Drawable red = getResources().getDrawable(R.drawable.deadline_red);
                red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
                tvPointsGet.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPointsGet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPointsConversion.setTextColor(getResources().getColor(R.color.black));
                tvPointsConversion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPointsGet.setCompoundDrawables(null, null, null, red);
                tvPointsGet.setCompoundDrawablePadding(10);
                tvPointsConversion.setCompoundDrawables(null, null, null, null);
                // The flag changes before http so the request and the later convert calls both use
                // the new mode.
                isGetPoints = true;
                http();
                break;
            case R.id.tv_points_conversion:
                Drawable red1 = getResources().getDrawable(R.drawable.deadline_red);
                red1.setBounds(0, 0, red1.getMinimumWidth(), red1.getMinimumHeight());

                tvPointsConversion.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPointsConversion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPointsGet.setTextColor(getResources().getColor(R.color.black));
                tvPointsGet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPointsConversion.setCompoundDrawables(null, null, null, red1);
                tvPointsConversion.setCompoundDrawablePadding(10);
                tvPointsGet.setCompoundDrawables(null, null, null, null);
                isGetPoints = false;
                http();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }


    /**
     * Binds one record per row and reads the outer isGetPoints on every bind, so a mode change
     * affects rows as they are redrawn after the reload.
     */
    private class PointsAdapter extends BaseQuickAdapter<PointsDetailBean.ResultsBean, BaseViewHolder> {
        public PointsAdapter(int resId, @Nullable List<PointsDetailBean.ResultsBean> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsDetailBean.ResultsBean item) {
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            // Status labels are shown only in converted mode.
            tvStatus.setVisibility(isGetPoints ? View.GONE : View.VISIBLE);
            // Statuses 0 and 3 both read 兑换中 (converting) in blue, 1 reads 成功 (success) in green
            // and 2 reads 失败 (failure) in red. Any other value leaves whatever text and colour a
            // recycled row already had.
            switch (item.getStatus()) {
                case 0:
                    tvStatus.setText("兑换中");
                    tvStatus.setTextColor(getResources().getColor(R.color.blue));
                    break;
                case 1:
                    tvStatus.setText("成功");
                    tvStatus.setTextColor(getResources().getColor(R.color.green));
                    break;
                case 2:
                    tvStatus.setText("失败");
                    tvStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 3:
                    tvStatus.setText("兑换中");
                    tvStatus.setTextColor(getResources().getColor(R.color.blue));
                    break;
            }

            helper.setText(R.id.tvTaskName, item.getType());
            // Drops the last three characters and swaps dashes for dots, so YYYY-MM-DD hh:mm:ss
            // becomes YYYY.MM.DD hh:mm. The time string needs at least three characters.
            helper.setText(R.id.tvTaskDate, item.getCreateTime().substring(0, item.getCreateTime().length() - 3).replaceAll("-", "."));
            // Gained amounts get a leading plus, so 5 shows as +5; converted amounts are shown
            // exactly as returned.
            helper.setText(R.id.tvCount, isGetPoints ? "+" + item.getFraction() : item.getFraction() + "");
            // Label 积分余额 (points balance) followed by the balance after this record.
            helper.setText(R.id.tvBalance, "积分余额" + item.getFractionBalance());
        }
    }
}
