/*
 * Collects a bank card number and a mobile number, checks them, and posts them with a session
 * header to the Api/V3/Icbc/Open service. On success it passes the returned serial number, the SMS
 * send number and the entered mobile to the host WalletOpenActivity and asks the host to show
 * fragment 2. Otherwise it shows the server's message in a toast. The inflated view is cached in
 * rootView and rebound on each onCreateView, and onDestroyView releases that binding.
 */
package com.selberen.safehome.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.wallet.BankAccessActivity;
import com.selberen.safehome.activity.wallet.WalletOpenActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.wallet.WalletBindCardBean;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletOpenBindCardFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Kept across view recreation, so the same hierarchy and the text already typed into it are
     * reused instead of inflated again.
     */
    private View rootView;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.cb_access)
    CheckBox cbAccess;
    @BindView(R.id.tv_access)
    TextView tvAccess;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // A cached view may still be attached to its old container, and a View that has a parent
        // cannot be added again, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_wallet_open_bind, null);
        }
        // Binding runs on every call, whether the view is cached or new, because onDestroyView
        // unbinds and nulls the fields each time.
        unbinder = ButterKnife.bind(this, rootView);
        // Changes the host activity's window: the keyboard starts hidden and the window resizes
        // when it opens. This applies to the whole activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        resetState();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void resetState() {
    }

    /**
     * Assumes the host is WalletOpenActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private WalletOpenActivity getWalletOpenActivity() {
        return (WalletOpenActivity) getActivity();
    }

    @OnClick({R.id.tv_access, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_access:
                startActivity(new Intent(context, BankAccessActivity.class));
                break;
            case R.id.tv_next:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears. A blank number with the box unchecked reports only the missing number.
                // A number made only of spaces counts as blank because of the trim.
                if (StringUtil.isEmpty(edtNumber.getText().toString().trim())) {
                    showToast("请输入卡号");
                    return;
                }
                if (!cbAccess.isChecked()) {
                    showToast("请阅读并同意个人银行电子账户服务协议");
                    return;
                }
                if (!PhoneUtil.isValidPhone(edtMobile.getText().toString())) {
                    showToast("请输入正确手机号");
                    return;
                }

                bindCard();
                break;
        }
    }

    /**
     * Sends the card number and mobile as typed, without the trim used in validation. The loading
     * shown here is dismissed in every callback path except onFailure when call.isCanceled() is true.
     */
    private void bindCard() {
        showLoading();
        // The session key goes both into the URL built by server and into the Header object below.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Icbc/Open");
        Map<String, Object> map = new HashMap<>();
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        map.put("Header", header);
        map.put("bind_medium", edtNumber.getText().toString());
        map.put("mobile_no", edtMobile.getText().toString());
        Call<WalletBindCardBean> call = server.getApiService().bindWalletCard(url, map);
        mRetrofitManager.enqueue(call, new Callback<WalletBindCardBean>() {
            @Override
            public void onFailure(Call<WalletBindCardBean> call, Throwable t) {
                // Failures of canceled calls are ignored; any other failure is turned into text by
                // parseError.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<WalletBindCardBean> call, Response<WalletBindCardBean> response) {
                // Success needs all three: HTTP 200, a body, and return_code 0. For example, a 200
                // response with a body and return_code 1 falls to the next branch and toasts
                // return_msg.
                if (response.code() == 200 && response.body() != null && response.body().getReturn_code() == 0) {
                    getWalletOpenActivity().setCorp_serno(response.body().getCorp_serno());
                    getWalletOpenActivity().setSms_send_no(response.body().getSms_send_no());
                    getWalletOpenActivity().setCurrentFragment(2);
                    getWalletOpenActivity().setBind_mobile(edtMobile.getText().toString());
                } else if (response.body() != null) {
                    showToast("" + response.body().getReturn_msg());
                } else {
                    // error responses carry no body
                    showToast("" + response.message());
                }
                hideLoading();
            }
        });
    }
}
