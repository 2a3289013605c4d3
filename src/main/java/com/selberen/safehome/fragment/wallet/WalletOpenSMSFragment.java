/*
 * Runs the SMS step of opening a wallet: it shows where the code was sent, counts down before a
 * resend, and submits the typed code for verification. resetState copies the bound mobile number,
 * sms_send_no and corp_serno from the host WalletOpenActivity, so the activity must hold them
 * before this view is created. The countdown button saves its state on pause and is restored and
 * started again on resume; tapping it restarts the count and requests a new SMS. A verified code
 * sets RESULT_OK on the activity and finishes it.
 */
package com.selberen.safehome.fragment.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.wallet.WalletOpenActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.wallet.WalletOpenSMSBean;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StringUtil;
import com.selberen.safehome.view.TimeButtonNoBackground;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletOpenSMSFragment extends BaseFragment
{
    /**
     * Reused when the view is created again, as in onCreateView below.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_second)
    TimeButtonNoBackground tvSecond;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Copied from the host activity in resetState and sent by verifySms as sms_send_no and
     * corp_serno_original, along with the typed code.
     */
    private String smsSendNo, corpSerno;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        } else
        {
            rootView = inflater.inflate(R.layout.fragment_wallet_open_sms, null);
        }

        unbinder = ButterKnife.bind(this, rootView);

        // Runs on every view creation, so the displayed number, the countdown and both identifiers
        // are refreshed from the activity each time.
        resetState();
        return rootView;
    }

    private void resetState()
    {
        tvMobile.setText("验证码已发送至" + getWalletActivity().getBind_mobile());
        // Clears the countdown; onResume, which follows view creation, then restores any saved
        // state and starts it.
        tvSecond.reset();
        smsSendNo = getWalletActivity().getSms_send_no();
        corpSerno = getWalletActivity().getCorp_serno();
    }

    private WalletOpenActivity getWalletActivity()
    {
        return (WalletOpenActivity) getActivity();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Saves the countdown so that onResume can restore it.
        tvSecond.saveState();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        tvSecond.restoreState();
        // 60000 ms is one minute; the resend label and the duration are applied again on every
        // resume, including the first.
        tvSecond.setSendText("重新发送").setDuration(60000L).start();
    }

    @OnClick({R.id.tv_second, R.id.tv_next})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_second:
                // The countdown starts again as the new SMS request is sent.
                tvSecond.start();
                // Sends to the mobile number the activity holds, the same one shown in tvMobile.
                sendSms(getWalletActivity().getBind_mobile());
                break;
            case R.id.tv_next:
                // Only emptiness is checked here; whether the code is correct is decided by the
                // Verify call.
                if (StringUtil.isEmpty(edtNumber.getText().toString()))
                {
                    showToast("请输入验证码");
                    return;
                }
                verifySms();
                break;
        }
    }

    private void verifySms()
    {
        String key = "00000000-0000-0000-0000-000000000000";
        final String url = server.buildServiceUrl(key, "Api/V3/Icbc/Verify");
        Map<String, Object> parms = new HashMap<>();
        HeaderBean header = new HeaderBean();
        // The login key comes from the session and goes in the header, separately from the key
        // used to build the URL.
        header.setLoginKey(manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        parms.put("Header", header);
        parms.put("corp_serno_original", corpSerno);
        parms.put("sms_send_no", smsSendNo);
        parms.put("sms_scode", edtNumber.getText().toString());
        Call<WalletOpenSMSBean> call = server.getApiService().openWalletSms(url, parms);
        mRetrofitManager.enqueue(call, new Callback<WalletOpenSMSBean>()
        {
            @Override
            public void onFailure(Call<WalletOpenSMSBean> call, Throwable t)
            {
                if (!call.isCanceled())
                {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<WalletOpenSMSBean> call, Response<WalletOpenSMSBean> response)
            {
                // Hidden before the outcome is checked, so both branches leave the indicator
                // closed.
                hideLoading();
                if (response.code() == 200 && response.body().getReturn_code() == 0)
                {
                    showToast("绑定成功");
                    // RESULT_OK goes back to whatever started WalletOpenActivity, and finish
                    // closes the whole activity, not only this step.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else
                {
                    // The empty-string prefix turns a null return_msg into the text "null" instead
                    // of passing null to showToast.
                    showToast("" + (response.body() != null ? response.body().getReturn_msg() : response.message()));
                }
            }

        });
    }

    //发送短信接口
    public void sendSms(String mobile)
    {
        String key = "00000000-0000-0000-0000-000000000000";
        final String url = server.buildServiceUrl(key, "Api/V3/Icbc/Send");
        Map<String, Object> parms = new HashMap<>();
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        parms.put("Header", header);
        // Uses walletAction with a BaseBean response, which is judged by its status field rather
        // than by return_code as in Verify.
        Call<BaseBean> call = server.getApiService().walletAction(url, parms);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>()
        {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t)
            {
                if (!call.isCanceled())
                {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
            {

                hideLoading();

                // Success needs HTTP 200 and status 0; every other outcome shows the same fixed
                // failure toast, without any message from the server.
                if (response.code() == 200 && response.body().getStatus() == 0)
                {
                    showToast("短信发送成功");
                } else
                {
                    showToast("短信发送失败");
                }
            }

        });

    }
}
