/*
 * Shows one of two text documents picked by the "type" extra: 1 selects the disclaimer title and
 * its TypeID, any other value the service agreement and privacy policy. onCreate reads the extra,
 * sets up a scrollable text view and a back button, then getUserMessage posts the TypeID and puts
 * the returned contents into the text view.
 */
package com.selberen.safehome.activity.sys;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.CopyRightBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyrightActivity extends BaseActivity {

    /**
     * Looked up in onCreate before getUserMessage runs, so the response callback can write to it.
     */
    TextView textMessage;


    /**
     * Defaults to 0 when the extra is missing, which selects the agreement document.
     */
    int type = 0;

    private void getUserMessage() {
        showLoading();
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Base_Copyright/AndroidESLGovernment/LoginKey/GetCopyrightDetail");
        Map<String, Object> body = new HashMap<>();
        // The same type test as the title, so the title and the requested document always match.
        body.put("TypeID", type == 1 ? "ba1553b9-fa31-4cd3-ac63-7eca72e58e29" : "bade8f51-2b75-478e-bc90-6a355cb01463");

        Call<CopyRightBean> call = server.getApiService().getCopyRight(url, body);
        mRetrofitManager.enqueue(call, new Callback<CopyRightBean>() {
            @Override
            public void onFailure(Call<CopyRightBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
            }

            @Override
            public void onResponse(Call<CopyRightBean> call, Response<CopyRightBean> response) {
                if (response.code() == 200) {
                    try {

                        textMessage.setText(response.body().getResults().getCopyright().getContents());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(parseError(e));
                    }
                } else {
                    // Uses the server's message when a body was parsed, otherwise the HTTP reason
                    // phrase.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_copyright);

        type = getIntent().getIntExtra("type", 0);

        textMessage = (TextView) findViewById(R.id.textMessage);
        // Lets long contents scroll inside the TextView itself.
        textMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageView backView = (ImageView) findViewById(R.id.ivBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);

        tvTitle.setText(type == 1 ? "免责声明" : "服务协议与隐私权政策");

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Started last, after textMessage exists and the title is set.
        getUserMessage();
    }


}
