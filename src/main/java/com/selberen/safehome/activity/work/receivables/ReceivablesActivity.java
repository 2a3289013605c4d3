/*
 * Shows a payment QR code for the current store and lets the user change the amount it carries. On
 * start, init asks for external-storage write permission. If granted, it encodes the price in
 * tvPrice and the store value from getJurisdictions().getBodyID() as JSON into a 600x600 QR image,
 * writes it to code.png in the pictures directory, and displays it. The set-price button opens
 * SetPriceActivity for a result, and a returned price rebuilds the same file. codeSaved records
 * whether the last write succeeded and decides what the save button does.
 */
package com.selberen.safehome.activity.work.receivables;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.PermissionUtils;
import com.selberen.safehome.util.QrCodeUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.HashMap;
import java.util.Map;

public class ReceivablesActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSetPrice)
    TextView tvSetPrice;
    @BindView(R.id.tvSaveCode)
    TextView tvSaveCode;
    @BindView(R.id.llRecord)
    LinearLayout llRecord;
    @BindView(R.id.ivCode)
    ImageView ivCode;

    /**
     * True only after createQrCode reports success; it stays false if permission is denied.
     */
    private boolean codeSaved;

    private void init() {
        // The price is read from tvPrice's current text, so the first code carries whatever the
        // layout shows at start.
        final Map<String, Object> map = new HashMap<>();
        map.put("price", tvPrice.getText().toString());
        map.put("store", manager.getJurisdictions().getBodyID());
        PermissionUtils.requestPermission(ReceivablesActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // Gson writes the map as a JSON object with keys price and store, and HashMap
                    // does not fix their order.
                    boolean b = QrCodeUtil.createQrCode(new Gson().toJson(map)
                            , 600
                            , 600
                            , BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)
                            , BitmapUtils.getPicturesDir() + "/code.png");
                    codeSaved = b;
                    if (b) {
                        ivCode.setImageBitmap(BitmapUtils.decodeSampledBitmap(BitmapUtils.getPicturesDir() + "/code.png"));
                    }
                } else {
                    getPermission("请授权APP读取SD卡权限！");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 103, sent by the set-price button, together with result 104 is handled; any
        // other result leaves the price and the code untouched.
        if (requestCode == 103 && resultCode == 104) {
            // 重新生成二维码
            tvPrice.setText(StringUtil2.formatTwoDecimals(data.getDoubleExtra("price", 0)));

            final Map<String, Object> map = new HashMap<>();
            map.put("price", tvPrice.getText().toString());
            map.put("store", manager.getJurisdictions().getBodyID());

            // Unlike init, no permission request precedes this write, and it overwrites the same
            // code.png.
            boolean b = QrCodeUtil.createQrCode(new Gson().toJson(map)
                    , 600
                    , 600
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)
                    , BitmapUtils.getPicturesDir() + "/code.png");
            codeSaved = b;
            if (b) {
                ivCode.setImageBitmap(BitmapUtils.decodeSampledBitmap(BitmapUtils.getPicturesDir() + "/code.png"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables);
        ButterKnife.bind(this);

        init();
    }

    @OnClick({R.id.ivBack, R.id.tvSaveCode, R.id.tvSetPrice, R.id.llRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSetPrice:
                startActivityForResult(new Intent(context, SetPriceActivity.class), 103);
                break;
            case R.id.tvSaveCode:
                // The image was already written when it was generated, so this only reports its
                // path. Otherwise it asks for permission again without regenerating the code.
                if (codeSaved) {
                    showToast("图片已保存至：" + BitmapUtils.getPicturesDir() + "/code.png");
                } else {
                    getPermission("请授权APP读取SD卡权限！");
                }
                break;
            case R.id.llRecord:
                startActivity(new Intent(context, RecordActivity.class));
                break;
        }
    }
}
