/*
 * Collects a report made of a description, up to three photos, name, phone and an optional ID card
 * number, and sends it to the server together with the police officer assigned to the user. On
 * creation it reads the type ID and title from the launching intent, fills name and phone from the
 * session, and starts fetching the officer; a report cannot be sent until that fetch has stored
 * pestPoliceBean. Chosen photos live in selImageList for display, and every change re-encodes all
 * of them as Base64 into imgs. Submitting uploads those images first when there are any, and the
 * returned file records in mList are attached to the report request. The submit button stays
 * unclickable from the tap until the last request in that chain ends.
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
import com.selberen.safehome.bean.report.PestPoliceBean;
import com.selberen.safehome.bean.report.PolicesResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.idcard.IdCardValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PestReportActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.tvDescribeNum)
    TextView tvDescribeNum;
    @BindView(R.id.rvBefore)
    RecyclerView rvBefore;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tvPolice)
    TextView tvPolice;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Officer lookup result; stays null unless getPolice gets an inner status of 0, and submit
     * refuses to send while it is null.
     */
    private PestPoliceBean pestPoliceBean;

    /**
     * Upper bound on selected photos; given to the adapter and used to work out how many more the
     * picker may return.
     */
    private int maxImgCount = 3;

    /**
     * Photos chosen so far, in display order; the adapter receives this same list object on every
     * setImages call.
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter mAdapter;
    /**
     * Base64 payloads for every photo in selImageList, rebuilt from scratch in onActivityResult; a
     * non-empty list makes submission go through uploadImages before submit.
     */
    private List<ImageUpBean> imgs = new ArrayList<>();
    /**
     * File records returned by the upload service; replaced wholesale on each successful upload
     * and sent as FileList.
     */
    private List<ImageBean> mList = new ArrayList<>();
    /**
     * Taken from the intent extra "typeID"; chooses the header image and hint, and is sent as
     * TypeID with the report.
     */
    private String typeID;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    private IdCardValidator validator;

    /**
     * Fetches the user's assigned officer with only the session header as its body. Inner status 2
     * closes the screen at once, status 0 stores the bean and shows the officer's name, and any
     * other result or a failed outer check only shows the server's message.
     */
    private void getPolice() {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/GetUserPoliceDetail");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion((AppUtils.getVersionCode(context)) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);
        Call<PestPoliceBean> call = server.getApiService().getPestPolice(url, params);
        mRetrofitManager.enqueue(call, new Callback<PestPoliceBean>() {
            @Override
            public void onResponse(Call<PestPoliceBean> call, Response<PestPoliceBean> response) {
                // Inner results are read only after HTTP 200, an outer status of 0 and non-null
                // results have all been confirmed.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    if (response.body().getResults().getStatus() == 2) {
                        showToast("未注册盛京义勇，不能上报");
                        // Returning right after finish means the button and loading lines below
                        // are not run on this path.
                        finish();
                        return;
                    }
                    if (response.body().getResults().getStatus() == 0) {
                        pestPoliceBean = response.body();
                        tvPolice.setText(pestPoliceBean.getResults().getPoliceName());
                    } else {
                        showToast(response.body().getResults().getMsg());
                    }
                } else {
                    // Uses the body's message when a body exists, otherwise the HTTP status
                    // message.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
                tvSubmit.setClickable(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PestPoliceBean> call, Throwable t) {
                // A canceled call leaves the screen untouched; only real failures re-enable the
                // button and show the parsed error.
                if (!call.isCanceled()) {
                    tvSubmit.setClickable(true);
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * Sets a white translucent status bar with dark icons, prepares the photo grid and the ID card
     * validator, then installs the description counter.
     */
    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        initImagePicker();
        validator = new IdCardValidator();
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Caps the description at 200 characters by deleting the excess inside
                // afterTextChanged; that delete fires the watcher again, which then sees exactly
                // 200 and only updates the counter. Example: pasting 230 characters into an empty
                // field runs delete(200, 230), and the counter ends at "200/200".
                if (s.length() > 200) {
                    showToast("最大输入200字！");
                    s.delete(200, s.length());
                }
                tvDescribeNum.setText(s.length() + "/200");
            }
        });
    }

    /**
     * Reads typeID before the comparisons below use it; getPolice runs asynchronously, so the
     * prefill lines execute before its response arrives.
     */
    private void initDefaultData() {
        typeID = getIntent().getStringExtra("typeID");
        tvTitle.setText(getIntent().getStringExtra("title"));
        getPolice();
        etName.setText(manager.getSession().getUserName());
        etPhone.setText(manager.getSession().getMobile());
        // Two fixed type IDs get their own header and hint; any other value falls through to the
        // third header and hint.
        if (typeID.equals("4a3a0535-f3c3-4d5b-b896-9f152b62cf97")) {
            ivTitle.setImageResource(R.mipmap.ic_black_report_title);
            etDescribe.setHint("填写被举报人违法犯罪基本事实，包括案件时间、地点、人物、原因、后果、被害人、证人情况、案件处理情况等");
        } else if (typeID.equals("48d602e0-f963-4ccb-add3-4b8f70810507")) {
            ivTitle.setImageResource(R.mipmap.ic_clue_report_title);
            etDescribe.setHint("请如实填写您所提供的案件线索内容");
        } else {
            ivTitle.setImageResource(R.mipmap.ic_pest_title);
            etDescribe.setHint("请简要描述疑似疫情情况的发现时间，地点，人物及具体情况");
        }
    }

    /**
     * Builds the photo grid around selImageList. A tap on the add tile opens the picker limited to
     * the remaining slots, e.g. one photo already chosen gives a limit of 3 - 1 = 2; a tap on a
     * photo opens the preview/delete screen with the current list and the tapped index.
     */
    private void initImagePicker() {
        selImageList = new ArrayList<>();
        mAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        mAdapter.setOnImageClickListener(new ImagePickerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {
                    Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                    // The preview screen gets the adapter's current images so it can remove some;
                    // what remains comes back with result code 1005.
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) mAdapter.getImages());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW_BEFORE);
                } else {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_BEFORE);
                }
            }
        });
        rvBefore.setLayoutManager(new GridLayoutManager(this, 3));
        rvBefore.setHasFixedSize(true);
        rvBefore.setAdapter(mAdapter);
    }

    /**
     * Position the adapter reports for the add tile; real photo positions start at 0, so -1 cannot
     * clash with them.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Request codes that onActivityResult pairs with the picker's result codes to tell a new
     * selection from a preview return.
     */
    public static final int REQUEST_CODE_SELECT_BEFORE = 100;
    public static final int REQUEST_CODE_PREVIEW_BEFORE = 101;

    /**
     * Sends the report. Callers have already shown loading and disabled the button, so the early
     * exit for a missing officer undoes both itself. The body carries the jurisdiction body ID,
     * officer ID, the four field texts, a fixed ClientAppType, the header and typeID.
     */
    private void submit() {
        if (pestPoliceBean == null) {
            showToast("未获取到民警信息");
            tvSubmit.setClickable(true);
            hideLoading();
            return;
        }
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/AddClueReporting_ey");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion((AppUtils.getVersionCode(context)) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("BodyID", manager.getJurisdictions().getBodyID());
        params.put("PoliceID", pestPoliceBean.getResults().getPoliceID());
        params.put("Content", etDescribe.getText().toString());
        params.put("Name", etName.getText().toString());
        params.put("Telephone", etPhone.getText().toString());
        params.put("IDCard", etIdCard.getText().toString());
        // FileList is left out entirely, not sent empty, when no upload produced file records.
        if (mList != null && mList.size() > 0) {
            params.put("FileList", mList);
        }

        params.put("ClientAppType", "d88f7619-2eb3-44e9-9f35-fff454cdc2ef");
        params.put("Header", header);
        params.put("TypeID", typeID);
        Call<PolicesResultsBean> call = server.getApiService().getPolices(url, params);
        mRetrofitManager.enqueue(call, new Callback<PolicesResultsBean>() {
            @Override
            public void onResponse(Call<PolicesResultsBean> call, Response<PolicesResultsBean> response) {
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    // Only inner status 0 counts as success; it clears every field and the photo
                    // list, then closes the screen.
                    if (response.body().getResults().getStatus() == 0) {
                        etDescribe.setText("");
                        etName.setText("");
                        etPhone.setText("");
                        etIdCard.setText("");
                        selImageList.clear();
                        mAdapter.setImages(selImageList);
                        showToast("提交成功！");
                        finish();
                    } else {
                        showToast(response.body().getResults().getMsg());
                    }
                } else {
                    // Falls back to the HTTP status message when there is no body to read a
                    // message from.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
                tvSubmit.setClickable(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PolicesResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    tvSubmit.setClickable(true);
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    /**
     * Uploads every Base64 image in one request. On success it replaces mList with the returned
     * records and chains into submit, so loading and the disabled button carry over until submit's
     * own callback; a non-success response re-enables the button and hides loading without a
     * toast.
     */
    private void uploadImages() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "PageService/Upload/SafeHome/LoginKey/UploadImagesBase64");
        Map<String, Object> params = new HashMap<>();
        params.put("List", imgs);
        Call<ImageWrapResultsBean> call = server.getApiService().getImages(url, params);
        mRetrofitManager.enqueue(call, new Callback<ImageWrapResultsBean>() {
            @Override
            public void onResponse(Call<ImageWrapResultsBean> call, Response<ImageWrapResultsBean> response) {
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    mList.clear();
                    mList.addAll(response.body().getResults());
                    submit();
                } else {
                    tvSubmit.setClickable(true);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ImageWrapResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    tvSubmit.setClickable(true);
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Result code 1004 with the select request appends newly picked photos; 1005 with the preview
     * request replaces the list with what the preview kept. Both paths rebuild imgs by compressing
     * every photo in selImageList, not just new ones: with two photos chosen, picking one more
     * encodes all three again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT_BEFORE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Appends rather than replaces, because the picker was limited to the remaining
                // slots and returns only the new picks.
                selImageList.addAll(images);
                mAdapter.setImages(selImageList);
                imgs.clear();
                if (selImageList != null && selImageList.size() > 0) {
                    for (ImageItem imageItem : selImageList) {
                        String image64 = BitmapUtils.compressImageToBase64(imageItem.path);
                        ImageUpBean bean = new ImageUpBean();
                        bean.setImage(image64);
                        imgs.add(bean);
                    }
                }
            }
        } else if (resultCode == 1005) {
//预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_BEFORE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // Clears before adding because the preview returns the full remaining list;
                // appending would duplicate the kept photos.
                selImageList.clear();
                selImageList.addAll(images);
                mAdapter.setImages(selImageList);
                imgs.clear();
                if (selImageList != null && selImageList.size() > 0) {
                    for (ImageItem imageItem : selImageList) {
                        String image64 = BitmapUtils.compressImageToBase64(imageItem.path);
                        ImageUpBean bean = new ImageUpBean();
                        bean.setImage(image64);
                        imgs.add(bean);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest_report);
        // Views must be bound before init and initDefaultData, since both write to bound fields.
        ButterKnife.bind(this);
        init();
        initDefaultData();
    }


    /**
     * tvList opens the report list, ivBack asks for confirmation before closing, and tvSubmit
     * validates the form and starts sending.
     */
    @OnClick({R.id.ivBack, R.id.tvSubmit, R.id.llPolice, R.id.tvList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvList:
                Intent intent = new Intent(context, ReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ivBack:
                new AlertDialog.Builder(context).setMessage("是否退出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.tvSubmit:
                // Checks run in order: name present, phone present, phone format, description
                // present; the first failure shows a toast and stops.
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
                // The ID card is optional: a valid number is parsed and logged, a blank field
                // passes, and a non-blank invalid one is rejected with focus moved to the field.
                // Validity is checked on the trimmed text, blankness on the raw text.
                Editable idCard = etIdCard.getText();
                if (validator.isValid(idCard.toString().trim())) {
                    Object info = validator.getInfo(idCard.toString().trim());
                    Logger.d(info.toString());
                } else if (!StringUtil2.isBlank(idCard.toString())) {
                    showToast("请填写正确的身份证号");
                    etIdCard.requestFocus();
                    return;
                }
                // Loading is shown and the button disabled before any request starts, and every
                // callback path later re-enables the button.
                showLoading("提交中...");
                tvSubmit.setClickable(false);
                // With photos, the upload runs first and calls submit from its success callback;
                // without photos the report is sent directly.
                if (imgs != null && imgs.size() > 0) {
                    uploadImages();
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Hardware back shows the same confirmation as ivBack; returning true consumes the key, so the
     * screen closes only when the user confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(context).setMessage("是否退出")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
