/*
 * Screen for creating a coupon. The user fills text fields, picks a coupon type from a bottom
 * dialog, picks start and end times, and gets rule text and a featured-item list back from two
 * child screens by request code. onViewClicked routes every tap. Its save branch checks the fields
 * in a fixed order and only then calls addData, which posts the form and, on success, closes the
 * screen with result 104. The preview branch sends a similar map as JSON to a web view instead.
 * mList and mTypeGuid carry state from the type dialog and the feature screen's result into both
 * request builders.
 */
package com.selberen.safehome.activity.work.coupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.SelectAdapter;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.bean.work.coupon.CouponEditBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.DateUtils;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.view.TimeSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * context, server, manager, mRetrofitManager and the loading, toast and parseError helpers are
 * used here without being declared in this class, so they come from the BaseActivity side.
 */
public class CouponAddActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;

    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    @BindView(R.id.tvFeature)
    TextView tvFeature;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.llFeature)
    LinearLayout llFeature;
    @BindView(R.id.llRule)
    LinearLayout llRule;

    /**
     * Each tap on a date row builds a new selector and overwrites these fields, so they only ever
     * hold the most recent one.
     */
    private TimeSelector timeSelectorStart;
    private TimeSelector timeSelectorEnd;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.etSale)
    EditText etSale;
    /**
     * llSale wraps the discount input and llSale1 the face-value input; chooseType shows one and
     * hides the other according to the picked type id.
     */
    @BindView(R.id.llSale)
    LinearLayout llSale;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etNum)
    EditText etNum;

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llSale1)
    LinearLayout llSale1;

    @BindView(R.id.etLimit)
    EditText etLimit;

    @BindView(R.id.etBuyNum)
    EditText etBuyNum;
    @BindView(R.id.etNoData)
    EditText etNoData;
    @BindView(R.id.tvNameNum)
    TextView tvNameNum;
    @BindView(R.id.tvTitleNum)
    TextView tvTitleNum;

    @BindView(R.id.tvSale1)
    TextView tvSale1;
    @BindView(R.id.etSale1)
    EditText etSale1;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.llBuyNum)
    LinearLayout llBuyNum;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Featured items sent as Featureds. init starts it as an empty list, and the result from
     * CouponFeatureActivity replaces it with a list whose items already carry base64Url.
     */
    private List<CouponBean.FeaturedsBean> mList;

    /**
     * Id half of the chosen coupon_type entry, such as "1" or "2". It is null until a type is
     * picked and is sent as CouponType.
     */
    private String mTypeGuid;


    /**
     * Holds the newest type dialog, so the item and cancel handlers created in the same chooseType
     * call dismiss that dialog.
     */
    private Dialog myDialog;


    /**
     * Sends the validated form to the coupon endpoint. It is only reached from the save branch
     * after every check has passed, so it reads the fields without checking them again.
     */
    private void addData() {
        showLoading("创建中...");

        // The session key is used twice: once to build the URL and again inside the Header object.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/AddCoupons");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        // Amounts and counts are sent as the raw strings from the inputs; only SellCredits is a
        // number.
        Map<String, Object> body = new HashMap<>();
        body.put("Featureds", mList);
        body.put("ShopID", manager.getJurisdictions().getBodyID());
        body.put("CouponTitle", etName.getText().toString());
        body.put("CouponSubtitle", etTitle.getText().toString());
        body.put("CouponType", mTypeGuid);
        body.put("Discounts", etSale.getText().toString());
        body.put("FullReductionMoney", etSale1.getText().toString());
        body.put("MinMoney", etLimit.getText().toString());
        body.put("SellMoney", etPrice.getText().toString());
        body.put("GrantNum", etNum.getText().toString());
        body.put("Limit", etBuyNum.getText().toString());
        // The time selector yields minute precision (save parses it as "yyyy-MM-dd HH:mm"), so
        // ":00" is appended to add seconds, turning "HH:mm" into "HH:mm:00".
        body.put("StartDate", tvStartDate.getText().toString() + ":00");
        body.put("EndDate", tvEndDate.getText().toString() + ":00");
        body.put("UseRule", tvRule.getText().toString());
        body.put("CanUseDate", etNoData.getText().toString());
        body.put("SellCredits", 0);
        // The server expects the fields wrapped under "entity", with the headers as a separate
        // "Header" entry.
        Map<String, Object> request = new HashMap<>();
        request.put("entity", body);
        request.put("Header", headerBean);

        Call<CouponEditBean> call = server.getApiService().editCoupon(url, request);
        mRetrofitManager.enqueue(call, new Callback<CouponEditBean>() {
            @Override
            public void onResponse(Call<CouponEditBean> call, Response<CouponEditBean> response) {
                hideLoading();
                // Three outcomes: a non-200 HTTP code gives a generic failure toast, a non-zero
                // status shows the server's message, and status 0 then depends on isResults.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {

                        if (response.body().isResults()) {
                            showToast("新建成功");
                            // Result code 104 tells the caller to refresh; the back arrow returns
                            // the same code.
                            setResult(104);
                            finish();
                        } else {
                            showToast("新建失败");
                        }
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("新建失败");
                }
            }

            @Override
            public void onFailure(Call<CouponEditBean> call, Throwable t) {
                // A cancelled call skips hideLoading and the toast, leaving the spinner to
                // whatever cancelled it.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }


    /**
     * Raw coupon_type entries backing the type dialog. The list is rebuilt on each chooseType
     * call.
     */
    private List<String> list;

    /**
     * Builds a bottom-anchored, full-width dialog that lists the coupon types. Picking one sets
     * tvType, mTypeGuid and which amount row is shown.
     */
    private void chooseType() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);

        myDialog = new Dialog(context, R.style.select_dialog);

        Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bootom_in_out);
        myDialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims the screen behind the dialog by half.
        params.dimAmount = 0.5F;
        window.setAttributes(params);
        ListView listView = view.findViewById(R.id.listView);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("选择优惠形式");
        SelectAdapter adapter = new SelectAdapter(context);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // list is filled further down in this method, but this handler only runs on a tap
                // after the dialog is shown, so list is ready by then.
                String data = list.get(i);

                // each entry is "guid,label"
                String[] obj = data.split(",");

                tvType.setText(obj[1]);

                mTypeGuid = obj[0];

                // Ids other than "1" and "2" leave both amount rows as they were.
                if (mTypeGuid.equals("1")) {
                    llSale.setVisibility(View.VISIBLE);
                    llSale1.setVisibility(View.GONE);
                } else if (mTypeGuid.equals("2")) {
                    llSale.setVisibility(View.GONE);
                    llSale1.setVisibility(View.VISIBLE);
                }
                myDialog.dismiss();
            }
        });

        String[] sData = getResources().getStringArray(R.array.coupon_type);

        list = new ArrayList<>();

        for (String s : sData) {
            list.add(s);
        }

        adapter.setDataList(list);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * Sets a white status bar with dark icons, starts mList empty, and attaches the input
     * watchers. onCreate calls it after binding because it uses the bound views.
     */
    private void init() {

        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        mList = new ArrayList<>();


        etName.addTextChangedListener(new TextWatcher() {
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
                // Pasting 12 characters shows the toast and cuts the text back to 10. The deletion
                // fires this watcher again, and that pass writes the counter "10/10".
                if (s.length() > 10) {
                    showToast("最大输入10字！");
                    s.delete(10, s.length());
                }
                tvNameNum.setText(s.length() + "/10");
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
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
                // Same scheme as the name field, with a 25-character cap and counter.
                if (s.length() > 25) {
                    showToast("最大输入25字！");
                    s.delete(25, s.length());
                }
                tvTitleNum.setText(s.length() + "/25");
            }
        });


        etSale.addTextChangedListener(new TextWatcher() {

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
                // Each edit of the discount field goes through judgeNumber, which trims it to a
                // short single-digit value.
                judgeNumber(s, etSale);

            }

        });
    }

    /**
     * Limits an input to one digit, optionally followed by a dot and one decimal. A leading "." is
     * replaced by "1." and a leading "0" by "1". Otherwise the character just before the cursor is
     * removed whenever the text grows past that shape. Examples: typing "85" has no dot and length
     * 2, so the 5 is deleted; "8.55" has posDot 1 and two decimals, so the last 5 is deleted;
     * "8.5" is kept.
     */
    public static void judgeNumber(Editable editable, EditText text) {
        String temp = editable.toString();
        int posDot = temp.indexOf(".");
        // The cursor is read before any setText, so the deletions below use the position from the
        // user's edit.
        int selectionStart = text.getSelectionStart();
        if (temp.startsWith(".")) {
            text.setText("1.");
            text.setSelection(2);
        }
        if (temp.startsWith("0")) {
            text.setText("1");
            text.setSelection(1);
        }

        // Without a dot, only a single character is allowed.
        if (posDot < 0) {
            if (temp.length() <= 1) {
                return;
            }
            editable.delete(selectionStart - 1, selectionStart);
        } else {
            // A dot at index 2 or later means two or more digits come before it, so the character
            // at the cursor is removed.
            if (posDot > 1) {
                // 有小数点
                editable.delete(selectionStart - 1, selectionStart);
            } else {
                // temp.length() - posDot - 1 counts the digits after the dot; zero or one is
                // accepted.
                if (temp.length() - posDot - 1 <= 1) {
                    return;
                } else {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rule screen returns result 106 with the edited text under "text".
        if (requestCode == 105 && resultCode == 106) {
            tvRule.setText(data.getStringExtra("text"));
        }
        if (requestCode == 101 && resultCode == 102) {
            // The feature screen returns result 102 with the list under "list". Each item's url is
            // compressed to Base64 here so addData can send the image data.
            mList = (List<CouponBean.FeaturedsBean>) data.getSerializableExtra("list");
            for (CouponBean.FeaturedsBean bean : mList) {
                bean.setBase64Url(BitmapUtils.compressImageToBase64(bean.getUrl()));
            }
            // tvFeature reads filled only for a non-empty list, and the save check on tvFeature
            // relies on this text.
            if (mList != null && mList.size() > 0) {
                tvFeature.setText("已填写");
            } else {
                tvFeature.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_add);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The hardware back key clears the stored "rule" value under "history" and finishes without
     * setting a result, unlike the back arrow, which returns 104.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            SpUtil.put(context, "history", "rule", "");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for every clickable row; ButterKnife wires each listed id to it.
     */
    @OnClick({R.id.ivBack, R.id.llStartDate, R.id.llEndDate, R.id.llFeature, R.id.llRule, R.id.llSave, R.id.llPreview, R.id.llType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                SpUtil.put(context, "history", "rule", "");
                setResult(104);
                finish();
                break;

            case R.id.llStartDate:
                // Times are limited to the range passed to the selector, and the picked value is
                // written directly into the date label.
                timeSelectorStart = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {

                    @Override
                    public void handle(String time) {
                        tvStartDate.setText(time);
                    }
                }, "1900-01-01 00:00", "2049-12-31 23:59");
                timeSelectorStart.show();
                break;
            case R.id.llEndDate:
                timeSelectorEnd = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {

                    @Override
                    public void handle(String time) {
                        tvEndDate.setText(time);
                    }
                }, "1900-01-01 00:00", "2049-12-31 23:59");
                timeSelectorEnd.show();
                break;
            case R.id.llFeature:
                Intent intent = new Intent(context, CouponFeatureActivity.class);
                // The current list goes to the feature screen so it can show the existing items
                // for editing; request code 101 pairs with the result check in onActivityResult.
                intent.putExtra("list", (Serializable) mList);
                startActivityForResult(intent, 101);
                break;
            case R.id.llRule:
                intent = new Intent(context, CouponRuleActivity.class);
                intent.putExtra("text", tvRule.getText().toString());
                // The current rule text is passed in for editing and comes back under request code
                // 105.
                startActivityForResult(intent, 105);
                break;
            case R.id.llType:
                chooseType();
                break;

            case R.id.llPreview:

                intent = new Intent(context, BridgeWebViewActivity.class);
                // The preview page is opened in BridgeWebViewActivity, and the form travels as a
                // JSON string under "data".
                intent.putExtra("url", "http://shop.example/APP/Pages/ShoppingMall/EslShop/PreviewDiscountDetail.html");
                Map<String, Object> body = new HashMap<>();
                body.put("Featureds", mList);
                body.put("ShopID", manager.getJurisdictions().getBodyID());
                body.put("CouponTitle", etName.getText().toString());
                body.put("CouponSubtitle", etTitle.getText().toString());
                body.put("CouponType", mTypeGuid);
                body.put("Discounts", etSale.getText().toString());
                body.put("FullReductionMoney", etSale1.getText().toString());
                body.put("MinMoney", etLimit.getText().toString());
                // In the preview map the etPrice value is sent as SellCredits, and the dates are
                // sent without the appended seconds.
                body.put("SellCredits", etPrice.getText().toString());
                body.put("GrantNum", etNum.getText().toString());
                body.put("Limit", etBuyNum.getText().toString());
                body.put("StartDate", tvStartDate.getText().toString());
                body.put("EndDate", tvEndDate.getText().toString());
                body.put("UseRule", tvRule.getText().toString());
                body.put("CanUseDate", etNoData.getText().toString());

                intent.putExtra("data", new Gson().toJson(body));

                startActivity(intent);

                break;
            // The checks run in screen order and stop at the first failure, showing a toast and
            // focusing that field. addData is reached only when all of them pass.
            case R.id.llSave:

                //保存数据

                if (TextUtils.isEmpty(etName.getText())) {
                    showToast("请输入券名称");
                    etName.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(etTitle.getText())) {
                    showToast("请输入副标题");
                    etTitle.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(tvType.getText())) {
                    showToast("请选择优惠券形式");
                    tvType.requestFocus();
                    return;
                }

                // The required amount is chosen by comparing the label text, so these two strings
                // must match the labels in coupon_type for the check to apply.
                if (tvType.getText().toString().equals("折扣券")) {
                    if (TextUtils.isEmpty(etSale.getText())) {
                        showToast("请输入折扣额度");
                        etSale.requestFocus();
                        return;
                    }
                } else if (tvType.getText().toString().equals("减免券")) {
                    if (TextUtils.isEmpty(etSale1.getText())) {
                        showToast("请输入面值");
                        etSale1.requestFocus();
                        return;
                    }
                }

                if (TextUtils.isEmpty(etPrice.getText())) {
                    showToast("请输入购买金额");
                    etPrice.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(etNum.getText())) {
                    showToast("请输入发放数量");
                    etNum.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(etLimit.getText())) {
                    showToast("请输入满减限制");
                    etLimit.requestFocus();
                    return;
                }

                if (tvType.getText().toString().equals("减免券")) {
                    // For a reduction coupon the minimum spend must be strictly above the face
                    // value: a limit of 100 with a face value of 20 passes, while 20 against 20 is
                    // rejected.
                    if (Integer.valueOf(etLimit.getText().toString()) <= Integer.valueOf(etSale1.getText().toString())) {
                        showToast("满减限制金额必须大于面值");
                        return;
                    }
                }

                if (TextUtils.isEmpty(tvStartDate.getText())) {
                    showToast("请选择生效日期");
                    tvStartDate.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(tvEndDate.getText())) {
                    showToast("请选择截止日期");
                    tvEndDate.requestFocus();
                    return;
                }


                // Both labels hold "yyyy-MM-dd HH:mm" text from the selectors, and both were
                // checked as non-empty just above.
                Date startDate = DateUtils.parseDate(tvStartDate.getText().toString(), "yyyy-MM-dd HH:mm");
                Date endDate = DateUtils.parseDate(tvEndDate.getText().toString(), "yyyy-MM-dd HH:mm");
                // Compares only the calendar years. An end date two years after the start year
                // gives a difference of 2 and is rejected, while an end date in the next year
                // passes whatever the months.
                if (endDate.getYear() - startDate.getYear() > 1) {
                    showToast("生效日期、截止日期不可以跨2年！");
                    return;
                }

                // An end time equal to the start time is also rejected.
                if (endDate.getTime() <= startDate.getTime()) {
                    showToast("截止日期必须大于生效日期！");
                    return;
                }

                if (TextUtils.isEmpty(etBuyNum.getText())) {
                    showToast("请输入购买数量");
                    etBuyNum.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(etNoData.getText())) {
                    showToast("请输入不可用日期");
                    etNoData.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(tvRule.getText())) {
                    showToast("请输入使用规则");
                    tvRule.requestFocus();
                    return;
                }

                // tvFeature is non-empty only after a non-empty list came back from the feature
                // screen, so this check requires at least one featured item.
                if (TextUtils.isEmpty(tvFeature.getText())) {
                    showToast("请输入特色推荐");
                    tvFeature.requestFocus();
                    return;
                }
                // Sends the request. The screen closes only in the success callback, not here.
                addData();
                break;

        }
    }
}
