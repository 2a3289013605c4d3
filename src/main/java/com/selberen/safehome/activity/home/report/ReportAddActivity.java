/*
 * Collects a report: a description, name, phone, an optional ID card number, a chosen police
 * officer and up to three photos, then sends it to the server. The officer is picked in
 * ReportPoliceActivity and the photos in the image picker screens. onActivityResult stores the
 * officer in mBean and keeps selImageList and its Base64 copies in imgs in step. On submit,
 * onViewClicked validates the form. It then calls uploadImages, whose success fills mList with the
 * uploaded file entries and chains into submit, or calls submit directly when there are no photos.
 * tvSubmit stays unclickable meanwhile and is re-enabled on each non-cancelled outcome.
 */
package com.selberen.safehome.activity.home.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.ImagePickerAdapter;
import com.selberen.safehome.bean.ImageBean;
import com.selberen.safehome.bean.ImageUpBean;
import com.selberen.safehome.bean.ImageWrapResultsBean;
import com.selberen.safehome.bean.report.PoliceBean;
import com.selberen.safehome.bean.report.PolicesResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.idcard.IdCardValidator;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAddActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPolice)
    TextView tvPolice;
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvDescribeNum)
    TextView tvDescribeNum;
    @BindView(R.id.rvBefore)
    RecyclerView rvBefore;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etIdCard)
    EditText etIdCard;

    /**
     * Read from the launching intent and sent unchanged as TypeID.
     */
    private String typeID;
    /**
     * The officer returned by ReportPoliceActivity. It is null until one is picked, and submission
     * is refused while it is null or has no name.
     */
    private PoliceBean mBean;
    /**
     * File entries returned by the upload endpoint and sent as FileList. Only uploadImages fills
     * it, and a successful submission clears it.
     */
    private List<ImageBean> mList = new ArrayList<>();
    private IdCardValidator validator;
    /**
     * Base64 payloads for selImageList. They are rebuilt in full whenever the selection changes,
     * so their count and order match the selection.
     */
    private List<ImageUpBean> imgs = new ArrayList<>();

    /**
     * Cap on the total number of photos. The picker is limited to the remaining room; for example,
     * with 1 photo already chosen it allows 2 more.
     */
    private int maxImgCount = 3;
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter mAdapter;
    /**
     * The position value the click listener treats as the add tile rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT_BEFORE = 100;
    public static final int REQUEST_CODE_PREVIEW_BEFORE = 101;

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        initImagePicker();
        validator = new IdCardValidator();
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Deleting from the Editable inside afterTextChanged runs the watcher again. On
                // that second pass the length is 200, so nothing more is cut and only the counter
                // updates. Pasting 230 characters therefore trims 30 and shows 200/200.
                if (s.length() > 200) {
                    showToast("最大输入200字！");
                    s.delete(200, s.length());
                }
                tvDescribeNum.setText(s.length() + "/200");
            }
        });
    }

    private void initImagePicker() {
        selImageList = new ArrayList<>();
        mAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        mAdapter.setOnImageClickListener(new ImagePickerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                Intent intent;
                // Tapping an existing image opens the preview/delete screen with the whole list
                // and the tapped index. Its result comes back under REQUEST_CODE_PREVIEW_BEFORE.
                if (position != IMAGE_ITEM_ADD) {
                    intent = new Intent(context, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) mAdapter.getImages());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW_BEFORE);
                } else {
                    // The limit is set on the shared picker instance just before launch, so the
                    // grid can't take the total past maxImgCount.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_BEFORE);
                }
            }
        });
        rvBefore.setLayoutManager(new GridLayoutManager(this, 3));
        rvBefore.setHasFixedSize(true);
        rvBefore.setAdapter(mAdapter);
    }

    /**
     * Builds and posts the report. mBean must be non-null here; onViewClicked checks this before
     * either path can reach submit.
     */
    private void submit() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/AddClueReporting_ey");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> param = new HashMap<>();
        param.put("BodyID", manager.getJurisdictions().getBodyID());
        param.put("PoliceID", mBean.getGuid());
        param.put("Content", etDescribe.getText().toString());//issus内容
        param.put("Name", etName.getText().toString());
        param.put("Telephone", etPhone.getText().toString());
        param.put("IDCard", etIdCard.getText().toString());
        param.put("TypeID", typeID);
        // FileList is added only when an upload produced entries, so a report without photos
        // leaves the key out.
        if (mList != null && mList.size() > 0) param.put("FileList", mList);
        param.put("ClientAppType", "d88f7619-2eb3-44e9-9f35-fff454cdc2ef");
        param.put("Header", headerBean);

        Call<PolicesResultsBean> mCall = server.getApiService().getPolices(url, param);
        mRetrofitManager.enqueue(mCall, new Callback<PolicesResultsBean>() {
            @Override
            public void onFailure(Call<PolicesResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    tvSubmit.setClickable(true);
                    showToast(parseError(t));
                    hideLoading();
                }
            }

            @Override
            public void onResponse(Call<PolicesResultsBean> call, Response<PolicesResultsBean> response) {
                String mes;
                // Full success needs HTTP 200, an outer status of 0, non-null results and an inner
                // status of 0. Only then is the form reset. Otherwise the message comes from the
                // inner result, or from the outer body, or from the HTTP response when there is no
                // body.
                if (response.code() == 200 && response.body().getStatus() == 0&&response.body().getResults()!=null) {
                    if (response.body().getResults().getStatus()==0){
                        etDescribe.setText("");
                        etName.setText("");
                        etPhone.setText("");
                        etIdCard.setText("");
                        // Clears the photos, their Base64 copies and the uploaded file entries so
                        // the next report starts empty.
                        selImageList.clear();
                        mAdapter.setImages(selImageList);
                        imgs.clear();
                        mList.clear();
                        mes = "提交成功！";
                    } else mes =response.body().getResults().getMsg();
                } else mes = response.body() != null ? response.body().getMsg() : response.message();
                showToast(mes);
                tvSubmit.setClickable(true);
                hideLoading();
            }
        });
    }

    /**
     * Sends every Base64 image in one request. On success, mList is replaced with the returned
     * entries and submit is called, so the report goes out only after the upload worked. Any other
     * outcome re-enables the button and stops.
     */
    private void uploadImages() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "PageService/Upload/SafeHome/LoginKey/UploadImagesBase64");
        Map<String, Object> param = new HashMap<>();
        param.put("List", imgs);
        Call<ImageWrapResultsBean> mCall = server.getApiService().getImages(url, param);
        mRetrofitManager.enqueue(mCall, new Callback<ImageWrapResultsBean>() {
            @Override
            public void onFailure(Call<ImageWrapResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    tvSubmit.setClickable(true);
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<ImageWrapResultsBean> call, Response<ImageWrapResultsBean> response) {
                if (response.body() != null && response.body().getStatus() == 0) {
                    // the uploaded files are sent along with the report
                    mList.clear();
                    mList.addAll(response.body().getResults());
                    submit();
                } else {
                    tvSubmit.setClickable(true);
                    hideLoading();
                    showToast("图片上传失败！");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code used when opening ReportPoliceActivity. The chosen officer comes
        // back as the "bean" extra with result code 104.
        if (requestCode == 103 && resultCode == 104) {
            mBean = (PoliceBean) data.getSerializableExtra("bean");
            tvPolice.setText(mBean.getName());
        }

        // 1004: images picked, 1005: back from the preview screen
        if (resultCode == 1004) {
            // Newly picked images are added to the selection, and then every selected image is
            // encoded again, not just the new ones, so imgs stays parallel to selImageList.
            if (data != null && requestCode == REQUEST_CODE_SELECT_BEFORE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                mAdapter.setImages(selImageList);
                imgs.clear();
                if (selImageList != null && selImageList.size() > 0) {
                    for (ImageItem info : selImageList) {
                        String base64 = BitmapUtils.compressImageToBase64(info.path);
                        ImageUpBean bean = new ImageUpBean();
                        bean.setImage(base64);
                        imgs.add(bean);
                    }
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_BEFORE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview screen returns the full remaining list, so the selection is replaced
                // rather than added to. Deleting one of three photos leaves two, and imgs is
                // rebuilt with two.
                selImageList.clear();
                selImageList.addAll(images);
                mAdapter.setImages(selImageList);
                imgs.clear();
                if (selImageList != null && selImageList.size() > 0) {
                    for (ImageItem info : selImageList) {
                        String base64 = BitmapUtils.compressImageToBase64(info.path);
                        ImageUpBean bean = new ImageUpBean();
                        bean.setImage(base64);
                        imgs.add(bean);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_add);
        ButterKnife.bind(this);
        // Read before init. It is null when the activity is started without the extra.
        typeID = getIntent().getStringExtra("typeID");
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation just like the ivBack button. Returning true consumes
        // the key so the screen doesn't close straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("是否退出")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivBack, R.id.tvList, R.id.llPolice, R.id.tvSubmit,R.id.llReportPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否退出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.tvList:
                startActivity(new Intent(context, ReportListActivity.class));
                break;

            case R.id.llPolice:
                Intent intent = new Intent(context, ReportPoliceActivity.class);
                if (mBean != null) intent.putExtra("guid", mBean.getGuid());
                // Passes the current officer's guid, if there is one, to the picker. The chosen
                // officer returns under request code 103.
                startActivityForResult(intent, 103);
                break;
            case R.id.llReportPhone:
                PhoneUtil.callPhone(context, "02400000000");
                break;
            case R.id.tvSubmit:
                // Checks run in this order: name, phone present, phone format, description,
                // officer, ID card. The first failure shows a toast and stops the submission.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请填写姓名");
                    return;
                }
                Editable phone = etPhone.getText();
                if (TextUtils.isEmpty(phone.toString())) {
                    showToast("请填写手机号");
                    return;
                }
                if (!PhoneUtil.isValidPhone(phone.toString())) {
                    showToast("请填写正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    showToast("请填写举报内容");
                    return;
                }
                if (mBean == null||TextUtils.isEmpty(mBean.getName())) {
                    showToast("请选择社区民警！");
                    return;
                }
                Editable idCard = etIdCard.getText();
                // the ID card number is optional; only a filled-in invalid one is rejected
                if (validator.isValid(idCard.toString().trim())) {
                    Logger.d((Object) validator.getInfo(idCard.toString().trim()).toString());
                } else if (!StringUtil2.isBlank(idCard.toString())) {
                    showToast("请填写正确的身份证号");
                    etIdCard.requestFocus();
                    return;
                }

                showLoading("提交中...");
                // Blocks a second tap from starting a parallel upload or submission until one of
                // the callbacks re-enables the button.
                tvSubmit.setClickable(false);
                // With photos, upload first and submit from that callback; without photos, submit
                // straight away.
                if (imgs != null && imgs.size() > 0) uploadImages();
                else submit();
                break;
        }
    }
}
