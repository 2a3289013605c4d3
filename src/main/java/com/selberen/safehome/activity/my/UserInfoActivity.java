/*
 * Profile screen for the signed-in user: avatar, account name, editable nickname, two role badges,
 * a password link and logout. The avatar follows a chain of steps: storage permission, image
 * picker, Base64 encoding into imageUpList, upload, then updateUserPhoto, which saves the returned
 * server URL in the session. The nickname is only sent when the user leaves by back button or back
 * key and confirms the dialog. isUpload records a saved change, so leaving returns result 102 to
 * the caller. Logout returns 104 after clearing stored login data.
 */
package com.selberen.safehome.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.sys.SetPassWordNewActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.ImageBean;
import com.selberen.safehome.bean.ImageUpBean;
import com.selberen.safehome.bean.ImageWrapResultsBean;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.glide.GlideImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.llPassword)
    LinearLayout llPassword;
    @BindView(R.id.tvLogOut)
    TextView tvLogOut;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNickName)
    LinearLayout llNickName;
    @BindView(R.id.iv_role_store)
    ImageView ivRoleStore;
    @BindView(R.id.iv_role_sjyy)
    ImageView ivRoleSjyy;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.etNickName)
    EditText etNickName;
    /**
     * Read from the "info" intent extra in init, which needs it right away to pick the two role
     * badges.
     */
    private SJYYGetRoleBean roleBean;


    //待上传的图片
    private List<ImageUpBean> imageUpList = new ArrayList<>();
    //用于标记是否修改成功
    private boolean isUpload = false;

    /**
     * Must run after ButterKnife.bind, because every step writes to bound views.
     */
    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        String url = NetworkClient.getInstance().buildUrl(manager.getSession().getImgUrl());
        // The stored relative image path is turned into a full URL. The default head icon is used
        // as placeholder and on error, and a 10% size thumbnail is shown first.
        GlideImageLoader.with(context).load(url).dontAnimate().placeholder(R.mipmap.ic_my_head).error(R.mipmap.ic_my_head).thumbnail(0.1f).into(ivIcon);
        tvAccount.setText(manager.getSession().getLoginName());
        etNickName.setText(manager.getSession().getUserName());
        // Puts the cursor at the end of the name, or at 0 when the session has no user name.
        etNickName.setSelection((manager.getSession().getUserName() == null) ? 0 : manager.getSession().getUserName().length());
        // The caller must pass a SJYYGetRoleBean under "info", since its flags are read on the
        // next line.
        roleBean = (SJYYGetRoleBean) getIntent().getSerializableExtra("info");
        if (roleBean.isIsOwner()) {
            ivRoleStore.setImageResource(R.mipmap.ic_role_store_true);
        } else {
            ivRoleStore.setImageResource(R.mipmap.ic_role_store_false);
        }

        if (roleBean.isIsBrave()) {
            ivRoleSjyy.setImageResource(R.mipmap.ic_role_sjyy_true);
        } else {
            ivRoleSjyy.setImageResource(R.mipmap.ic_role_sjyy_false);
        }
    }


    /**
     * llIcon has no bound field; it is wired here only for its click.
     */
    @OnClick({R.id.ivBack, R.id.llIcon, R.id.llPassword, R.id.tvLogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                //昵称有修改时询问是否保存
                if (!etNickName.getText().toString().equals(manager.getSession().getUserName())) {
                    new android.app.AlertDialog.Builder(context)
                            .setTitle("昵称已经修改是否保存")
                            .setMessage("确定修改吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateUser();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isUpload) {
                                setResult(102);
                            }
                            finish();
                        }
                    }).show();
                } else {
                    if (isUpload) {
                        setResult(102);
                    }
                    finish();
                }

                break;
            case R.id.llIcon://上传相片
                // Picking an avatar starts only after the permission answer arrives in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                break;
            case R.id.llPassword:
                Intent intent = new Intent(context, SetPassWordNewActivity.class);
                startActivity(intent);
                break;
            case R.id.tvLogOut:
                new android.app.AlertDialog.Builder(context)
                        .setTitle("退出登录")
                        .setMessage("确定退出吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }


    /**
     * The push alias removal runs asynchronously and its callback only logs, so the local cleanup
     * and finish below do not wait for it.
     */
    private void logout() {
        String registerId = DbManager.getInstance().getSession().getGuid();
        if (!TextUtils.isEmpty(registerId)) {
            PushAgent.getInstance(context).deleteAlias(registerId, "ESL", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Logger.d("友盟别名注销isSuccess=" + isSuccess + ",message=" + message);
                }
            });
        }
        // Clears the remembered login flag, credentials and store fields in the "history"
        // preferences so the next start does not sign in again.
        SpUtil.put(context, "history", "rememberLogin", false);
        SpUtil.put(context, "history", "UserName", "");
        SpUtil.put(context, "history", "PassWord", "");
        SpUtil.put(context, "history", "StoresKey", "");
        SpUtil.put(context, "history", "StoresName", "");
        manager.clearJurisdictions();
        manager.clearSession();
        // Result 104 tells the caller the user logged out, as opposed to 102 for a profile change.
        setResult(104);
        finish();
    }


    //修改昵称
    private void updateUser() {
        // Sends only the edited nickname. Every outcome below finishes the screen, because this is
        // reached only from a leave prompt.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Login/SafeHome/LoginKey/UpdateUserInfo");
        Map<String, Object> params = new HashMap<>();
        params.put("UserName", etNickName.getText().toString());
        Call<BaseBean> call = server.getApiService().performAction(url, params);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A failed request still closes the screen, returning 102 only if the avatar was
                // changed earlier.
                if (!call.isCanceled()) {
                    hideLoading();
                    if (isUpload) {
                        setResult(102);
                    }
                    finish();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // On success the new name is saved into the session first, so later comparisons
                // against getUserName see it.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    Session session = manager.getSession();
                    session.setUserName(etNickName.getText().toString());
                    manager.saveSession(session);
                    isUpload = true;
                    showToast("修改成功!");
                    // 102 is returned here whether or not the avatar changed, because the nickname
                    // itself changed.
                    setResult(102);
                    finish();
                } else {
                    if (isUpload) {
                        setResult(102);
                    }
                    finish();
                    showToast("修改失败!");
                }
            }
        });
    }

    //存储头像路径
    private void updateUserPhoto(final String url1, final String imgPath) {
        // Second step of the avatar change: it records the uploaded file's server URL (url1) on
        // the user profile.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Login/SafeHome/LoginKey/UpdateUserInfoPhoto");
        Map<String, Object> params = new HashMap<>();
        params.put("ImgUrl", url1);
        Call<BaseBean> call = server.getApiService().performAction(url, params);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    Session session = manager.getSession();
                    // The session keeps the server URL, which init later expands through
                    // NetworkClient.
                    session.setImgUrl(url1);
                    manager.saveSession(session);
                    String s = "file://" + imgPath;
                    Logger.d(s);
                    GlideImageLoader.with(context).load(s).dontAnimate().thumbnail(0.1f).into(ivIcon);
                    // Marks the change so that leaving the screen returns 102.
                    isUpload = true;
                    showToast("头像修改成功！");
                } else {
                    showToast("头像修改失败！");
                }
            }
        });
    }

    //上传图片
    private void upload(final String imgPath) {
        // The loading view shown here is hidden in both callbacks and in updateUserPhoto's
        // callbacks.
        showLoading("图片上传中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "PageService/Upload/SafeHome/LoginKey/UploadImagesBase64");
        Map<String, Object> params = new HashMap<>();
        // imageUpList holds exactly the one Base64 image that onActivityResult just put in it.
        params.put("List", imageUpList);
        Call<ImageWrapResultsBean> call = server.getApiService().getImages(url, params);
        mRetrofitManager.enqueue(call, new Callback<ImageWrapResultsBean>() {
            @Override
            public void onFailure(Call<ImageWrapResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<ImageWrapResultsBean> call, Response<ImageWrapResultsBean> response) {
                hideLoading();
                // Success also needs at least one result item, because only the first item's file
                // URL is used.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    // The first result is cast to ImageBean to read the stored file's URL, which
                    // is passed on with the local path.
                    String image_original_1 = ((ImageBean) response.body().getResults().get(0)).getFileUrl();
                    updateUserPhoto(image_original_1, imgPath);
                } else {
                    showToast("头像修改失败！");
                    hideLoading();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //请求权限然后返回结果
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Only the first entry is checked, because the request asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // Limits the shared picker instance to one image, since the code only uses the
                // first selection.
                imagePicker.setSelectLimit(1);


                Intent intent = new Intent(context, ImageGridActivity.class);
                // Request code 103 is matched in onActivityResult along with the picker's result
                // code 1004.
                startActivityForResult(intent, 103);
            } else {
                // On denial the inherited getPermission is called with a message asking for
                // storage access.
                getPermission("请授权APP读取SD卡权限！");
            }
            return;
        }
        // Other request codes go to the base class unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code the picker returns with a selection, and 103 is the request code
        // used when opening it.
        if (resultCode == 1004 && data != null && requestCode == 103) {
            List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                final String imgPath = images.get(0).path;

                //图片转为Base64
                String snBitmap = BitmapUtils.compressImageToBase64(imgPath);

                ImageUpBean upBean = new ImageUpBean();
                upBean.setImage(snBitmap);

                // Clearing first makes each upload carry only the newest selection.
                imageUpList.clear();
                imageUpList.add(upBean);

                upload(imgPath);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the ivBack branch so the hardware back key asks about an unsaved nickname the
        // same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //如果输入的昵称有改变，可以不用点保存修改
            if (!etNickName.getText().toString().equals(manager.getSession().getUserName())) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle("昵称已经修改是否保存")
                        .setMessage("确定修改吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateUser();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isUpload) {
                            setResult(102);
                        }
                        finish();
                    }
                }).show();
            } else {
                if (isUpload) {
                    setResult(102);
                }
                finish();
            }
            // Returning true consumes the key, so the default back handling does not close the
            // screen before the dialog is answered.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
