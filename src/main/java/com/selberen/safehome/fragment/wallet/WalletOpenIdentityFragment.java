/*
 * Collects the identity details needed to open a wallet and submits them in one request: photos of
 * the ID card's front and back, the holder's name, the card number and its expiry date. Tapping
 * the front or back row opens the ID card camera with request code 1 or 2. onActivityResult turns
 * the returned image into a Base64 string, stores it in frontImg or backImg and shows a preview;
 * the cancel icons clear that side again. The next button checks the inputs in a fixed order and
 * only then calls uploadIdCard, whose success tells the host WalletOpenActivity to switch to
 * fragment index 1.
 */
package com.selberen.safehome.fragment.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.wallet.WalletOpenActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.wallet.IdentityBean;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.StringUtil;
import com.selberen.safehome.util.idcard.IdCardValidator;
import com.selberen.safehome.view.TimeSelector;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletOpenIdentityFragment extends BaseFragment
{
    /**
     * Kept across onCreateView calls, so the same inflated layout is reused when the fragment's
     * view is destroyed and created again, along with whatever its EditTexts still hold.
     */
    private View rootView;
    /**
     * Set on every onCreateView and released in onDestroyView; the two must stay paired, because
     * unbinding the same binder twice throws.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_photo_front)
    TextView tvPhotoFront;
    @BindView(R.id.iv_photo_cancel_front)
    ImageView ivPhotoCancelFront;
    @BindView(R.id.tv_photo_back)
    TextView tvPhotoBack;
    @BindView(R.id.iv_photo_cancel_back)
    ImageView ivPhotoCancelBack;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_idcard_date)
    TextView tvIdcardDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;

    /**
     * Null until a photo is encoded, and set to an empty string when its side is cancelled or
     * encoding fails; sent unchanged as front_img and back_img.
     */
    private String frontImg;
    private String backImg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // A reused view may still be attached to the container of an earlier transaction, and
        // adding a view that already has a parent throws, so it is detached first.
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        } else
        {
            // Inflated without a parent; the fragment manager attaches the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_wallet_open_identify, null);
        }

        // Binding runs for a reused view too, because onDestroyView unbound it and nulled the
        // fields.
        unbinder = ButterKnife.bind(this, rootView);

        resetState();
        return rootView;
    }

    private void resetState()
    {

    }

    /**
     * Casts without a check, so this fragment only works inside WalletOpenActivity and only while
     * attached, since getActivity() returns null otherwise.
     */
    private WalletOpenActivity getWalletActivity()
    {
        return (WalletOpenActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 is handled; any other result leaves both photos and previews as they
        // were.
        if (resultCode == 17)
        {
            /**
             * 获取图片路径
             */
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path))
            {
                // Request code 1 comes from rl_front and 2 from rl_back; any other code is
                // ignored.
                if (requestCode == 1)
                {
                    // A failed encoding is logged, clears frontImg and hides the preview.
                    try
                    {
                        frontImg=BitmapUtils.compressImageToBase64(path);
                    } catch (Exception e)
                    {
                        LogUtils.a(e.getMessage());
                        e.printStackTrace();
                        frontImg="";
                        ivIdcardFront.setVisibility(View.GONE);
                        ivPhotoCancelFront.setVisibility(View.GONE);
                        return;
                    }
                    // The preview is decoded from the file at full size with no options,
                    // separately from the compressed Base64 string that is uploaded.
                    ivIdcardFront.setImageBitmap(BitmapFactory.decodeFile(path));
                    ivIdcardFront.setVisibility(View.VISIBLE);
                    ivPhotoCancelFront.setVisibility(View.VISIBLE);
                } else if (requestCode == 2)
                {
                    try
                    {
                        // The same rule as the front: on an exception, backImg is cleared and
                        // the preview hidden.
                        backImg=BitmapUtils.compressImageToBase64(path);
                    } catch (Exception e)
                    {
                        LogUtils.a(e.getMessage());
                        e.printStackTrace();
                        backImg="";
                        ivIdcardBack.setVisibility(View.GONE);
                        ivPhotoCancelBack.setVisibility(View.GONE);
                        return;
                    }
                    ivIdcardBack.setVisibility(View.VISIBLE);
                    ivPhotoCancelBack.setVisibility(View.VISIBLE);
                    ivIdcardBack.setImageBitmap(BitmapFactory.decodeFile(path));
                }

            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; rootView itself is kept for reuse.
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.iv_photo_cancel_back, R.id.iv_photo_cancel_front, R.id.tv_next, R.id.rl_back, R.id.rl_front, R.id.rl_name, R.id.rl_idcard, R.id.rl_date})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_photo_cancel_back:
                backImg="";
                ivIdcardBack.setVisibility(View.GONE);
                ivPhotoCancelBack.setVisibility(View.GONE);
                break;
            case R.id.iv_photo_cancel_front:
                // Drops the stored Base64 and hides the preview and its cancel icon; the photo can
                // be taken again from rl_front.
                frontImg="";
                ivIdcardFront.setVisibility(View.GONE);
                ivPhotoCancelFront.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                String msg = "";
                // The checks stop at the first failure, whose message is shown: both photos, then
                // the name, then an ID number that IdCardValidator accepts after trimming, then a
                // chosen expiry date. For example, with both photos present and a blank name, only
                // the name message appears, even if the ID number is also wrong.
                if (StringUtil.isEmpty(frontImg) || StringUtil.isEmpty(backImg))
                {
                    msg = "请上传身份证照片";
                } else if (StringUtil.isEmpty(tvName.getText().toString()))
                {
                    msg = "请输入姓名";
                } else if (!new IdCardValidator().isValid(tvIdcard.getText().toString().trim()))
                {
                    msg = "请填写正确的身份证号";
                } else if (StringUtil.isEmpty(tvIdcardDate.getText().toString()))
                {
                    msg = "请选择身份证有效期";
                } else
                {
                    // Returns so that the empty msg is not shown as a toast.
                    uploadIdCard();
                    return;
                }
                showToast(msg);
                break;
            case R.id.rl_back:
                // The number given here comes back as requestCode in onActivityResult and decides
                // which side the photo fills.
                IDCardCamera.create(this).openCamera(2);
                break;
            case R.id.rl_front:
                IDCardCamera.create(this).openCamera(1);
                break;
            case R.id.rl_name:
                tvName.requestFocus();
                // Tapping anywhere on the row focuses the EditText and asks the input method to
                // show the keyboard for it.
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(tvName, 0);
                break;
            case R.id.rl_idcard:
                tvIdcard.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(tvIdcard, 0);
                break;
            case R.id.rl_date:
                // The expiry date is chosen in two steps: the dialog first asks whether the card
                // is permanent, and only the non-permanent answer opens a date picker.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("请选择该身份证有效期是否为永久");
                builder.setNegativeButton("永久", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // A permanent card is stored as the fixed date 2099-12-31, which is sent
                        // unchanged as validity_period.
                        tvIdcardDate.setText("2099-12-31");
                        tvIdcardDate.setTextColor(context.getResources().getColor(R.color.black2));
                    }
                });
                builder.setPositiveButton("非永久", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The picker is limited to the range 2020-01-01 00:00 to 2100-12-31 23:59
                        // and is set to year-month-day mode.
                        TimeSelector timeSelector = new TimeSelector(context, (time) -> setDate(time), "2020-01-01 00:00", "2100-12-31 23:59");
                        timeSelector.setMode(TimeSelector.DatePickerMode.YMD);
                        timeSelector.show();
                    }

                    private void setDate(String time)
                    {
                        // Keeps only the text before the first space, so a result such as
                        // "2030-05-01 00:00" becomes "2030-05-01".
                        tvIdcardDate.setText(time.split(" ")[0]);
                        tvIdcardDate.setTextColor(context.getResources().getColor(R.color.black2));
                    }
                });
                builder.show();

                break;
        }
    }


    private void uploadIdCard()
    {
        showLoading();
        // The session key builds the service URL and is also sent as the header's login key.
        String key = manager.getSession().getKey();
        final String url = server.buildServiceUrl(key, "Api/V3/Icbc/UploadIdCard");
        Map<String, Object> parms = new HashMap<>();
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        parms.put("Header", header);
        parms.put("cert_no", tvIdcard.getText().toString().trim());
        parms.put("cust_name", tvName.getText().toString().trim());
        parms.put("front_img_type", "03");
        parms.put("front_img",frontImg);
        parms.put("back_img_type", "03");
        parms.put("back_img", backImg);
        // Sent exactly as displayed: either the picked date or 2099-12-31.
        parms.put("validity_period",tvIdcardDate.getText().toString());
        Call<IdentityBean> call = server.getApiService().getIdentity(url, parms);
        // The request is asynchronous; the loading indicator shown at the top of this method stays
        // up until a callback hides it.
        mRetrofitManager.enqueue(call, new Callback<IdentityBean>()
        {
            @Override
            public void onFailure(Call<IdentityBean> call, Throwable t)
            {
                // A cancelled call neither hides the loading indicator nor shows an error.
                if (!call.isCanceled())
                {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<IdentityBean> call, Response<IdentityBean> response)
            {
                // Success needs both HTTP 200 and return_code 0. Anything else shows the server's
                // return_msg, or the HTTP message when there is no body. The loading indicator is
                // dismissed in either case.
                if (response.code() == 200 && response.body().getReturn_code() == 0)
                {
                    // Moves the host activity to fragment index 1; nothing entered in this
                    // fragment is reset.
                    getWalletActivity().setCurrentFragment(1);
                } else
                {
                    showToast(response.body() != null ? response.body().getReturn_msg() : response.message());
                }
                hideLoading();
            }

        });
    }
}
