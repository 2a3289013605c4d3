/*
 * Shows a user's stored profile, taken from an SJYYGetRoleBean passed in the intent, and lets the
 * user edit the ID number, name, job and two yes/no flags before submitting them to the server.
 * initData fills the fields and derives sex, age and birth date from the stored ID. initListener
 * then keeps the flags and those derived values in step with user edits. confirm checks that
 * shared state and posts it, and a reply that reports success closes the screen. initData runs
 * before initListener, so its setText and setChecked calls fire no listeners, which is why it
 * parses the stored ID itself.
 */
package com.selberen.safehome.activity.sjyy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.StringResultBean;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.IdCardParser;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.idcard.IdCardValidator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SJYYDataActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_sex)
    EditText edtSex;
    @BindView(R.id.edt_birth)
    EditText edtBirth;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_job)
    EditText edtJob;
    @BindView(R.id.rb_is_in_job_true)
    RadioButton rbIsOnJobTrue;
    @BindView(R.id.rb_is_in_job_false)
    RadioButton rbIsOnJobFalse;
    @BindView(R.id.rg_is_on_job)
    RadioGroup rgIsOnJob;
    @BindView(R.id.rb_is_gov_true)
    RadioButton rbIsGovTrue;
    @BindView(R.id.rb_is_gov_false)
    RadioButton rbIsGovFalse;
    @BindView(R.id.rg_is_gov)
    RadioGroup rgIsGov;
    @BindView(R.id.edt_location_province)
    EditText edtLocationProvince;
    @BindView(R.id.edt_location_area)
    EditText edtLocationArea;
    @BindView(R.id.edt_police_station)
    EditText edtPoliceStation;
    @BindView(R.id.edt_police)
    EditText edtPolice;
    @BindView(R.id.edt_score)
    EditText edtScore;
    @BindView(R.id.edt_register_time)
    EditText edtRegisterTime;
    @BindView(R.id.edt_audit_status)
    EditText edtAuditStatus;
    @BindView(R.id.edt_sjyy_type)
    EditText edtSjyyType;
    @BindView(R.id.edt_manage_type)
    EditText edtManageType;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Flags sent as ints. The defaults of 1 are replaced by the bean's values in initData and then
     * by the radio-group listeners. IsPartyMember is driven by the rg_is_gov group.
     */
    private int IsPartyMember = 1, IsOnJob = 1;
    /**
     * Values derived from the ID number and shared by initData, the ID watcher and confirm. They
     * stay null or empty while the ID has not been parsed at 18 characters, which makes confirm
     * reject the form.
     */
    private String sex, age;
    /**
     * Birth parts are cut straight from the ID as strings: digits 19900115 give 1990, 01 and 15,
     * which confirm joins back as 1990-01-15.
     */
    private String birth_year, birth_month, birth_day;
    private SJYYGetRoleBean sjyyBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyy_data);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        initData();
        initListener();
    }

    /**
     * Reads the profile bean from the "bean" extra and copies its values into the fields. The
     * caller must supply it, because most lines below dereference it.
     */
    private void initData() {
        sjyyBean = (SJYYGetRoleBean) getIntent().getSerializableExtra("bean");
        edtMobile.setText(manager.getSession().getMobile());
        edtLocationProvince.setText("辽宁省/沈阳市");
        edtLocationArea.setText("" + sjyyBean.getArea() + "/" + sjyyBean.getCityName());
        edtPoliceStation.setText(sjyyBean.getOrgName());
        edtPolice.setText(sjyyBean.getPoliceName());
        edtScore.setText(sjyyBean.getFraction());
        edtRegisterTime.setText(sjyyBean.getModel().getCreateTime());
        edtAuditStatus.setText(sjyyBean.getStateName());
        edtName.setText(sjyyBean.getTrueName());
        edtIdCard.setText(sjyyBean.getIdCard());
        edtJob.setText(sjyyBean.getProfession());
        // Any flag value other than 1, such as 0 or 2, checks the "false" button. The field still
        // keeps the raw value, and that value is sent, until the user touches the group.
        IsPartyMember = sjyyBean.getIsPartyMember();
        IsOnJob = sjyyBean.getIsOnJob();
        if (IsOnJob == 1) {
            rbIsOnJobTrue.setChecked(true);
            rbIsOnJobFalse.setChecked(false);
        } else {
            rbIsOnJobFalse.setChecked(true);
            rbIsOnJobTrue.setChecked(false);
        }

        if (IsPartyMember == 1) {
            rbIsGovTrue.setChecked(true);
            rbIsGovFalse.setChecked(false);
        } else {
            rbIsGovFalse.setChecked(true);
            rbIsGovTrue.setChecked(false);
        }

        // Only a non-empty stored ID is parsed. A parse failure, or an ID too short for
        // substring(6, 14), is printed and leaves at least the birth parts unset, so confirm will
        // ask for a valid ID.
        if (!StringUtil.isEmpty(sjyyBean.getIdCard())) {
            try {
                Map<String, Object> map = IdCardParser.parseIdCard(sjyyBean.getIdCard());
                sex = map.get("sex") + "";
                age = map.get("age") + "";
                edtAge.setText(age);
                edtSex.setText(sex);

                // Birth date is stored as yyyyMMdd at positions 7-14 of the ID number
                String birth = sjyyBean.getIdCard().toString().substring(6, 14);
                birth_year = birth.substring(0, 4);
                birth_month = birth.substring(4, 6);
                birth_day = birth.substring(6, 8);
                edtBirth.setText(birth_year + "-" + birth_month + "-" + birth_day);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A dash placeholder stands in when StringUtil reports the category empty.
        if (StringUtil.isEmpty(sjyyBean.getYyCategory())) {
            edtSjyyType.setText("——");
        } else {
            edtSjyyType.setText(sjyyBean.getYyCategory());

        }
        edtManageType.setText(changeManageType(sjyyBean.getManagerType()));


    }

    /**
     * Maps the manager type code to a class label: 1 to 5 give A类 to E类 (3 gives C类), and any
     * other value, including 0, gives the dash placeholder.
     */
    private String changeManageType(int type) {
        String string;
        switch (type) {
            case 1:
                string = "A类";
                break;
            case 2:
                string = "B类";
                break;
            case 3:
                string = "C类";
                break;
            case 4:
                string = "D类";
                break;
            case 5:
                string = "E类";
                break;
            default:
                string = "——";
                break;
        }
        return string;
    }

    private void initListener() {
        // Each group writes 1 when its "true" button is checked and 0 otherwise, so after any user
        // change the flag matches the visible choice.
        rgIsGov.setOnCheckedChangeListener((group, checkedId) -> IsPartyMember = (checkedId == rbIsGovTrue.getId()) ? 1 : 0);
        rgIsOnJob.setOnCheckedChangeListener((group, checkedId) -> IsOnJob = (checkedId == rbIsOnJobTrue.getId()) ? 1 : 0);
        // Recomputes sex, age and birth after every edit of the ID field. They are filled only at
        // exactly 18 characters and cleared at any other length.
        edtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 18) {
                    IdCardValidator idCardValidator = new IdCardValidator();
                    CharSequence text = edtIdCard.getText();
                    boolean valid = idCardValidator.isValid(text.toString().trim());
                    if (valid) {
                        Logger.d(idCardValidator.getInfo(text.toString().trim()).toString());
                    } else {
                        // An invalid, non-blank ID is rejected with a toast and the field is
                        // cleared. That setText re-enters this watcher with length 0, and the else
                        // branch then wipes the derived values.
                        if (!StringUtil2.isBlank(text.toString())) {
                            showToast("请填写正确的身份证号");
                            edtIdCard.setText("");
                            return;
                        }
                    }
                    // Reached for a valid ID, whose validator info is only logged. The extraction
                    // is the same as in initData but reads the edited text; a parse exception is
                    // printed and leaves the fields as they were.
                    try {
                        Map<String, Object> map = IdCardParser.parseIdCard(editable.toString());
                        sex = map.get("sex") + "";
                        age = map.get("age") + "";
                        edtAge.setText(age);
                        edtSex.setText(sex);

                        String birth = editable.toString().substring(6, 14);
                        birth_year = birth.substring(0, 4);
                        birth_month = birth.substring(4, 6);
                        birth_day = birth.substring(6, 8);
                        edtBirth.setText(birth_year + "-" + birth_month + "-" + birth_day);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }else{
                    // Any length other than 18 clears the derived values, so confirm cannot reuse
                    // data from an earlier complete ID.
                    age = "";
                    sex = "";
                    edtAge.setText(age);
                    edtSex.setText(sex);
                    birth_year = "";
                    birth_month = "";
                    birth_day = "";
                    edtBirth.setText("");
                }
            }
        });
    }

    /**
     * Back closes the screen; confirm validates the form and submits it.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * The checks run in this order: ID length and its parsed sex and birth, then name, then job.
     * The first failure shows a toast, focuses that field and returns before any request is made.
     */
    private void confirm() {
        if (edtIdCard.getText().toString().length() != 18 || StringUtil.isEmpty(sex) || StringUtil.isEmpty(birth_year)) {
            showToast("请正确填写身份证号");
            edtIdCard.requestFocus();
            return;
        }

        if (StringUtil.isEmpty(edtName.getText().toString())) {
            showToast("请输入姓名");
            edtName.requestFocus();
            return;
        }

        if (StringUtil.isEmpty(edtJob.getText().toString())) {
            showToast("请输入职业");
            edtJob.requestFocus();
            return;
        }
        // The loading indicator shown here is hidden in onResponse, and in onFailure unless the
        // call was cancelled.
        showLoading();
        // The session key goes into both the service URL and the request header.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/SetPersonalFile");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        // Request body: the Header object plus the profile values. Birthday is rebuilt as
        // year-month-day from the parts cut out of the ID, and the flags go as the ints held in
        // the fields.
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        map.put("IdCard", edtIdCard.getText().toString());
        map.put("TrueName", edtName.getText().toString());
        map.put("Birthday", birth_year + "-" + birth_month + "-" + birth_day);
        map.put("Gender", sex);
        map.put("Profession", edtJob.getText().toString());
        map.put("IsOnJob", IsOnJob);
        map.put("IsPartyMember", IsPartyMember);
        Call<StringResultBean> call = server.getApiService().getStringResult(url, map);
        mRetrofitManager.enqueue(call, new Callback<StringResultBean>() {
            @Override
            public void onResponse(Call<StringResultBean> call, Response<StringResultBean> response) {
                hideLoading();
                // Success needs HTTP 200 and a results value equal to the fixed success text; only
                // then is the server message shown and the screen closed. Other replies show the
                // body's message, or the HTTP status message when there is no body.
                if (response.code() == 200 && response.body().getResults().equals("提交成功")) {
                    showToast(response.body().getMsg());
                    finish();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                } else {
                    showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<StringResultBean> call, Throwable t) {
                // A cancelled call shows nothing and leaves the loading indicator as it is.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }
}
