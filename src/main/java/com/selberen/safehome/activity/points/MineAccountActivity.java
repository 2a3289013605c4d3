/*
 * Lets the user enter or change a name, bank and card number and posts them to the SetBankInfo
 * service. initView fills the fields from the BankBean that BankUtil returns. The click method
 * checks that all three inputs are present and asks for confirmation through
 * ConfirmDialogFragment. Only a confirmed dialog calls http, which sends the values with a login
 * header through the inherited server and mRetrofitManager. When the server reports status 0, http
 * shows its message and finishes with RESULT_OK.
 */
package com.selberen.safehome.activity.points;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.sys.CopyrightActivity;
import com.selberen.safehome.bean.point.BankBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.CommonTaskBean;
import com.selberen.safehome.fragment.dialog.ConfirmDialogFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.view.BankCardTextWatcher;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineAccountActivity extends BaseActivity {

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtBank)
    EditText edtBank;
    @BindView(R.id.edtCard)
    EditText edtCard;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Runs from onCreate after ButterKnife.bind because it touches the bound views; called
     * earlier, every view field would still be null.
     */
    private void initView() {
        edtCard.addTextChangedListener(new BankCardTextWatcher(edtCard, 4));
        tvDisclaimer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvDisclaimer.getPaint().setAntiAlias(true);// 抗锯齿

        // A null bean leaves every field empty and the button label as the layout defines it.
        BankBean bean = BankUtil.getBankBean(context);
        if (bean != null) {
            // The label becomes 修改 (modify) only when all three saved values are non-empty; a
            // partial record still fills whatever fields it has but keeps the original label.
            if (!TextUtils.isEmpty(bean.getBank())
                    && !TextUtils.isEmpty(bean.getUserName())
                    && !TextUtils.isEmpty(bean.getBankCardNumber())) {
                btnSubmit.setText("修改");
            }
            edtName.setText(bean.getUserName());
            edtBank.setText(bean.getBank());
            edtCard.setText(bean.getBankCardNumber());
            // Moves the cursor to the end of the prefilled card number instead of leaving it at
            // position 0.
            edtCard.setSelection(edtCard.getText().length());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account);
        // Must come after setContentView, since binding looks the views up in the inflated layout
        // and fails on any that are missing.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setFitsSystemWindows(activity, true);
        initView();

    }

    @OnClick({R.id.tvDisclaimer, R.id.btnSubmit, R.id.ivBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Read once and captured as finals, so the dialog callback sends exactly what was
                // on screen when submit was pressed.
                final String name = edtName.getText().toString();
                final String bank = edtBank.getText().toString();
                final String cardNumber = edtCard.getText().toString();

                // Any empty field shows a toast asking to complete the info, and no request is
                // made. TextUtils.isEmpty only checks length, so whitespace-only input counts as
                // filled.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(cardNumber))
                    ToastUtils.showShort("请补全信息");
                else {
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    dialog.setListener(new ConfirmDialogFragment.DialogActionListener() {
                        @Override
                        public void onSubmit() {
                            http(name, bank, cardNumber);
                        }

                        // Cancelling only closes the dialog; the typed values stay in the fields
                        // and no request is sent.
                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "tag");
                }

                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDisclaimer:
                Intent intent = new Intent(context, CopyrightActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    private void http(String name, String bank, String cardNumber) {
        showLoading();
        // The session key goes into both the URL and the header. Concatenating with an empty
        // string turns whatever getKey returns into a String.
        String path = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/SetBankInfo");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        map.put("Name", name);
        map.put("Bank", bank);
        map.put("BankCardNumber", cardNumber);

        Call<CommonTaskBean> call = server.getApiService().submitTask(path, map);
        mRetrofitManager.enqueue(call, new Callback<CommonTaskBean>() {
            @Override
            public void onResponse(Call<CommonTaskBean> call, Response<CommonTaskBean> response) {
                hideLoading();
                // Success needs both HTTP 200 and a body status of 0; any other code or status
                // falls through to the retry toast 失败请重试 (failed, please retry).
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    new AlertDialog.Builder(context)
                            .setMessage(response.body().getMsg())
                            .setCancelable(true)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // -1 equals Activity.RESULT_OK, so a caller that started this
                                    // screen for a result sees a successful save.
                                    setResult(-1);
                                    finish();
                                }
                            })
                            .create()
                            .show();
                } else
                    showToast("失败请重试");
            }

            @Override
            public void onFailure(Call<CommonTaskBean> call, Throwable t) {
                ToastUtils.showShort("失败请重试");
                // The retry toast shows on every failure, but the loading state is cleared only
                // when the call was not cancelled.
                if (!call.isCanceled())
                    hideLoading();
            }
        });
    }

}
