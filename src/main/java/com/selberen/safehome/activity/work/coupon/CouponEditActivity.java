/*
 * Loads one existing coupon from the server using the Guid of the CouponBean passed in the intent,
 * fills the form with it, lets the user edit it and posts the edited values back. init sets length
 * and format limits on three text fields and starts loadData. onViewClicked sends taps to the type
 * dialog, the two date pickers, the rule and feature sub-screens, the web preview and the save
 * path. The rule text and feature list come back through onActivityResult, and mTypeGuid and mList
 * are shared state that both preview and editData serialize. Save runs a chain of checks before
 * editData, which closes the screen with result 104 on success.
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
import com.selberen.safehome.bean.work.coupon.CouponDetailesultsBean;
import com.selberen.safehome.bean.work.coupon.CouponEditBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.DateUtils;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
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
 * @ClassName: CouponEditActivity
 * @Description:编辑优惠劵
 */

public class CouponEditActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etName)
    EditText etName;
    /**
     * Shows the current name length out of 10; the name watcher keeps it updated.
     */
    @BindView(R.id.tvNameNum)
    TextView tvNameNum;
    @BindView(R.id.etTitle)
    EditText etTitle;
    /**
     * Shows the current subtitle length out of 25; the subtitle watcher keeps it updated.
     */
    @BindView(R.id.tvTitleNum)
    TextView tvTitleNum;
    @BindView(R.id.etSale)
    EditText etSale;
    @BindView(R.id.tvSale)
    TextView tvSale;
    /**
     * Row holding the discount field; it is shown when the type code is 1 and hidden when it is 2.
     */
    @BindView(R.id.llSale)
    LinearLayout llSale;
    @BindView(R.id.etSale1)
    EditText etSale1;
    @BindView(R.id.tvSale1)
    TextView tvSale1;
    /**
     * Row holding the face-value field; it is shown when the type code is 2 and hidden when it is
     * 1.
     */
    @BindView(R.id.llSale1)
    LinearLayout llSale1;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.etBuyNum)
    EditText etBuyNum;
    @BindView(R.id.llBuyNum)
    LinearLayout llBuyNum;
    @BindView(R.id.etNoData)
    EditText etNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llRule)
    LinearLayout llRule;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.etLimit)
    EditText etLimit;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * Bottom sheet built by chooseType; it is kept as a field so the item listener and the cancel
     * listener can dismiss it.
     */
    private Dialog myDialog;
    /**
     * Last picker built for the start date; each tap on the start row replaces it, and
     * timeSelectorEnd works the same way for the end row.
     */
    private TimeSelector timeSelectorStart;
    private TimeSelector timeSelectorEnd;
    /**
     * Option strings from the coupon_type array, each split on a comma into a type code and a
     * label; chooseType rebuilds the list on every call, and the item listener reads it by
     * position.
     */
    private List<String> list;
    /**
     * Starts as the coupon passed under the intent key bean, whose Guid drives loadData, and is
     * then replaced by the server's copy; editData reads Guid and AuditContent from it.
     */
    private CouponBean mBean;
    /**
     * Coupon type code as text, 1 for a discount coupon and 2 for a reduction coupon; it is set
     * from the loaded coupon or the type dialog and sent as CouponType.
     */
    private String mTypeGuid;
    /**
     * Feature entries, filled from the loaded coupon and then swapped for whatever list the
     * feature screen returns; sent as Featureds in both the preview and the save payload.
     */
    private List<CouponBean.FeaturedsBean> mList;
    @BindView(R.id.tvFeature)
    TextView tvFeature;
    @BindView(R.id.llFeature)
    LinearLayout llFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_edit);
        // Views must be bound before init runs, because init and the load response write to them.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        //设置Android状态栏的背景色
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The caller must put the coupon under the key bean; loadData reads its Guid right away.
        mBean = (CouponBean) getIntent().getSerializableExtra("bean");
        loadData();
        // The load response appends the server's features into this list, and the feature screen
        // later replaces it.
        mList = new ArrayList<>();
        etName.addTextChangedListener(new TextWatcher() {//监听最大输入10字
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");

                // Trims anything past 10 characters. Deleting from the Editable fires this watcher
                // again, and the second pass sees length 10 and only updates the counter; for
                // example, pasting 12 characters keeps the first 10 and shows 10/10.
                if (s.length() > 10) {
                    showToast("最大输入10字！");
                    s.delete(10, s.length());
                }
                tvNameNum.setText(s.length() + "/10");
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {//监听最大输入25字
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");

                // Same trimming as the name field, with a 25-character cap and counter.
                if (s.length() > 25) {
                    showToast("最大输入25字！");
                    s.delete(25, s.length());
                }
                tvTitleNum.setText(s.length() + "/25");
            }
        });
        etSale.addTextChangedListener(new TextWatcher() {//限制折扣的输入格式
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Each edit of the discount is checked against the one-digit, one-decimal format,
                // and the offending character is removed.
                judgeNumber(s, etSale);
            }
        });


    }


    /**
     * 控制输入数字：一位整数，一位小数
     */
    public static void judgeNumber(Editable s, EditText editText) {
        String temp = s.toString();
        // posDot is -1 when there is no dot. When there is one, the dot may sit at index 0 or 1
        // with at most one digit after it: 5.5 passes (dot at 1, one decimal), while 5.55 or 12.3
        // fail and lose the character before the caret.
        int posDot = temp.indexOf(".");

        // The caret position is read before any rewrite, so the delete at the end removes the
        // character just typed at that position.
        int index = editText.getSelectionStart();
        //如果开头是小数点，自动在前面添0
        if (temp.startsWith(".")) {
            // A leading dot is replaced by 0. with the caret after it. The setText re-enters the
            // watcher on 0., which passes; the outer call then sees the old text . with nothing
            // after the dot and returns.
            editText.setText("0.");
            editText.setSelection(2);
        }
        //如果没有小数点，只允许一位
        if (posDot < 0) {
            // Without a dot only one digit may stay: typing 5 then 6 gives 56 with length 2, so
            // the 6 before the caret is removed and 5 remains.
            if (temp.length() <= 1) {
                return;
            }
        } else if (posDot <= 1 && temp.length() - posDot - 1 <= 1) {
            //有小数点时，只允许一位小数
            return;
        }
        //删除输入错误的字符
        s.delete(index - 1, index);
    }


    /**
     * Fetches the full coupon for mBean's Guid and fills every form field from it, with the
     * loading indicator shown until a response or failure arrives.
     */
    private void loadData() {
        showLoading();
        // The session key goes into both the service URL and the header's LoginKey, next to the
        // app version code and client version.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/GetCouponsByID");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Guid", mBean.getGuid());
        map.put("Header", headerBean);
        Call<CouponDetailesultsBean> call = server.getApiService().getCouponDetail(url, map);
        mRetrofitManager.enqueue(call, new Callback<CouponDetailesultsBean>() {
            @Override
            public void onResponse(Call<CouponDetailesultsBean> call, Response<CouponDetailesultsBean> response) {
                hideLoading();

                // Success needs HTTP 200 and a body status of 0; in every other case the body's
                // message is shown, or the HTTP message when there is no body.
                if (response.code() == 200 && response.body().getStatus() == 0) {//成功
                    mBean = response.body().getResults();
                    etName.setText(mBean.getCouponTitle());
                    // Moves the caret to the end of the loaded title; a null title puts it at 0.
                    etName.setSelection(mBean.getCouponTitle() != null ? mBean.getCouponTitle().length() : 0);
                    etTitle.setText(mBean.getCouponSubtitle());
                    // Turns the numeric type into text so it matches the 1 and 2 codes used by
                    // chooseType; any other code leaves the label and both value rows as they
                    // were.
                    mTypeGuid = mBean.getCouponType() + "";
                    if (mTypeGuid.equals("1")) {//折扣券
                        tvType.setText("折扣券");
                        llSale.setVisibility(View.VISIBLE);
                        llSale1.setVisibility(View.GONE);
                    } else if (mTypeGuid.equals("2")) {//减免券
                        tvType.setText("减免券");
                        llSale.setVisibility(View.GONE);
                        llSale1.setVisibility(View.VISIBLE);
                    }
                    etSale.setText(mBean.getDiscounts() + "");
                    // Money values go through formatInteger before display, while the discount,
                    // counts and purchase limit are shown in their plain string form.
                    etSale1.setText(StringUtil2.formatInteger(mBean.getFullReductionMoney()));
                    etLimit.setText(StringUtil2.formatInteger(mBean.getMinMoney()));
                    etPrice.setText(StringUtil2.formatInteger(mBean.getSellMoney()));
                    etNum.setText(mBean.getGrantNum() + "");
                    etBuyNum.setText(mBean.getLimit() + "");
                    tvStartDate.setText(mBean.getStartDate());
                    tvEndDate.setText(mBean.getEndDate());
                    tvRule.setText(mBean.getUseRule());
                    tvEndDate.setText(mBean.getEndDate());
                    etNoData.setText(mBean.getCanUseDate());
                    // Server features are appended to the list, and the label switches to filled
                    // only when the list ends up non-empty.
                    mList.addAll(mBean.getFeatureds());
                    if (mList != null && mList.size() > 0) {
                        tvFeature.setText("已填写");
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }

            }

            @Override
            public void onFailure(Call<CouponDetailesultsBean> call, Throwable t) {
                // A cancelled call returns without hiding the loader or showing a message.
                if (call.isCanceled()) return;
                hideLoading();
                showToast(parseError(t));
            }
        });

    }

    /**
     * 选择优惠形式
     */
    private void chooseType() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        // 定义Dialog布局和参数
        myDialog = new Dialog(context, R.style.select_dialog);
        // Sets the sheet to slide in from the bottom at full width, with the screen behind dimmed
        // by half.
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_bootom_in_out);
        myDialog.getWindow().setContentView(view);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = (float) 0.5;// 背景透明度
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        final ListView listView = view.findViewById(R.id.listView);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        tvTitle.setText("选择优惠形式");
        SelectAdapter selectAdapter = new SelectAdapter(context);
        listView.setAdapter(selectAdapter);
        selectAdapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each option has the form code,label: the code goes to mTypeGuid, the label to
                // tvType, and the value row for that code is shown.
                String[] s = list.get(position).split(",");
                tvType.setText(s[1]);
                mTypeGuid = s[0];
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
        // Options are loaded after the listener is set but before show, so list is filled by the
        // time an item can be tapped.
        String[] strings = getResources().getStringArray(R.array.coupon_type);
        list = new ArrayList<>();
        for (String s : strings) {
            list.add(s);
        }
        selectAdapter.setDataList(list);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });
        myDialog.show();
    }

    /**
     * Handles every bound tap. Each case returns on its own except the two date cases, which break
     * so the picker they built is shown at the end.
     */
    @OnClick({R.id.ivBack,R.id.llPreview, R.id.llSave, R.id.llType, R.id.llStartDate, R.id.llEndDate,  R.id.llRule, R.id.llFeature})
    public void onViewClicked(View view) {
        TimeSelector timeSelector = null;
        switch (view.getId()) {
            case R.id.ivBack://返回
                // Leaving by the back icon clears the rule cached under history/rule, the same as
                // the Back key handler does.
                SpUtil.put(context, "history", "rule", "");
                finish();
                return;
            case R.id.llPreview://预览
                Intent intent1 = new Intent(context, BridgeWebViewActivity.class);
                intent1.putExtra("url", "http://shop.example/APP/Pages/ShoppingMall/EslShop/PreviewDiscountDetail.html");
                // The preview gets the same field set as editData, minus Guid, AuditContent and
                // SellCredits, passed as one JSON string extra.
                Map<String, Object> data = new HashMap<>();
                data.put("Featureds",mList);
                data.put("ShopID", manager.getJurisdictions().getBodyID());
                data.put("CouponTitle",etName.getText().toString());
                data.put("CouponSubtitle",etTitle.getText().toString());
                data.put("CouponType",mTypeGuid);
                data.put("Discounts",etSale.getText().toString());
                data.put("FullReductionMoney",etSale1.getText().toString());
                data.put("MinMoney",etLimit.getText().toString());
                data.put("SellMoney",etPrice.getText().toString());
                data.put("GrantNum",etNum.getText().toString());
                data.put("Limit",etBuyNum.getText().toString());
                data.put("StartDate",tvStartDate.getText().toString());
                data.put("EndDate",tvEndDate.getText().toString());
                data.put("UseRule",tvRule.getText().toString());
                data.put("CanUseDate",etNoData.getText().toString());

                intent1.putExtra("data", new Gson().toJson(data));
                startActivity(intent1);

                return;
            case R.id.llSave://保存
                // Checks run from top to bottom and stop at the first failure, moving focus to the
                // matching field where there is one.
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
                // The type is judged here by its shown label, so only the value field for the
                // chosen kind must be filled.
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
                // For a reduction coupon the spending threshold must exceed the face value, and
                // both fields must hold whole-number text for Integer.valueOf: a threshold of 100
                // with a face value of 100 is rejected, while 101 passes.
                if (tvType.getText().toString().equals("减免券")&&Integer.valueOf(etLimit.getText().toString())<=Integer.valueOf(etSale1.getText().toString())) {
                    showToast("满减限制金额必须大于面值");
                    return;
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
                // Both dates are parsed in the picker's yyyy-MM-dd HH:mm form.
                Date startDate = DateUtils.parseDate(tvStartDate.getText().toString(), "yyyy-MM-dd HH:mm");
                Date endDate = DateUtils.parseDate(tvEndDate.getText().toString(), "yyyy-MM-dd HH:mm");

                // Only the year numbers are compared: a start in year Y and an end in year Y+1
                // passes whatever the months, while Y+2 is rejected.
                if (endDate.getYear() - startDate.getYear() > 1) {
                    showToast("生效日期、截止日期不可以跨2年！");
                    return;
                }
                // The end must be strictly later than the start; equal times are rejected.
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
                if (TextUtils.isEmpty(tvFeature.getText())) {
                    showToast("请输入特色推荐");
                    tvFeature.requestFocus();
                    return;
                }

                //保存
                editData();

                return;
            case R.id.llType://选择优惠券形式
                chooseType();
                return;
            case R.id.llStartDate://选择生效日期
                // The picker's limits are fixed, and the chosen time text goes straight into the
                // start label; the end picker below works the same way.
                timeSelectorStart = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {
                    @Override
                    public void handle(String time) {
                        tvStartDate.setText(time);
                    }
                }, "1900-01-01 00:00", "2049-12-31 23:59");
                timeSelector = timeSelectorStart;
                break;
            case R.id.llEndDate://选择截止日期
                timeSelectorEnd = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {
                    @Override
                    public void handle(String time) {
                        tvEndDate.setText(time);
                    }
                }, "1900-01-01 00:00", "2049-12-31 23:59");
                timeSelector = timeSelectorEnd;
                break;

            case R.id.llRule://使用规则
                Intent intent = new Intent(context, CouponRuleActivity.class);
                intent.putExtra("text", tvRule.getText().toString());
                // Request 105 pairs with result 106 in onActivityResult, and the current rule text
                // is passed along so it can be edited.
                startActivityForResult(intent, 105);
                return;
            case R.id.llFeature:
                Intent intent3 = new Intent(context, CouponFeatureActivity.class);
                // The list travels as a Serializable extra, and request 101 pairs with result 102.
                intent3.putExtra("list",(Serializable) mList);
                startActivityForResult(intent3, 101);

                return;
            default:
                return;
        }
        // Only the date cases reach this line, and both of them set timeSelector.
        timeSelector.show();

    }

    /**
     * Posts the edited coupon: the form's text values, the loaded Guid and AuditContent, and
     * SellCredits fixed at 0, all wrapped under entity next to the header.
     */
    private void editData() {
        showLoading("创建中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/EditCoupons");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> data = new HashMap<>();
        data.put("Featureds",mList);
        data.put("Guid", mBean.getGuid());
        data.put("ShopID", manager.getJurisdictions().getBodyID());
        data.put("CouponTitle",etName.getText().toString());
        data.put("CouponSubtitle",etTitle.getText().toString());
        data.put("CouponType",mTypeGuid);
        data.put("Discounts",etSale.getText().toString());
        data.put("FullReductionMoney",etSale1.getText().toString());
        data.put("MinMoney",etLimit.getText().toString());
        data.put("SellMoney",etPrice.getText().toString());
        data.put("GrantNum",etNum.getText().toString());
        data.put("Limit",etBuyNum.getText().toString());
        data.put("StartDate",tvStartDate.getText().toString());
        data.put("EndDate",tvEndDate.getText().toString());
        data.put("UseRule",tvRule.getText().toString());
        data.put("AuditContent",mBean.getAuditContent());
        data.put("CanUseDate",etNoData.getText().toString());
        data.put("SellCredits",0);

        Map<String, Object> map = new HashMap<>();
        map.put("entity", data);
        map.put("Header", headerBean);
        Call<CouponEditBean> call = server.getApiService().editCoupon(url, map);
        mRetrofitManager.enqueue(call, new Callback<CouponEditBean>() {
            @Override
            public void onResponse(Call<CouponEditBean> call, Response<CouponEditBean> response) {
                hideLoading();
                // Even with status 0, the edit counts only when Results is true; the caller then
                // gets result code 104 and the screen closes.
                if (response.code() == 200 && response.body().getStatus() == 0) {//成功
                    if (response.body().isResults()) {
                        showToast("编辑成功");
                        setResult(104);
                        finish();
                    } else {
                        showToast("编辑失败");
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CouponEditBean> call, Throwable t) {
                // A cancelled call returns without hiding the loader or showing a message.
                if (call.isCanceled()) return;
                hideLoading();
                showToast(parseError(t));
            }
        });

    }

    /**
     * 处理使用规则和特色推荐页面返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 106 from the rule screen replaces the rule text; any other result code leaves it
        // unchanged.
        if (requestCode == 105 && resultCode == 106)
            tvRule.setText(data.getStringExtra("text"));
        if (requestCode == 101 && resultCode == 102) {
            // The returned list replaces mList entirely, so earlier entries are not merged in.
            mList = (List<CouponBean.FeaturedsBean>) data.getSerializableExtra("list");
            for (CouponBean.FeaturedsBean beans : mList) {
                // Each entry with a non-blank image path gets a Base64 copy of its compressed
                // image stored on the entry itself.
                if (!StringUtil2.isBlank(beans.getUrl())) {
                    beans.setBase64Url(BitmapUtils.compressImageToBase64(beans.getUrl()));
                }
            }
            // The label reads filled when at least one feature came back, and is cleared otherwise.
            if (mList != null && mList.size() > 0) {
                tvFeature.setText("已填写");
            } else {
                tvFeature.setText("");
            }
        }

    }

    /**
     * 监听Back键：清空缓存的使用规则后关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the Back key so only this finish runs; every other key goes
            // to the default handling.
            SpUtil.put(context, "history", "rule", "");
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
