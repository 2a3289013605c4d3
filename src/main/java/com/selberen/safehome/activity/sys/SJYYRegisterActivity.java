/*
 * Collects a district and street, police station, community officer and category through a chain
 * of picker popups, then submits them as a registration request. onCreate reads a serialized
 * record from the intent and picks one of three modes: already registered (read-only), pending
 * review (rows disabled, confirm greyed) or fresh entry. Each row click calls chooseData with a
 * level code and the guid chosen at the level above it. The response fills that level's list and,
 * for the first three levels, clears the choices that depend on it. The lists and which_* indices
 * are shared state that register reads to build the request, so each level can only be loaded
 * after the one above it.
 */
package com.selberen.safehome.activity.sys;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.login.SJYYRegisterBean;
import com.selberen.safehome.bean.login.SJYYRegisterResult;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.sys.org.OrgResultsBean;
import com.selberen.safehome.fragment.dialog.ConfirmDialogFragment3;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.view.AddressPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited members (server, manager, mRetrofitManager, context, showLoading,
 * hideLoading, showToast, parseError) for requests and feedback.
 */
public class SJYYRegisterActivity extends BaseActivity {

    /**
     * View fields are assigned by ButterKnife.bind in onCreate through
     * SJYYRegisterActivity_ViewBinding and set back to null by its unbind, so they must stay
     * non-private.
     */
    @BindView(R.id.iv_step_1)
    ImageView ivStep1;
    @BindView(R.id.v_line_1_2)
    View vLine12;
    @BindView(R.id.iv_step_2)
    ImageView ivStep2;
    @BindView(R.id.tv_step_2)
    TextView tvStep2;
    @BindView(R.id.v_line_2_3)
    View vLine23;
    @BindView(R.id.iv_step_3)
    ImageView ivStep3;
    @BindView(R.id.tv_step_3)
    TextView tvStep3;
    @BindView(R.id.v_line_3_4)
    View vLine34;
    @BindView(R.id.iv_step_4)
    ImageView ivStep4;
    @BindView(R.id.tv_step_4)
    TextView tvStep4;
    @BindView(R.id.tv_step_5)
    TextView tvStep5;
    @BindView(R.id.rl_step_1)
    RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2)
    RelativeLayout rlStep2;
    @BindView(R.id.rl_step_3)
    RelativeLayout rlStep3;
    @BindView(R.id.rl_step_4)
    RelativeLayout rlStep4;
    @BindView(R.id.rl_step_5)
    RelativeLayout rlStep5;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    //区选中（临时）
    private int which_qu;
    //区列表
    private List<SJYYRegisterBean> list_qu = new ArrayList<>();
    //街道
    private int which_street;
    //街道列表
    private List<SJYYRegisterBean> list_street = new ArrayList<>();
    //派出所选中（临时）
    private int which_pcs;
    //派出所列表
    private List<SJYYRegisterBean> list_pcs = new ArrayList<>();
    /**
     * Index into list_police from the officer picker; defaultStep4 resets it to 0, and register
     * reads it for PoliceID.
     */
    private int which_police;
    private List<SJYYRegisterBean> list_police = new ArrayList<>();


    /**
     * Index of the picked category, passed back to the picker as its initial selection.
     */
    private int which_type = 0;
    /**
     * Guid of the picked category; it stays null until a pick is made, and register sends it as it
     * is.
     */
    private String CategoryID;

    /**
     * True only for an already registered record; every click handler except back returns early
     * while it is set.
     */
    private boolean isUpdata = false;

    /**
     * Record passed under the "police" extra; null means there is no existing registration. In
     * chooseData and register, a local HeaderBean also named bean hides this field.
     */
    private SJYYGetRoleBean bean;


    /**
     * Chooses the screen mode from the extra before any request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyy_register);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this, true);

        // getSerializableExtra returns null when the extra is absent, which leads to the
        // fresh-entry branch.
        bean = (SJYYGetRoleBean) getIntent().getSerializableExtra("police");
        //已注册
        if (bean != null && bean.isIsBrave()) {
            isUpdata = true;
            // Step 2 shows "area/city", the same shape chooseData writes after a street pick.
            tvStep2.setText(bean.getArea() + "/" + bean.getCityName());
            tvStep3.setText(bean.getOrgName());
            tvStep4.setText(bean.getPoliceName());
            tvStep5.setText(bean.getYyCategory());
            tvStep2.setTextColor(getResources().getColor(R.color.black));
            tvStep3.setTextColor(getResources().getColor(R.color.black));
            tvStep4.setTextColor(getResources().getColor(R.color.black));
            tvStep5.setTextColor(getResources().getColor(R.color.black));
            // With confirm hidden and isUpdata set, nothing on the screen can change or submit.
            tvConfirm.setVisibility(View.GONE);
            //未注册
        } else {
            //审核中
            if (bean != null && bean.getStateName().equals("待审核")) {
                // Pending review: isUpdata stays false, but the confirm button and all four rows
                // are disabled, so the shown values stay fixed.
                tvConfirm.setEnabled(false);
                tvConfirm.setText("审核中");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setBackgroundResource(R.mipmap.bg_btn_gray);
                tvStep2.setText(bean.getArea() + "/" + bean.getCityName());
                tvStep3.setText(bean.getOrgName());
                tvStep4.setText(bean.getPoliceName());
                tvStep5.setText(bean.getYyCategory());
                rlStep2.setEnabled(false);
                rlStep3.setEnabled(false);
                rlStep4.setEnabled(false);
                rlStep5.setEnabled(false);
                tvStep2.setTextColor(getResources().getColor(R.color.black));
                tvStep3.setTextColor(getResources().getColor(R.color.black));
                tvStep4.setTextColor(getResources().getColor(R.color.black));
                tvStep5.setTextColor(getResources().getColor(R.color.black));
                //不在审核中状态
            } else {
                // Fresh entry: labels stay in black3 until each pick turns them black.
                isUpdata = false;
                tvConfirm.setText("申请注册");
                tvConfirm.setVisibility(View.VISIBLE);
                tvStep2.setTextColor(getResources().getColor(R.color.black3));
                tvStep3.setTextColor(getResources().getColor(R.color.black3));
                tvStep4.setTextColor(getResources().getColor(R.color.black3));
                tvStep5.setTextColor(getResources().getColor(R.color.black3));
            }
        }

    }

    /**
     * Rows 3 and 4 need the list of the level above to be loaded, because their request sends the
     * guid at the selected index of that list.
     */
    @OnClick({R.id.iv_back, R.id.rl_step_2, R.id.rl_step_3, R.id.rl_step_4, R.id.rl_step_5, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_step_2:
                if (isUpdata) {
                    return;
                }
                chooseData(1, "");
                break;
            case R.id.rl_step_3:
                if (isUpdata) {
                    return;
                }
                // list_street is filled only by a level-2 response, so an empty list means no
                // street list has been loaded yet.
                if (list_street.size() == 0) {
                    showToast("请选择区/街道");
                    return;
                }
                // Example: with the second street picked, which_street is 1 and that street's guid
                // loads its stations.
                chooseData(3, list_street.get(which_street).getGuid());
                break;
            case R.id.rl_step_4:
                if (isUpdata) {
                    return;
                }
                if (list_pcs.size() == 0) {
                    showToast("请选择派出所");
                    return;
                }
                chooseData(4, list_pcs.get(which_pcs).getGuid());
                break;
            case R.id.rl_step_5:
                if (isUpdata) {
                    return;
                }
                // The category picker does not depend on the earlier steps.
                getType();
                break;
            case R.id.tv_confirm:
                if (isUpdata) {
                    return;
                }
                //注册
                fragment = new ConfirmDialogFragment3();
                fragment.setConfirmListener(new ConfirmDialogFragment3.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        register();
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fxn = fragmentManager.beginTransaction();
                fxn.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(fxn, "sjyyConfirm");
                break;
        }
    }

    /**
     * Confirmation dialog from the latest confirm click; register dismisses it on success.
     */
    ConfirmDialogFragment3 fragment;

    //获取区/街道/派出所/民警信息
    private void chooseData(int type, String guid) {
        // Loads one level: type 1 districts (empty guid), 2 streets of a district, 3 stations of a
        // street, 4 officers of a station, all from one endpoint keyed by the parent guid.
        // hideLoading runs in both callbacks, but a cancelled call returns before hiding it.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetSystemOrgorPolice");
        //头
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey(manager.getSession().getKey() + "");
        bean.setVersion(AppUtils.getVersionCode(context) + "");
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        //请求
        Map<String, Object> map = new HashMap<>();
        map.put("Guid", guid);
        map.put("Header", bean);
        Call<List<SJYYRegisterBean>> call = server.getApiService().getSjyyRegisters(url, map);
        mRetrofitManager.enqueue(call, new Callback<List<SJYYRegisterBean>>() {
            @Override
            public void onFailure(Call<List<SJYYRegisterBean>> call, Throwable t) {
                // A cancelled call is ignored without a toast.
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<List<SJYYRegisterBean>> call, Response<List<SJYYRegisterBean>> response) {
                hideLoading();
                if (response.code() == 200) {
                    // An empty result returns before clear(), so the previous list and selected
                    // index are kept, except the officer list, which is emptied. Non-200
                    // responses only hide the loading indicator.
                    if (response.body().size() == 0) {
                        if (type == 4) {
                            list_police.clear();
                        }
                        showToast("暂无数据");
                        return;
                    }
                    // Each case replaces its list, opens a picker on the matching label at the
                    // current index, and resets the levels below.
                    switch (type) {
                        case 1:
                            list_qu.clear();
                            list_qu.addAll(response.body());
                            // The picker opens at which_qu, so reopening it preselects the last
                            // district.
                            AddressPickerDialog.showRegisterPopup(SJYYRegisterActivity.this, tvStep2
                                    , list_qu
                                    , new AddressPickerDialog.OnItemPickListener() {
                                        @Override
                                        public void onItemSelected(int which) {
                                            // Picking a district shows "district/选择街道" as a prompt
                                            // and requests that district's streets at once,
                                            // chaining into type 2.
                                            which_qu = which;
                                            tvStep2.setText(list_qu.get(which_qu).getName() + "/选择街道");
                                            chooseData(2, list_qu.get(which_qu).getGuid());
                                        }
                                    }, which_qu);
                            // Runs when the district list arrives, before any pick, and clears the
                            // station and officer state that belonged to the old street.
                            defaultStep3();
                            break;
                        case 2:
                            list_street.clear();
                            // Resetting before the list is replaced makes the picker start at the
                            // first street, and the index cannot point past a shorter new list.
                            which_street = 0;
                            list_street.addAll(response.body());
                            AddressPickerDialog.showRegisterPopup(SJYYRegisterActivity.this, tvStep2
                                    , list_street
                                    , new AddressPickerDialog.OnItemPickListener() {
                                        @Override
                                        public void onItemSelected(int which) {
                                            which_street = which;
                                            // The label joins both levels; district "A" with
                                            // street "B" gives "A/B".
                                            tvStep2.setText(list_qu.get(which_qu).getName() + "/" + list_street.get(which_street).getName());
                                            tvStep2.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }, which_street);
                            // A new street list invalidates any station and officer chosen under
                            // the old one.
                            defaultStep3();
                            break;
                        case 3:
                            // which_pcs is kept, so reopening the picker for the same street
                            // starts at the previous pick; defaultStep3 resets it when the street
                            // changes.
                            list_pcs.clear();
                            list_pcs.addAll(response.body());
                            AddressPickerDialog.showRegisterPopup(SJYYRegisterActivity.this, tvStep3
                                    , list_pcs
                                    , new AddressPickerDialog.OnItemPickListener() {
                                        @Override
                                        public void onItemSelected(int which) {
                                            which_pcs = which;
                                            tvStep3.setText(list_pcs.get(which_pcs).getName());
                                            tvStep3.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }, which_pcs);
                            // Officers depend on the station, so loading stations resets the
                            // officer step.
                            defaultStep4();
                            break;
                        case 4:
                            list_police.clear();
                            list_police.addAll(response.body());
                            AddressPickerDialog.showRegisterPopup(SJYYRegisterActivity.this, tvStep4
                                    , list_police
                                    , new AddressPickerDialog.OnItemPickListener() {
                                        @Override
                                        public void onItemSelected(int which) {
                                            which_police = which;
                                            tvStep4.setText(list_police.get(which_police).getName());
                                            tvStep4.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }, which_police);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Resets the station and, through defaultStep4, the officer. Their loaded lists are cleared
     * along with the labels and indices.
     */
    private void defaultStep3() {
        tvStep3.setText("派出所");
        tvStep3.setTextColor(getResources().getColor(R.color.black3));
        which_pcs = 0;
        list_pcs.clear();
        defaultStep4();
    }

    /**
     * Restores the officer placeholder and empties list_police, which register needs non-empty.
     * The list must be loaded again before submitting; without a pick, index 0 is used.
     */
    private void defaultStep4() {
        tvStep4.setText("社区民警");
        tvStep4.setTextColor(getResources().getColor(R.color.black3));
        which_police = 0;
        list_police.clear();
    }

    //获取类别
    private void getType() {
        // Loads the categories and shows them in a picker on the step-5 label. No header is sent,
        // and the picker opens only when the body status is 0.
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Category/SafeHome/LoginKey/GetListEntityAll");
        //请求
        Map<String, Object> map = new HashMap<>();
        map.put("Guid", "add367b7-808a-4d41-95aa-7885e2016943");
        Call<OrgResultsBean> call = server.getApiService().getOrgs(url, map);
        mRetrofitManager.enqueue(call, new Callback<OrgResultsBean>() {
            @Override
            public void onFailure(Call<OrgResultsBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<OrgResultsBean> call, final Response<OrgResultsBean> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        AddressPickerDialog.showOrgPopup(SJYYRegisterActivity.this, tvStep5
                                , response.body().getResults()
                                , new AddressPickerDialog.OnItemPickListener() {
                                    @Override
                                    public void onItemSelected(int which) {
                                        which_type = which;
                                        // Only CategoryID from this step reaches register.
                                        CategoryID = response.body().getResults().get(which_type).getGuid();
                                        tvStep5.setText(response.body().getResults().get(which_type).getText());
                                        tvStep5.setTextColor(getResources().getColor(R.color.black));
                                    }
                                }, which_type);
                    }
                }
                hideLoading();
            }
        });
    }

    //注册
    private void register() {
        //已注册无修改
        if (bean != null)
            if (list_qu.size() == 0) {
                // With an existing record, an empty district list means no district was loaded on
                // this screen, and this is reported as no change.
                showToast("无修改");
                return;
            }
        // Checks follow the level order, so the first level that is not loaded is the one
        // reported. They test list size, not an explicit pick: a loaded list with no pick sends
        // its entry at the current index, starting at 0.
        if (list_qu.size() == 0) {
            showToast("请选择区");
            return;
        }
        if (list_street.size() == 0) {
            showToast("请选择街道");
            return;
        }
        if (list_pcs.size() == 0) {
            showToast("请选择派出所");
            return;
        }
        if (list_police.size() == 0) {
            showToast("请选择警员");
            return;
        }
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/RegisterBrave");
        //头
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey(manager.getSession().getKey() + "");
        bean.setVersion(AppUtils.getVersionCode(context) + "");
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        //请求
        Map<String, Object> map = new HashMap<>();
        // Sends UserID from the session and the guids at the selected officer, station and street
        // indices. The district itself is not sent, only its street as CityID.
        map.put("UserID", manager.getSession().getGuid());
        map.put("PoliceID", list_police.get(which_police).getGuid());
        map.put("OrgID", list_pcs.get(which_pcs).getGuid());
        map.put("CityID", list_street.get(which_street).getGuid());
        map.put("CategoryID", CategoryID);
        map.put("Header", bean);
        Call<SJYYRegisterResult> call = server.getApiService().sjyyRegister(url, map);
        mRetrofitManager.enqueue(call, new Callback<SJYYRegisterResult>() {
            @Override
            public void onFailure(Call<SJYYRegisterResult> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<SJYYRegisterResult> call, Response<SJYYRegisterResult> response) {
                hideLoading();
                if (response.code() == 200) {
                    // Success needs HTTP 200, body status 0 and the message "成功". Anything else
                    // falls through to a toast of the body message, or the HTTP message when there
                    // is no body.
                    if (response.body().getStatus() == 0) {
                        if (response.body().getMsg().equals("成功")) {
                            // Dismisses the confirmation dialog, shows a centred custom toast,
                            // then finishes with RESULT_OK so the caller can react.
                            fragment.dismiss();
                            View toastRoot = getLayoutInflater().inflate(R.layout.dialog_sjyy_register_success, null);
                            Toast toast = new Toast(SJYYRegisterActivity.this);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastRoot);
                            toast.show();
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                    }
                }
                showToast(response.body() != null ? response.body().getMsg() + "" : response.message() + "");
            }
        });
    }


}
