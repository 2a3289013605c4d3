/*
 * Shows one task's details, fetched by the "id" extra, and lets the user sign up for it. onCreate
 * binds the views and styles the status bar, then init checks the id and calls http. The http
 * response fills the labels and picks whether tvSubmit or btnNothing is shown. A tap on tvSubmit
 * disables it and calls submit, which posts the same id as "TaskID". On success a dialog's confirm
 * button sets RESULT_OK and finishes, which the list screen uses to reload.
 */
package com.selberen.safehome.activity.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.CommonTaskBean;
import com.selberen.safehome.bean.task.TaskDetailBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTaskCount)
    TextView tvTaskCount;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.btnNothing)
    Button btnNothing;
    /**
     * Set once by init from the intent. It is sent as "Guid" by http and as "TaskID" by submit,
     * and is never empty once init gets past its check.
     */
    private String id;

    /**
     * Posts the task id with a header built from the session key, app version code and client
     * version. The response handler changes nothing when the body is null.
     */
    private void http() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetsjyyDetails");


        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("" + manager.getSession().getKey());
        headerBean.setVersion("" + AppUtils.getVersionCode(context));
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", headerBean);
        map.put("Guid", id);


        Call<TaskDetailBean> call = server.getApiService().getTaskDetail(url, map);
        mRetrofitManager.enqueue(call, new Callback<TaskDetailBean>() {
            @Override
            public void onResponse(Call<TaskDetailBean> call, Response<TaskDetailBean> response) {
                hideLoading();
                TaskDetailBean bean = response.body();
                if (bean != null) {
                    TaskDetailBean.ResultsBean resultsBean = bean.getResults();
                    // Each of the state codes "3", "5", "6", "7" and "10" picks a label for
                    // tvTaskCount. Only "3" can leave tvSubmit visible. For any other code the
                    // label and tvSubmit keep whatever state they already had.
                    if ("3".equals(resultsBean.getTaskState())) {

                        tvSubmit.setVisibility(View.VISIBLE);
                        tvTaskCount.setText("报名中");

                        // Zero shows the sign-up view. Any other value hides and disables tvSubmit
                        // and shows btnNothing in its place.
                        if (resultsBean.getRegisted() == 0) {
                            tvSubmit.setText("报名中");
                            btnNothing.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            btnNothing.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                            tvSubmit.setEnabled(false);
                        }
                    } else if ("5".equals(resultsBean.getTaskState())) {
                        tvTaskCount.setText("工作中");
                        tvSubmit.setVisibility(View.GONE);
                    } else if ("6".equals(resultsBean.getTaskState())) {
                        tvTaskCount.setText("审核中");
                        tvSubmit.setVisibility(View.GONE);
                    } else if ("7".equals(resultsBean.getTaskState())) {
                        tvTaskCount.setText("已结束");
                        tvSubmit.setVisibility(View.GONE);
                    } else if ("10".equals(resultsBean.getTaskState())) {
                        tvTaskCount.setText("已关闭");
                        tvSubmit.setVisibility(View.GONE);
                    }
                    // These fields are filled whatever the state. A null value from a getter shows
                    // as the text "null" through string concatenation.
                    tvDate.setText("发布时间" + resultsBean.getCreateTime());

                    tvTaskName.setText("任务名称 " + resultsBean.getTaskName());
                    tvType.setText("任务类型：" + resultsBean.getTypeName());
                    tvDetail.setText(resultsBean.getTaskDetailed());
                    tvStartDate.setText("开始时间：" + resultsBean.getTaskStart());
                    tvEndDate.setText("结束时间：" + resultsBean.getTaskEnd());
                    tvPoints.setText("积分奖励：" + resultsBean.getFraction());
                    tvPeopleCount.setText("报名人数：" + resultsBean.getJoinNumber());


                }
            }

            @Override
            public void onFailure(Call<TaskDetailBean> call, Throwable t) {
                // A canceled call returns before hideLoading, so no error toast appears.
                if (call.isCanceled()) {
                    return;
                }

                hideLoading();
                showToast(parseError(t));
            }
        });
    }

    /**
     * A missing or empty "id" shows a toast and closes the screen. The return stops http from
     * being sent with no id.
     */
    private void init() {
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据出错");
            finish();
            return;
        }
        http();
    }

    /**
     * Sends the sign-up request. The caller has already disabled tvSubmit, so repeated taps can't
     * send it twice. Only the failure paths turn the view back on.
     */
    private void submit() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/AddsjyyPersonal");


        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("" + manager.getSession().getKey());
        headerBean.setVersion("" + AppUtils.getVersionCode(context));
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", headerBean);
        map.put("TaskID", id);
        Call<CommonTaskBean> call = server.getApiService().submitTask(url, map);
        mRetrofitManager.enqueue(call, new Callback<CommonTaskBean>() {
            @Override
            public void onResponse(Call<CommonTaskBean> call, Response<CommonTaskBean> response) {
                hideLoading();
                // Success needs HTTP 200 and a body status of 0. The else branch falls back to a
                // fixed message when there is no body.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    // If building or showing the dialog throws, the same results text is shown as
                    // a toast instead. The screen then stays open with tvSubmit still disabled.
                    try {
                        new AlertDialog.Builder(context)
                                .setMessage(response.body().getResults())
                                .setCancelable(true)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    // RESULT_OK is set before finish so the list screen, which
                                    // opened this one with request code 1001, reloads its rows.
                                    public void onClick(DialogInterface dialog, int id) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(response.body().getResults());
                    }
                } else {
                    showToast(response.body() != null ? response.body().getErrorMsg() : "报名失败请重试");
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<CommonTaskBean> call, Throwable t) {
                // tvSubmit is re-enabled and the fixed toast shown before the cancel check, so
                // this happens for canceled calls too. A call that is not canceled also shows the
                // parsed error.
                tvSubmit.setEnabled(true);

                ToastUtils.showShort("报名失败请重试");

                if (call.isCanceled()) {
                    return;
                }

                hideLoading();
                showToast(parseError(t));
            }
        });
    }

    /**
     * The three bound views share this handler. btnNothing is given no action, and tvSubmit
     * disables itself before submit runs.
     */
    @OnClick({R.id.tvSubmit, R.id.ivBack, R.id.btnNothing})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNothing:
                break;
            case R.id.tvSubmit:
                tvSubmit.setEnabled(false);
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before init, because
        // the http callbacks write to the bound views.
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        init();
    }

}
