/*
 * Shows the amounts of one payment record passed in by RecordActivity. The record is read from the
 * intent once in init, which fills four text views: the paid amount, the received amount, the
 * service fee and the fee rate. The back icon simply finishes.
 */
package com.selberen.safehome.activity.work.receivables;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.work.record.RecordBean;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

public class RecordDetailActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;
    @BindView(R.id.tvPercentage)
    TextView tvPercentage;
    /**
     * Set once from the launching intent in init.
     */
    private RecordBean mBean;

    private void init() {
        //设置黑色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        //设置状态栏背景颜色
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        //设置全屏
        StatusBarUtil.setTranslucentStatus(activity, true);
        // RecordActivity supplies this record under the same key, "bean".
        mBean = (RecordBean) getIntent().getSerializableExtra("bean");

        // The paid amount is shown without a currency sign; the received amount gets "￥" and the
        // fee gets "-￥" as a deduction.
        tvRealPrice.setText(StringUtil2.formatTwoDecimals(mBean.getActualPaidMoney()));
        tvPrice.setText("￥" + StringUtil2.formatTwoDecimals(mBean.getActualReceivedMoney()));
        tvServicePrice.setText("-￥" + StringUtil2.formatTwoDecimals(mBean.getServiceFee()));
        // The scale is a fraction and the percentage is truncated, so 0.25 shows "25%" and 0.055 shows
        // "5%".
        tvPercentage.setText(new BigDecimal(String.valueOf(mBean.getServiceFeeScale())).movePointRight(2).intValue() + "%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
