/*
 * Lets the user exchange points up to a limit passed in by the launching Intent, and sends the
 * typed amount to a server endpoint. On creation it reads that limit, requests the user's wallet
 * card, and attaches a text watcher. The watcher turns the submit state on only while the input
 * parses to a number above zero and no greater than the limit. The isSubmit flag, assigned only
 * through handleButton, decides whether a submit tap sends the request. A successful request shows
 * a confirmation whose button closes the screen with RESULT_OK.
 */
package com.selberen.safehome.activity.points;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.sys.CopyrightActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.CommonTaskBean;
import com.selberen.safehome.bean.wallet.WalletCardBean;
import com.selberen.safehome.fragment.dialog.WalletOpenDialog;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields activity, context, server, manager and mRetrofitManager, and the loading, toast and
 * keyboard helpers used below, are not declared here, so they come from BaseActivity.
 */
public class PointsWithdrawActivity extends BaseActivity {
    @BindView(R.id.tvAllWithdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.edtInput)
    EditText edtInput;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrentPoints)
    TextView tvCurrentPoints;
    /**
     * True only while the last text checked by the watcher was a valid amount; the button stays
     * clickable in both states, so click() checks this before sending anything.
     */
    boolean isSubmit = false;
    /**
     * Upper limit for an exchange, read from the "money" extra; it is 0 when the extra is absent,
     * and then no positive input passes the check.
     */
    private int mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_withdraw);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        initView();
    }

    private void initView() {
        mMoney = getIntent().getIntExtra("money", 0);
        // The wallet request starts before the watcher is attached, and its result arrives later
        // on the callback.
        getWalletStatus();
        // 加下划线
        tvAllWithdraw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAllWithdraw.getPaint().setAntiAlias(true);
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks the whole text after every edit: with mMoney 100, "50.5" enables
                // submit, "0" and "150" disable it, and text that Float.parseFloat rejects, such
                // as "abc", lands in the catch and disables it.
                try {
                    if (TextUtils.isEmpty(editable.toString()))
                        handleButton(false);
                    else {
                        float f = Float.parseFloat(editable.toString());
                        if (f <= 0) {
                            handleButton(false);
                        } else if (f <= mMoney) {
                            handleButton(true);
                        } else {
                            handleButton(false);
                        }
                    }
                } catch (Exception e) {
                    handleButton(false);
                }
            }
        });
        // Submit starts disabled because the field is empty when the screen opens.
        handleButton(false);
        tvCurrentPoints.setText("当前可兑换积分" + mMoney);
    }

    @OnClick({R.id.tvAllWithdraw, R.id.btnSubmit, R.id.clInput, R.id.clMain, R.id.ivBack, R.id.tvDisclaimer})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // A tap while the amount is invalid does nothing and shows no message.
                if (isSubmit) {
                    // Sends the raw text, not the parsed float, so the server gets exactly what
                    // was typed.
                    http(edtInput.getText().toString());
                }
                break;
            case R.id.clInput:
            case R.id.clMain:
                // A tap on the input container or on the page background dismisses the soft
                // keyboard.
                hideKeyboard();
                break;
            case R.id.ivBack:
                // Back also returns RESULT_OK, the same result as a confirmed successful exchange.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tvAllWithdraw:
                if (mMoney > 0) {
                    // Setting the text fires afterTextChanged, which enables submit because the
                    // value equals mMoney.
                    edtInput.setText(mMoney + "");
                    // Moves the cursor to the end of the inserted digits.
                    edtInput.setSelection(edtInput.getText().length());
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("您现在没有可兑换金额");
                }
                break;
            case R.id.tvDisclaimer:
                Intent copyright = new Intent(context, CopyrightActivity.class);
                copyright.putExtra("type", 1);
                startActivity(copyright);
                break;
        }
    }

    private void getWalletStatus() {
        showLoading();
        // The session key is used both to build the URL and in the request header.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Icbc/GetMedium_id");
        Map<String, Object> map = new HashMap<>();
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey());
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        map.put("Header", headerBean);
        Call<WalletCardBean> submitTextInfoToServer = server.getApiService().getWalletCard(url, map);
        mRetrofitManager.enqueue(submitTextInfoToServer, new Callback<WalletCardBean>() {
            @Override
            public void onResponse(Call<WalletCardBean> call, Response<WalletCardBean> response) {
                hideLoading();
                // Success means HTTP 200 together with a body status of 0; any other response goes
                // to the error toast.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    // A null results object means the wallet is not open yet, so the dialog is
                    // shown and the card fields stay unfilled.
                    if (response.body().getResults() == null) {
                        //未开通数字钱包，弹窗
                        WalletOpenDialog dialog = new WalletOpenDialog();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        dialog.show(transaction, "walletOpen");
                    } else {
                        //已开通数字钱包
                        tvName.setText(manager.getSession().getUserName());
                        tvCard.setText(response.body().getResults().getMedium_id());
                    }
                } else {
                    // Uses the server's error message when there is a body, otherwise the HTTP
                    // status message.
                    showToast(response.body() != null ? response.body().getErrorMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<WalletCardBean> call, Throwable t) {
                // A cancelled call is skipped entirely: the loading indicator stays and nothing is
                // shown.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Keeps isSubmit and the button background in step, yellow when enabled and grey when
     * disabled.
     */
    private void handleButton(boolean enable) {
        if (enable) {
            isSubmit = true;
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.radius_yellow_30));
        } else {
            isSubmit = false;
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_grey_btn_30));
        }
    }

    private void http(String input) {
        showLoading();
        // Uses the same header fields as getWalletStatus, and the amount goes in the body under
        // "Fraction".
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/FractionCash");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("" + manager.getSession().getKey());
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", headerBean);
        map.put("Fraction", input);
        Call<CommonTaskBean> submitTextInfoToServer = server.getApiService().submitTask(url, map);
        mRetrofitManager.enqueue(submitTextInfoToServer, new Callback<CommonTaskBean>() {
            @Override
            public void onResponse(Call<CommonTaskBean> call, Response<CommonTaskBean> response) {
                hideLoading();
                // On success the screen closes only when the user taps the dialog button;
                // cancelling the dialog leaves it open. Any other response shows a retry toast and
                // keeps the screen.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    new AlertDialog.Builder(context)
                            .setMessage("兑换积分成功，请等待审核")
                            .setCancelable(true)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            })
                            .create().show();
                } else
                    showToast("失败请重试");
            }

            @Override
            public void onFailure(Call<CommonTaskBean> call, Throwable t) {
                // The retry toast appears even for a cancelled call, but the loading indicator is
                // hidden only for calls that were not cancelled.
                com.blankj.utilcode.util.ToastUtils.showShort("失败请重试");
                if (!call.isCanceled()) {
                    hideLoading();
                }
            }
        });
    }
}
