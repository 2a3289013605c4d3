/*
 * Screen for editing or deleting one saved help contact, which the caller passes as a ContactsBean
 * under the "bean" extra. init fills the form from that bean. Save checks the name and phone, then
 * posts the four field values with the contact's guid and a Header to the update endpoint. Delete
 * asks for confirmation, then posts the guid to the delete endpoint. Either request, on success,
 * sets result code 104 and closes the screen. The address-list button first asks for
 * READ_CONTACTS, then opens the phone picker with request code 103, and onActivityResult copies
 * the picked name and number into the form.
 */
package com.selberen.safehome.activity.home.contacts;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.contacts.ContactsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PermissionUtils;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsEditActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvAddressList)
    TextView tvAddressList;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etWName)
    EditText etWName;
    @BindView(R.id.etWPhone)
    EditText etWPhone;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;

    /**
     * Contact being edited, set once in init; its guid identifies the record in both the update
     * and the delete request.
     */
    private ContactsBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_edit);
        // Binding must come before init, which reads and writes the bound EditTexts.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // Precondition: the caller put a ContactsBean under "bean"; every later use of mBean
        // depends on it.
        mBean = (ContactsBean) getIntent().getSerializableExtra("bean");

        etName.setText(mBean.getContact());
        // Puts the cursor after the prefilled text; a null contact gives position 0.
        etName.setSelection(mBean.getContact() != null ? mBean.getContact().length() : 0);
        etPhone.setText(mBean.getMobile());
        etPhone.setSelection(mBean.getMobile() != null ? mBean.getMobile().length() : 0);
        etWName.setText(StringUtil2.isBlank(mBean.getCompanyName()) ? "无" : mBean.getCompanyName());
        // A blank company name shows the one-character placeholder "无", so the selection index is
        // 1, just after it.
        etWName.setSelection(StringUtil2.isBlank(mBean.getCompanyName()) ? 1 : mBean.getCompanyName().length());
        etWPhone.setText(StringUtil2.isBlank(mBean.getCompanyTel()) ? "无" : mBean.getCompanyTel());
        etWPhone.setSelection(StringUtil2.isBlank(mBean.getCompanyTel()) ? 1 : mBean.getCompanyTel().length());

        //获得焦点时清除占位文字“无”
        etWName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only the exact placeholder is cleared, so a real value already in the field
                    // survives refocusing.
                    if (etWName.getText().toString().equals("无")) {
                        etWName.setText("");
                    }
                }
            }
        });
        // Same placeholder clearing for the company phone field.
        etWPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etWPhone.getText().toString().equals("无")) {
                        etWPhone.setText("");
                    }
                }
            }
        });
    }

    /**
     * Deletes the record with mBean's guid and reports the outcome with a toast; the loading
     * indicator stays up until a response or a failure arrives.
     */
    private void deleteData() {
        showLoading("删除中...");
        // The session key is used twice: once to build the URL and once in the Header bean sent in
        // the body.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/DeleteEntity_SeekHelpContact");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("guid", mBean.getGuid());
        map.put("Header", headerBean);
        Call<BaseBean> call = server.getApiService().performAction(url, map);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // Success needs both HTTP 200 and body status 0; otherwise the toast shows the
                // body's message if there is a body, else the HTTP reason phrase.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    setResult(104);
                    finish();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Failures of canceled calls show no error toast.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Sends the form's current values with the same guid and Header layout as deleteData, and
     * handles the response the same way.
     */
    private void editData() {
        showLoading("编辑中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/UpdateEntity_SeekHelpContact");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Values go out as typed; the save click has already required a non-empty name and a phone
        // that passes PhoneUtil.isValidPhone.
        map.put("Contact", etName.getText().toString());
        map.put("MobilePhone", etPhone.getText().toString());
        map.put("CompanyName", etWName.getText().toString());
        map.put("CompanyTel", etWPhone.getText().toString());
        map.put("guid", mBean.getGuid());
        map.put("Header", headerBean);
        Call<BaseBean> call = server.getApiService().performAction(url, map);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    setResult(104);
                    finish();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * 打开手机通讯录，并选择一个联系人
     */
    private void intentToContact() {
        // Request code 103 links the picker's result to the branch in onActivityResult.
        Intent intent = new Intent();
        // 设置intent Action 属性
        intent.setAction(Intent.ACTION_PICK);
        // 设置intent Category属性
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 设置数据类型为电话号码
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // 跳转到调用系统通讯录
        startActivityForResult(intent, 103);
    }

    /**
     * Handles only request code 103 with non-null data; the picked row's URI is queried for
     * display name and number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Declared outside the query so it can be closed whether or not a row was read.
        Cursor cursor = null;

        if (requestCode == 103 && data != null) {
            Uri uri = data.getData();

            //得到 ContentResolver对象
            ContentResolver cr = getContentResolver();

            //取得电话本中开始一项的光标
            if (uri != null) {
                cursor = cr.query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);
            }

            String name = null;
            String num = null;
            // A null or empty cursor leads to the contacts-permission prompt instead of filling
            // the form.
            if (cursor != null && cursor.moveToFirst()) {
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                name = cursor.getString(nameFieldColumnIndex);

                //取得电话号码
                int numFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                num = cursor.getString(numFieldColumnIndex);
            } else {
                getPermission("请授权APP读取通讯录权限！");
            }

            // Closed before the early return below, so the cursor is released on every path.
            if (cursor != null) {
                cursor.close();
            }

            //未取得联系人姓名或号码时不再处理
            if (name == null || num == null) {
                return;
            }

            if (num != null) {
                // Dashes become spaces, then all spaces are removed, e.g. "138-1234 5678" becomes
                // "13812345678".
                num = num.replaceAll("-", " ").replaceAll(" ", "");
            }
            // Name kept to at most 20 characters.
            if (name.length() > 20) {
                name = name.substring(0, 20);
            }
            // Number cut to its first 11 characters, e.g. "+86 138 1234 5678" cleans to
            // "+8613812345678" and becomes "+8613812345".
            if (num.length() > 11) {
                num = num.substring(0, 11);
            }

            // Picked values replace whatever is in the name and phone fields; the company fields
            // are left unchanged.
            etName.setText(name);
            etName.setSelection(StringUtil2.isBlank(name) ? 0 : name.length());
            etPhone.setText(num);
            etPhone.setSelection(StringUtil2.isBlank(num) ? 0 : num.length());
        }
    }

    /**
     * One click entry point for the four views bound with click handlers; each view id picks its
     * action.
     */
    @OnClick({R.id.ivBack, R.id.llDelete, R.id.llSave, R.id.tvAddressList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddressList:
                // The picker opens only after READ_CONTACTS is granted; a refusal shows the same
                // prompt as an empty pick result.
                PermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            intentToContact();
                        } else {
                            getPermission("请授权APP读取通讯录权限！");
                        }
                    }
                });
                break;
            case R.id.llSave:
                // Validation stops at the first failing field and moves focus there; the company
                // fields are not checked.
                if (TextUtils.isEmpty(etName.getText())) {
                    showToast("请输入姓名");
                    etName.requestFocus();
                    return;
                }
                if (!PhoneUtil.isValidPhone(etPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                    etPhone.requestFocus();
                    return;
                }
                editData();
                break;
            case R.id.llDelete:
                //确认删除
                new AlertDialog.Builder(context).setTitle("是否确认删除")
                        .setMessage("确认删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Deletion runs only from the confirm button; the cancel button
                                // just closes the dialog.
                                deleteData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }
}
