/*
 * Form screen for creating a help contact with a name, a mobile phone, and a company name and
 * phone. Name and phone can be typed in or taken from the system contact picker once READ_CONTACTS
 * is granted, and the picked row is cleaned and cut to length before it fills the fields. Save
 * checks name and phone, then posts all four fields with a Header bean. On success it sets result
 * 104 and finishes, which the list screen uses as its signal to reload.
 */
package com.selberen.safehome.activity.home.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.sys.HeaderBean;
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

public class ContactsAddActivity extends BaseActivity {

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
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_add);

        ButterKnife.bind(this);
        init();
    }

    /**
     * Only styles the status bar: fits system windows, white background, dark icons.
     */
    private void init() {

        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);


    }


    @OnClick({R.id.ivBack, R.id.tvAddressList, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddressList:
                // The picker opens only after permission is granted; a denial calls getPermission
                // with a message asking to allow reading contacts.
                PermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            intentToContact();
                        } else {
                            getPermission("请授权APP读取通讯录权限！");
                        }
                    }
                });
                break;
            case R.id.tvSave:
                // Name is checked before phone; the first failure toasts, focuses that field and
                // returns before any request. Company name and phone are not checked and may be
                // sent empty.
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

                addData();
                break;
            default:
                break;
        }
    }

    //监听联系人返回的数据信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 48 equals the 0x30 passed in intentToContact. The result code is not checked, so only
        // non-null data lets a pick through.
        if (requestCode == 48 && data != null) {
            //requestCode 用于确认哪个Intent返回，这里由于是联系人，故为48
            //data 为返回的数据
            Uri uri = null;
            uri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            String name = null;
            String phone = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            // With no URI or an empty cursor, name and phone stay null, the permission prompt is
            // shown, and the fields below end up cleared.
            if (cursor != null && cursor.moveToFirst()) {
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                name = cursor.getString(nameFieldColumnIndex);
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                phone = cursor.getString(numberFieldColumnIndex);
            } else {
                getPermission("请授权APP读取通讯录权限！");
            }
            if (cursor != null) {
                cursor.close();
            }
            //去掉空格以及-等特殊字符
            if (phone != null) {
                // Dashes become spaces and then all spaces go, so "123-4567 8901" becomes
                // "12345678901".
                phone = phone.replaceAll("-", " ");
                phone = phone.replaceAll(" ", "");
            }
            // Name is capped at 20 characters and phone at 11; "+86 123 4567 8901" becomes
            // "+8612345678901" (14 characters), which is then cut to "+8612345678".
            if (name != null && name.length() > 20) {
                name = name.substring(0, 20);
            }
            if (phone != null && phone.length() > 11) {
                phone = phone.substring(0, 11);
            }
            etName.setText(name);
            // Places the cursor at the end of the text, or at 0 when the value is blank.
            etName.setSelection(StringUtil2.isBlank(name) ? 0 : name.length());
            etPhone.setText(phone);
            etPhone.setSelection(StringUtil2.isBlank(phone) ? 0 : phone.length());
        }
    }
    //跳转到通讯录

    private void intentToContact() {
        // Picks on the phone content type, so the returned URI points at a phone row and the query
        // above can read NUMBER from it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 0x30);
    }


    private void addData() {
        // Runs only after onViewClicked has validated name and phone; the loading dialog stays up
        // until a callback hides it.
        showLoading("创建中...");

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/AddEntity_SeekHelpContact");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("Contact", etName.getText().toString());
        params.put("MobilePhone", etPhone.getText().toString());
        params.put("CompanyName", etWName.getText().toString());
        params.put("CompanyTel", etWPhone.getText().toString());
        params.put("Header", header);

        Call<BaseBean> call = server.getApiService().submitForm(url,params);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // On success the server message is toasted, and 104 is set before finish so the
                // list screen reloads. Otherwise the body's message is shown, or the HTTP message
                // when there is no body.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    setResult(104);
                    finish();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                } else {
                    showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Canceled calls are ignored; any other failure hides the loader and toasts the
                // parsed error.
                if(!call.isCanceled()){
                    hideLoading();
                    showToast(parseError(t));
                }
            }

        });
    }



}
