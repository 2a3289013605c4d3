/*
 * Shows a form for one person's details and, once the user confirms a dialog, posts it to the
 * AddPersonSurvey service. The spinners and the radio group turn the user's choices into integer
 * codes held in fields. The second radio button reveals an extra section that needs two
 * province/city/area chains, one called old and one called new. These chains are loaded from
 * GetAllRegionList one grade at a time, and each pick is stored as an index into the list that was
 * loaded. Picking a higher level clears every level below it, and commit() checks the fields and
 * builds the request from those indexes.
 */
package com.selberen.safehome.activity.sjyy;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.BackToSYBean;
import com.selberen.safehome.bean.sjyy.PCABean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.fragment.dialog.ConfirmDialogFragment2;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.AddressPickerDialog;
import com.selberen.safehome.view.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses server, manager, mRetrofitManager, context and the showLoading, hideLoading, showToast and
 * parseError helpers without declaring them, so they are members inherited from BaseActivity.
 */
public class BackToSYActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.spn_sex)
    Spinner spnSex;
    @BindView(R.id.edt_native)
    EditText edtNative;
    @BindView(R.id.spn_type)
    Spinner spnType;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_address_province_old)
    TextView tvAddressProvinceOld;
    @BindView(R.id.tv_address_city_old)
    TextView tvAddressCityOld;
    @BindView(R.id.tv_address_area_old)
    TextView tvAddressAreaOld;
    @BindView(R.id.edt_home_address)
    EditText edtHomeAddress;
    @BindView(R.id.tv_address_province_new)
    TextView tvAddressProvinceNew;
    @BindView(R.id.tv_address_city_new)
    TextView tvAddressCityNew;
    @BindView(R.id.tv_address_area_new)
    TextView tvAddressAreaNew;
    @BindView(R.id.ll_address_old)
    LinearLayout llAddressOld;
    @BindView(R.id.ll_address_new)
    LinearLayout llAddressNew;
    @BindView(R.id.edt_home_address_now)
    EditText edtHomeAddressNow;
    @BindView(R.id.spn_back_way)
    Spinner spnBackWay;
    @BindView(R.id.edt_transport_number)
    EditText edtTransportNumber;
    @BindView(R.id.rb_back_sy_local)
    RadioButton rbBackSyLocal;
    @BindView(R.id.rb_back_sy_other)
    RadioButton rbBackSyOther;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.ll_other_back)
    LinearLayout llOtherBack;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Replaced by a new selector each time the date text is tapped.
     */
    private TimeSelector timeSelector;

    private int param_sex; // 性别
    private int param_card_type; // 证件类型
    /**
     * 0 while the first radio button is checked and 1 for the other; only 1 makes commit() check
     * and send the address, date and travel fields.
     */
    private int param_PersonType;
    /**
     * Equals the travel spinner position, from 0 to 5, and is sent as ReturnType.
     */
    private int param_back_type;
    /**
     * Stays null until a date is picked; while null, commit() leaves out ReturnDate.
     */
    private String param_back_date;

    /**
     * Filled from server responses; the old lists become the Household* parameters and the new
     * lists become the Current* parameters in commit().
     */
    private List<PCABean.ResultsBean> list_province_old = new ArrayList<>();
    private List<PCABean.ResultsBean> list_province_new = new ArrayList<>();
    private List<PCABean.ResultsBean> list_city_old = new ArrayList<>();
    private List<PCABean.ResultsBean> list_city_new = new ArrayList<>();
    private List<PCABean.ResultsBean> list_area_old = new ArrayList<>();
    private List<PCABean.ResultsBean> list_area_new = new ArrayList<>();

    /**
     * Set to true only when the user picks an item in a popup, and set back to false by
     * clearCity() and clearArea(); commit() tests these flags, not the list sizes.
     */
    private boolean is_province_old, is_city_old, is_area_old;
    /**
     * The false initializer applies only to is_area_new, but the other flags also start false as
     * boolean fields.
     */
    private boolean is_province_new, is_city_new,
            is_area_new = false;
    /**
     * Indexes into the matching lists; they are 0 until a pick and are reset to 0 when the level
     * is cleared.
     */
    private int which_province_old, which_city_old, which_area_old;
    private int which_province_new, which_city_new,
            which_area_new = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_sy);
        // Must run before the init calls below, because they all touch the bound views.
        ButterKnife.bind(this);

        // Runs before initListener(), so checking the first radio button here does not reach the
        // group listener, and param_PersonType keeps its default of 0.
        initData();
        initListener();
        initSexSpinner();
        initTypeSpinner();
        initWaySpinner();
    }

    private void initData() {
        rbBackSyLocal.setChecked(true);
        param_sex = 0;
        param_card_type = 0;
        param_back_type = 0;
    }

    private void initListener() {

        // Hides or shows the extra section and sets the person type code that commit() branches
        // on.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbBackSyLocal.getId()) {
                param_PersonType = 0;
                llOtherBack.setVisibility(View.GONE);
            } else {
                param_PersonType = 1;
                llOtherBack.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWaySpinner() {
        // The order of this array fixes the ReturnType codes: the first entry is 0 and the last is
        // 5.
        String[] list = {"飞机", "火车", "长客班车", "租车", "自驾", "其他"};
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_text, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached before the adapter, so any selection the spinner reports once
        // it gets its items reaches this code.
        spnBackWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //AdapterView.OnItemSelectedListener为下拉列表事件监听
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case stores the position unchanged; a position outside 0 to 5 would leave
                // the previous value.
                switch (position) {
                    case 0:
                        param_back_type = 0;
                        break;
                    case 1:
                        param_back_type = 1;
                        break;
                    case 2:
                        param_back_type = 2;
                        break;
                    case 3:
                        param_back_type = 3;
                        break;
                    case 4:
                        param_back_type = 4;
                        break;
                    case 5:
                        param_back_type = 5;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //没有改变的处理
            }
        });
        spnBackWay.setAdapter(adapter);//得到一个下拉列表
    }

    private void initTypeSpinner() {
        String[] list = {"身份证", "护照"};
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_text, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //AdapterView.OnItemSelectedListener为下拉列表事件监听
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reverses the list order: position 0, the first entry, gives LicenseType 1, and
                // position 1 gives 0.
                if (position == 0) {
                    param_card_type = 1;
                } else if (position == 1) {
                    param_card_type = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //没有改变的处理
            }
        });
        spnType.setAdapter(adapter);//得到一个下拉列表
    }

    private void initSexSpinner() {
        String[] list = {"男", "女"};
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_text, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //AdapterView.OnItemSelectedListener为下拉列表事件监听
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Here the position and the code match: position 0 gives Gender 0 and position 1
                // gives 1.
                if (position == 0) {
                    param_sex = 0;
                } else if (position == 1) {
                    param_sex = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //没有改变的处理
            }
        });
        spnSex.setAdapter(adapter);//得到一个下拉列表
    }

    @OnClick({R.id.iv_back, R.id.tv_address_province_old, R.id.tv_address_city_old, R.id.tv_address_area_old,
            R.id.tv_address_province_new, R.id.tv_address_city_new, R.id.tv_address_area_new, R.id.tv_back_date,
            R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // commit() runs only from the dialog's confirm callback, so a tap on the confirm
                // text sends nothing by itself.
                ConfirmDialogFragment2 dialogFragment = new ConfirmDialogFragment2();
                dialogFragment.setOnConfirmListener(() -> {
                    commit();
                });
                FragmentManager fm2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = fm2.beginTransaction();
                transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialogFragment.show(transaction2, "backConfirm");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_area_new:
                // Checks only that province and city lists were loaded; the stored city index,
                // which is 0 before any pick, chooses the parent sent to the server.
                if (list_province_new.size() == 0 || list_city_new.size() == 0) {
                    showToast("请选择城市");
                    return;
                }
                // The area request sends the city's getId() as its parent, while commit() submits
                // getGuid() values.
                getAreaData(false, list_city_new.get(which_city_new).getId());
                break;
            case R.id.tv_address_city_new:
                // Cities can be requested only after the province list for the same chain has been
                // loaded.
                if (list_province_new.size() == 0) {
                    showToast("请选择省份");
                    return;
                }
                getCityData(false, list_province_new.get(which_province_new).getId());
                break;
            case R.id.tv_address_province_new:
                getProvinceData(false);
                break;
            case R.id.tv_address_area_old:
                if (list_province_old.size() == 0 || list_city_old.size() == 0) {
                    showToast("请选择城市");
                    return;
                }
                getAreaData(true, list_city_old.get(which_city_old).getId());
                break;
            case R.id.tv_address_city_old:
                if (list_province_old.size() == 0) {
                    showToast("请选择省份");
                    return;
                }
                getCityData(true, list_province_old.get(which_province_old).getId());
                break;
            case R.id.tv_address_province_old:
                getProvinceData(true);
                break;
            case R.id.tv_back_date:
                // The callback fills the text and param_back_date; commit() later adds ":00" to
                // this string.
                timeSelector = new TimeSelector(context, date -> {
                    tvBackDate.setText(date);
                    param_back_date = date;
                }, "2020-01-01 00:00", "2021-12-31 23:59");
                timeSelector.show();
                break;
        }
    }

    private void getProvinceData(boolean flag) {
        showLoading();
        // The endpoint URL and the header both carry the session key; the same three header fields
        // are built again for every request.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/PersonSurvey/GetAllRegionList");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        // An empty ParentId with Grade 1 asks for the top level, the provinces.
        params.put("ParentId", "");
        params.put("Grade", 1);
        params.put("Header", header);

        Call<PCABean> call = server.getApiService().getPca(url, params);
        mRetrofitManager.enqueue(call, new Callback<PCABean>() {
            @Override
            public void onFailure(Call<PCABean> call, Throwable t) {
                // Cancelled calls leave the loading state and messages alone; any other failure
                // hides the loader and toasts the parsed error.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<PCABean> call, Response<PCABean> response) {
                hideLoading();
                // For a status other than 200, the loader is hidden and nothing else happens, so
                // no popup opens.
                if (response.code() == 200) {
                    // The flag chooses the chain: true fills the old list and updates the old
                    // views, false does the same for the new ones.
                    if (flag) {
                        list_province_old.clear();
                        list_province_old.addAll(response.body().getResults());
                    } else {
                        list_province_new.clear();
                        list_province_new.addAll(response.body().getResults());
                    }
                    // Anchors the popup on the matching address row and passes the stored index as
                    // the starting selection.
                    AddressPickerDialog.showPcaPopup(BackToSYActivity.this,
                            flag ? llAddressOld : llAddressNew,
                            flag ? list_province_old : list_province_new, new AddressPickerDialog.OnItemPickListener() {
                                @Override
                                public void onItemSelected(int which) {
                                    // Clears the city and area before the new province is stored,
                                    // so even picking the same province again empties both lower
                                    // levels.
                                    clearCity(flag);
                                    if (flag) {
                                        is_province_old = true;
                                        which_province_old = which;
                                        tvAddressProvinceOld.setText(list_province_old.get(which_province_old).getDescription());
                                    } else {
                                        is_province_new = true;
                                        which_province_new = which;
                                        tvAddressProvinceNew.setText(list_province_new.get(which_province_new).getDescription());
                                    }
                                }
                            }, flag ? which_province_old : which_province_new);
                }
            }
        });

    }

    private void getCityData(boolean flag, String pID) {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/PersonSurvey/GetAllRegionList");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("ParentId", pID);
        // Grade 2 with the chosen province's id returns that province's cities.
        params.put("Grade", 2);
        params.put("Header", header);

        Call<PCABean> call = server.getApiService().getPca(url, params);
        mRetrofitManager.enqueue(call, new Callback<PCABean>() {
            @Override
            public void onFailure(Call<PCABean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<PCABean> call, Response<PCABean> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (flag) {
                        list_city_old.clear();
                        list_city_old.addAll(response.body().getResults());
                    } else {
                        list_city_new.clear();
                        list_city_new.addAll(response.body().getResults());
                    }
                    AddressPickerDialog.showPcaPopup(BackToSYActivity.this,
                            flag ? llAddressOld : llAddressNew,
                            flag ? list_city_old : list_city_new, new AddressPickerDialog.OnItemPickListener() {
                                @Override
                                public void onItemSelected(int which) {
                                    // A new city invalidates only the area below it; the province
                                    // is kept.
                                    clearArea(flag);
                                    if (flag) {
                                        is_city_old = true;
                                        which_city_old = which;
                                        tvAddressCityOld.setText(list_city_old.get(which_city_old).getDescription());
                                    } else {
                                        is_city_new = true;
                                        which_city_new = which;
                                        tvAddressCityNew.setText(list_city_new.get(which_city_new).getDescription());
                                    }
                                }
                            }, flag ? which_city_old : which_city_new);
                }
            }
        });

    }

    private void getAreaData(boolean flag, String pID) {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/PersonSurvey/GetAllRegionList");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("ParentId", pID);
        // Grade 3 with the chosen city's id returns that city's areas.
        params.put("Grade", 3);
        params.put("Header", header);

        Call<PCABean> call = server.getApiService().getPca(url, params);
        mRetrofitManager.enqueue(call, new Callback<PCABean>() {
            @Override
            public void onFailure(Call<PCABean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<PCABean> call, Response<PCABean> response) {
                hideLoading();
                if (response.code() == 200) {
                    // An empty area list is allowed, because the area is optional. No picker
                    // opens.
                    if (response.body().getResults().size() == 0) {
                        showToast("该分类下无数据(非必填)");
                        return;
                    }
                    // Reached only when results are not empty, so a non-empty area list always
                    // means a popup was shown for it.
                    if (flag) {
                        list_area_old.clear();
                        list_area_old.addAll(response.body().getResults());
                    } else {
                        list_area_new.clear();
                        list_area_new.addAll(response.body().getResults());
                    }
                    AddressPickerDialog.showPcaPopup(BackToSYActivity.this,
                            flag ? llAddressOld : llAddressNew,
                            flag ? list_area_old : list_area_new, new AddressPickerDialog.OnItemPickListener() {
                                @Override
                                public void onItemSelected(int which) {
                                    // Area is the lowest level, so nothing is cleared before the
                                    // pick is stored.
                                    if (flag) {
                                        is_area_old = true;
                                        which_area_old = which;
                                        tvAddressAreaOld.setText(list_area_old.get(which_area_old).getDescription());
                                    } else {
                                        is_area_new = true;
                                        which_area_new = which;
                                        tvAddressAreaNew.setText(list_area_new.get(which_area_new).getDescription());
                                    }
                                }
                            }, flag ? which_area_old : which_area_new);
                }
            }
        });

    }

    /**
     * Resets the city level of one chain and then calls clearArea(), so clearing a city always
     * clears its area too.
     */
    private void clearCity(boolean flag) {
        if (flag) {
            is_city_old = false;
            which_city_old = 0;
            list_city_old.clear();
            tvAddressCityOld.setText("");
        } else {
            is_city_new = false;
            which_city_new = 0;
            list_city_new.clear();
            tvAddressCityNew.setText("");
        }
        clearArea(flag);
    }

    /**
     * After this, the area list is empty, so commit() leaves out that chain's RegionID until an
     * area is picked again.
     */
    private void clearArea(boolean flag) {
        if (flag) {
            is_area_old = false;
            which_area_old = 0;
            list_area_old.clear();
            tvAddressAreaOld.setText("");
        } else {
            is_area_new = false;
            which_area_new = 0;
            list_area_new.clear();
            tvAddressAreaNew.setText("");
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one problem at a time. It then sends the form, closing the screen only on a success
     * result.
     */
    private void commit() {
        // 验证数据
        if (StringUtil2.isBlank(edtName.getText().toString().trim())) {
            showToast("请填写姓名");
            return;
        }
        if (StringUtil2.isBlank(edtAge.getText().toString().trim())) {
            showToast("请填写年龄");
            return;
        }
        if (StringUtil2.isBlank(edtNative.getText().toString().trim())) {
            showToast("请填写民族");
            return;
        }
        if (StringUtil2.isBlank(edtCardNumber.getText().toString().trim())) {
            showToast("请填写证件号");
            return;
        }
        if (StringUtil2.isBlank(edtMobile.getText().toString().trim())) {
            showToast("请填写联系方式");
            return;
        }

        // The extra checks apply only to the second person type; area, date, travel mode and
        // vehicle number are never required.
        if (param_PersonType == 1) {
            // The checks alternate between the old and new chains: both provinces, then both
            // cities, then both detailed addresses.
            if (!is_province_old) {
                showToast("请选择户籍省份");
                return;
            }
            if (!is_province_new) {
                showToast("请填写现居住省份");
                return;
            }
            if (!is_city_old) {
                showToast("请选择户籍城市");
                return;
            }
            if (!is_city_new) {
                showToast("请填写现居住城市");
                return;
            }
            if (StringUtil2.isBlank(edtHomeAddress.getText().toString().trim())) {
                showToast("请填写户籍详细地址");
                return;
            }
            if (StringUtil2.isBlank(edtHomeAddressNow.getText().toString().trim())) {
                showToast("请填写现居住详细地址");
                return;
            }
        }

        // Shows the loader only after every check has passed; onResponse and onFailure hide it
        // again.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/PersonSurvey/AddPersonSurvey");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);
        // StoreID comes from the manager's jurisdiction data, not from the form.
        params.put("StoreID", manager.getJurisdictions().getBodyID());
        params.put("PersonType", param_PersonType);
        // Only Name is sent trimmed; the other text fields are sent exactly as typed.
        params.put("Name", edtName.getText().toString().trim());
        params.put("Gender", param_sex);
        params.put("Age", edtAge.getText().toString());
        params.put("Nation", edtNative.getText().toString());
        params.put("LicenseType", param_card_type);
        params.put("LicenseNumber", edtCardNumber.getText().toString());
        params.put("Mobile", edtMobile.getText().toString());

        // Every index used here points into a list that the is_* checks above require to be
        // picked, because clearing a level empties its list and resets its flag.
        if (param_PersonType == 1) {
            params.put("HouseholdProvinceID", list_province_old.get(which_province_old).getGuid());
            params.put("HouseholdCityID", list_city_old.get(which_city_old).getGuid());
            // A region ID is sent only when an area list was loaded and shown; an empty list means
            // no area was picked for that chain.
            if (list_area_old.size() > 0) {
                params.put("HouseholdRegionID", list_area_old.get(which_area_old).getGuid());
            }
            params.put("HouseholdRegistration", edtHomeAddress.getText().toString());

            params.put("CurrentProvinceID", list_province_new.get(which_province_new).getGuid());
            params.put("CurrentCityID", list_city_new.get(which_city_new).getGuid());
            if (list_area_new.size() > 0) {
                params.put("CurrentRegionID", list_area_new.get(which_area_new).getGuid());
            }
            params.put("CurrentAddress", edtHomeAddressNow.getText().toString());
            if (param_back_date != null) {
                // Adds seconds to the picked value; for example, "2020-03-05 14:30" is sent as
                // "2020-03-05 14:30:00".
                params.put("ReturnDate", param_back_date + ":00");
            }
            params.put("ReturnType", param_back_type);
            // Sent even when empty, because the vehicle number is not checked.
            params.put("VehicleNumber", edtTransportNumber.getText().toString());
        }

        Call<BackToSYBean> call = server.getApiService().backToHome(url, params);
        mRetrofitManager.enqueue(call, new Callback<BackToSYBean>() {
            @Override
            public void onFailure(Call<BackToSYBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BackToSYBean> call, Response<BackToSYBean> response) {
                hideLoading();
                // Results 1 means the record was saved, and the screen closes after a centred
                // success toast. Results -1 is reported as an ID number already submitted.
                // Anything else shows the server's Msg, or the HTTP status message when there is no body.
                if (response.code() == 200 && response.body().getResults() == 1) {
                    // The success toast uses a custom layout inflated with no parent, centred and
                    // shown for the long duration.
                    View layout = getLayoutInflater().inflate(R.layout.toast_success, null);
                    Toast toast = new Toast(BackToSYActivity.this);
                    //设置Toast的位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    //设置Toast显示的时长
                    toast.setDuration(Toast.LENGTH_LONG);
                    //设置Toast显示视图
                    toast.setView(layout);
                    //Toast的显示
                    toast.show();
                    // Closes the form right after showing the success toast.
                    finish();
                } else if (response.code() == 200 && response.body().getResults() == -1) {
                    showToast("该身份证已提交，请勿重复提交");
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }
}
