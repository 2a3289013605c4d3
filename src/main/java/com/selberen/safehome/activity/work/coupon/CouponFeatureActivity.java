/*
 * Lets the user edit the featured entries of a coupon, received as the serializable "list" extra
 * and shown through FeatureAdapter. A footer row appends a blank entry, tapping a row picks one
 * image for it, and a long press deletes it; each change edits mList and is then pushed to the
 * adapter. tvAdd checks every entry and, if all pass, returns mList with result code 102. The back
 * icon and the back key both ask before closing without returning the list. mPosition carries the
 * tapped row from onClick to onActivityResult.
 */
package com.selberen.safehome.activity.work.coupon;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.FeatureAdapter;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.util.PermissionUtils;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponFeatureActivity extends BaseActivity implements  BaseListAdapter.OnRowClickListener, BaseListAdapter.OnItemLongClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * llAdd has no BindView annotation. init assigns it from the footer, which is inflated
     * separately from the activity layout.
     */
    LinearLayout llAdd;

    private View footer;
    private FeatureAdapter mAdapter;
    private List<CouponBean.FeaturedsBean> mList;
    /**
     * Index of the row whose image is being chosen. It is the only link between the tap and the
     * image that comes back later.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_feature);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // Every add, remove and image update below edits this list and then hands it to the
        // adapter again.
        mList = (List<CouponBean.FeaturedsBean>) getIntent().getSerializableExtra("list");

        mAdapter = new FeatureAdapter(context);
        mAdapter.setRowClickListener(this);
        mAdapter.setItemLongClickListener(this);
        listView.setAdapter(mAdapter);
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        // Inflated without a parent because addFooterView attaches it later, placing the add row
        // below all data rows.
        footer = getLayoutInflater().inflate(R.layout.item_feature_footer, null);
        llAdd = (LinearLayout) footer.findViewById(R.id.llAdd);
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context).setTitle("添加推荐").setMessage("确定创建吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The new entry starts blank, so the tvAdd check rejects it until
                                // it has a description and an image.
                                CouponBean.FeaturedsBean bean = new CouponBean.FeaturedsBean();
                                mList.add(bean);
                                mAdapter.setDataList(mList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });
        listView.addFooterView(footer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == 103) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Only the first picked image is used, matching the limit of 1 set before the
                    // picker opens. Its path becomes the url of the row saved in mPosition.
                    String imagePath = images.get(0).path;
                    mList.get(mPosition).setUrl(imagePath);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // finish runs only if the user confirms, and this path never calls setResult, so
                // no edited list is handed back.
                new AlertDialog.Builder(context).setTitle("是否放弃修改").setMessage("确定放弃吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.tvAdd:
                // Entries are checked in order, and the first failure stops with a 1-based item
                // number. For example, with three entries where the second has a description but
                // neither url nor imageUrl, the message names item 2 and nothing is returned. An
                // empty list passes straight through.
                for (int i = 0; i < mList.size(); i++) {
                    if (StringUtil2.isBlank(mList.get(i).getDescribe())) {
                        showToast("第" + (i + 1) + "项缺少标题！");
                        return;
                    } else if (StringUtil2.isBlank(mList.get(i).getUrl()) && StringUtil2.isBlank(mList.get(i).getImageUrl())) {
                        showToast("第" + (i + 1) + "项缺少图片！");
                        return;
                    }
                }
                // The caller reads back result code 102 and the "list" extra. The cast holds
                // because mList itself came from getSerializableExtra.
                setResult(102, new Intent().putExtra("list", (Serializable) mList));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Saved before the permission request because the picker result arrives later, in
        // onActivityResult, which gets no position of its own.
        mPosition = position;
        PermissionUtils.requestPermission(CouponFeatureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // The picker is a shared instance, so the one-image limit is set again
                            // on each tap.
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(context, ImageGridActivity.class);
                            startActivityForResult(intent, 103);
                        } else {
                            // Without the storage permission no picker opens, and the row keeps
                            // its current image.
                            getPermission("请授权APP读取SD卡权限！");
                        }
                    }
                });
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        new AlertDialog.Builder(context).setTitle("是否要删除？").setMessage("确定删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Removes the row captured at long-press time, and only after the user
                        // confirms.
                        mList.remove(position);
                        mAdapter.setDataList(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted and true is returned, so the system does not finish the
        // activity itself; the same dialog as the back icon decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(context).setTitle("是否放弃修改").setMessage("确定放弃吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
