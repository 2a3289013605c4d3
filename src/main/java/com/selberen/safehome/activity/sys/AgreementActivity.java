package com.selberen.safehome.activity.sys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.CopyRightBean;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * Styles the status bar first, then sends the request. The response callback writes into
     * tvText, so the view must already be bound when this runs.
     */
    private void init(){
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        String url= NetworkClient.getInstance().buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Base_Copyright/AndroidESLGovernment/LoginKey/GetCopyrightDetail");
        Map<String, Object> map = new HashMap<>();
        map.put("TypeID", "bade8f51-2b75-478e-bc90-6a355cb01463");
        Call<CopyRightBean> call = NetworkClient.getInstance().getApiService().getCopyRight(url, map);
        // This manager is created here as a local variable, so the rest of the class cannot reach
        // it.
        RetrofitManager mRetrofitManager = new RetrofitManager();
        mRetrofitManager.enqueue(call, new Callback<CopyRightBean>() {
            @Override
            public void onFailure(Call<CopyRightBean> call, Throwable t) {
                // A cancelled call is ignored, so it shows no toast and makes no loading change.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<CopyRightBean> call, Response<CopyRightBean> response) {
                // Only HTTP 200 counts as success. On any other code, the body's message is shown
                // if a body exists; otherwise the HTTP reason phrase is shown.
                if (response.code() == 200) {
                    tvText.setText(response.body().getResults().getCopyright().getContents());
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come before init(), because the callback that init() starts writes into
        // tvText.
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.tvText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // tvText is wired for clicks, but a tap on it has no effect.
            case R.id.tvText:
                break;
        }
    }
}
