/*
 * Shows one assigned task, chosen by the "id" intent extra. init reads the id and calls http.
 * http's callback fills the text views and decides, from the task state and flags, whether
 * tvSubmit or btnNothing is shown. It also calls getPath, which draws the recorded GPS track for
 * the task's time window on the Baidu map. An enabled tvSubmit calls submit with action 2 (start)
 * or 3 (end). After the reply dialog is confirmed, a start also launches PatrolService with
 * countDownTime; both actions set RESULT_OK and close. The device location is centred on the map
 * as fixes arrive, and the map view receives the activity's pause, resume and destroy calls.
 */
package com.selberen.safehome.activity.task;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.CommonTaskBean;
import com.selberen.safehome.bean.task.MineTaskDetailBean;
import com.selberen.safehome.bean.task.TaskPathBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.service.PatrolService;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.LocationHelper;
import com.selberen.safehome.util.MapUtils;
import com.selberen.safehome.util.ClientVersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class MineTaskDetailActivity extends BaseActivity {

    /**
     * Task Guid from the intent extra "id". It is checked in init and sent as "Guid" by both http
     * and submit.
     */
    private String id;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvTaskCount)
    TextView tvTaskCount;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.btnNothing)
    Button btnNothing;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.tvCheckManage)
    TextView tvCheckManage;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * Taken from mapView in init; getPath's callback centres and draws on it, and the location
     * callback moves it.
     */
    private BaiduMap baiduMap;
    /**
     * Seconds value from the detail response. After a confirmed start it is passed to
     * PatrolService as the "time" extra; it stays 0 if the detail never loaded.
     */
    private int countDownTime;


    /**
     * Only the back arrow is routed here; it closes the screen without setting a result.
     */
    @OnClick(R.id.ivBack)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Asks the GPS server for the user's track between beginTime and end; its URL comes from
     * ServerConfig's GPS base, not from buildServiceUrl. On two or more points the map centres at
     * zoom 16 on the first point and a polyline is drawn through all points in order. With zero or
     * one point, or a null body, nothing is drawn.
     */
    private void getPath(String beginTime, String end) {
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        map.put("BeginTime", beginTime);
        map.put("StarTime", beginTime);
        map.put("StartTime", beginTime);
        map.put("EndTime", end);
        map.put("UserInfoId", manager.getSession().getGuid());

        Call<TaskPathBean> call = server.getApiService().getTaskPath(ServerConfig.getInstance().getGpsUrl() + "api/gps/GetUserInTrajectorys", map);
        mRetrofitManager.enqueue(call, new Callback<TaskPathBean>() {
            @Override
            public void onResponse(Call<TaskPathBean> call, Response<TaskPathBean> response) {
                hideLoading();
                List<TaskPathBean.ResultsBean> results = response.body() != null ? response.body().getResults() : null;
                if (results != null && results.size() >= 2) {
                    // Coordinates arrive as strings and are parsed with Double.parseDouble.
                    LatLng latLng = new LatLng(Double.parseDouble(results.get(0).getLatitude()), Double.parseDouble(results.get(0).getLongitude()));
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(latLng).zoom(16).build());
                    baiduMap.setMapStatus(mapStatusUpdate);
                    List<LatLng> points = new ArrayList<>();
                    for (TaskPathBean.ResultsBean l : results) {
                        points.add(new LatLng(Double.parseDouble(l.getLatitude()), Double.parseDouble(l.getLongitude())));
                    }
                    // Width 13 and ARGB colour 0xAA0D0552, whose alpha byte 0xAA is 170 of 255, so
                    // the line is partly see-through.
                    PolylineOptions overlay = new PolylineOptions().width(13).color(0xAA0D0552).points(points);
                    baiduMap.addOverlay(overlay);
                }
            }

            @Override
            public void onFailure(Call<TaskPathBean> call, Throwable t) {
                // A cancelled call stays silent; only a real failure hides the loader and toasts
                // the parsed error.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Loads the task detail by Guid, then lays out the screen by task state. States "3"/"5", "6",
     * "7" and "10" each get their own branch; any other state only disables tvSubmit. The fields
     * shared by all states are filled after the branch.
     */
    private void http() {
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetsjyyPersonalDetails");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        map.put("Guid", id);

        Call<MineTaskDetailBean> call = server.getApiService().getMineTaskDetail(url, map);
        mRetrofitManager.enqueue(call, new Callback<MineTaskDetailBean>() {
            @Override
            public void onResponse(Call<MineTaskDetailBean> call, Response<MineTaskDetailBean> response) {
                hideLoading();
                MineTaskDetailBean bean = response.body();
                if (bean != null) {
                    // Stored before layout so that a later start in submit can hand it to
                    // PatrolService.
                    countDownTime = bean.getResults().getSecond();
                    MineTaskDetailBean.ResultsBean results = bean.getResults();
                    MineTaskDetailBean.ResultsBean.TaskBean task = results.getTask();
                    // The track request is sent for every state, using the task's own start and
                    // end times.
                    getPath(task.getTaskStart(), task.getTaskEnd());
                    // Workable states: the review rows are hidden, and the buttons follow the
                    // EnableStartWork and EnableEndWork flags.
                    if ("3".equals(task.getTaskState()) || "5".equals(task.getTaskState())) {
                        tvDate.setVisibility(View.GONE);
                        tvCheckDate.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        tvCheckManage.setVisibility(View.GONE);
                        tvTaskCount.setText(results.getPerStatusName());
                        // With both flags 0, the plain btnNothing is shown and tvSubmit hidden.
                        // Its label follows TaskType: "1" gets the start-work text, and any other
                        // value the end-work text.
                        if (results.getEnableEndWork() == 0 && results.getEnableStartWork() == 0) {
                            if ("1".equals(results.getTaskType())) {
                                btnNothing.setText("开始工作");
                            } else {
                                btnNothing.setText("结束工作");
                            }
                            btnNothing.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                        }
                        // Start allowed: a tap first checks fine location permission. submit(2)
                        // runs from both onFinish and onGuarantee, while onDeny and onClose do
                        // nothing.
                        if (results.getEnableStartWork() == 1) {
                            btnNothing.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setEnabled(true);
                            tvSubmit.setText("开始工作");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HiPermission.create(context).checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionCallback() {
                                        @Override
                                        public void onDeny(String s, int i) {
                                        }

                                        @Override
                                        public void onClose() {
                                        }

                                        @Override
                                        public void onFinish() {
                                            submit(2);
                                        }

                                        @Override
                                        public void onGuarantee(String s, int i) {
                                            submit(2);
                                        }
                                    });
                                }
                            });
                        }
                        // Checked after the start flag. If both flags are 1, this block overwrites
                        // tvSubmit's text and listener, so the end action (3) wins.
                        if (results.getEnableEndWork() == 1) {
                            tvSubmit.setEnabled(true);
                            btnNothing.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setText("结束工作");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submit(3);
                                }
                            });
                        }
                    } else if ("6".equals(task.getTaskState())) {
                        tvDate.setVisibility(View.GONE);
                        tvCheckDate.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        tvCheckManage.setVisibility(View.GONE);
                        btnNothing.setVisibility(View.GONE);
                        tvSubmit.setVisibility(View.VISIBLE);

                        if ("5".equals(results.getTaskType())) {
                            tvDate.setVisibility(View.VISIBLE);
                            tvCheckDate.setVisibility(View.VISIBLE);
                            view1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            tvCheckManage.setVisibility(View.VISIBLE);
                            tvDate.setText("发布时间 " + task.getCreateTime());
                            tvCheckDate.setText("审核时间：" + results.getApproveTime());
                            tvCheckManage.setText("审核通过：" + results.getApproveStr());
                            tvTaskCount.setText("+" + task.getFraction());
                            tvSubmit.setEnabled(false);
                            tvSubmit.setText("已审核");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                        } else {
                            tvTaskCount.setText(results.getPerStatusName());
                            tvSubmit.setEnabled(false);
                            tvSubmit.setText("工作审核中");
                        }
                    } else if ("7".equals(task.getTaskState())) {
                        btnNothing.setVisibility(View.GONE);
                        tvSubmit.setVisibility(View.VISIBLE);
                        tvDate.setVisibility(View.VISIBLE);
                        tvCheckDate.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        tvCheckManage.setVisibility(View.VISIBLE);
                        tvDate.setText("发布时间 " + task.getCreateTime());
                        tvCheckDate.setText("审核时间：" + results.getApproveTime());
                        if ("1".equals(results.getApproveState())) {
                            tvCheckManage.setText("审核通过：" + "待审核");
                        } else if ("2".equals(results.getApproveState())) {
                            tvCheckManage.setText("审核通过：" + "通过");
                        } else if ("3".equals(results.getApproveState())) {
                            tvCheckManage.setText("审核通过：" + "驳回");
                        } else {
                            tvCheckManage.setText("审核通过：" + "待审核");
                        }
                        tvTaskCount.setText("+" + task.getFraction());
                        tvSubmit.setEnabled(false);
                        tvSubmit.setText("已审核");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    } else if ("10".equals(task.getTaskState())) {
                        tvDate.setVisibility(View.GONE);
                        tvCheckDate.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        tvCheckManage.setVisibility(View.GONE);
                        tvTaskCount.setText(results.getPerStatusName());
                        tvSubmit.setEnabled(false);
                        tvSubmit.setText("已关闭");
                    } else {
                        tvSubmit.setEnabled(false);
                    }
                    tvDetail.setText(task.getTaskDetailed());
                    tvTaskName.setText("任务名称：" + task.getTaskName());
                    tvType.setText("任务类型：" + task.getTypeName());
                    tvStartDate.setText("开始打卡时间：" + results.getStartTime());
                    tvEndDate.setText("结束打卡时间：" + results.getEndTime());
                }
            }

            @Override
            public void onFailure(Call<MineTaskDetailBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * An empty or missing id toasts and closes before any request is made. Otherwise the detail
     * request is queued, then the map is taken and location updates started. An exception during
     * location setup is printed, and the screen runs on without live location.
     */
    private void init() {
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据出错");
            finish();
            return;
        }
        http();

        baiduMap = mapView.getMap();
        try {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.setCallback(location -> {
                // Invalid fixes are logged and skipped, so the map keeps its current position.
                if (MapUtils.isInvalidLocation(location)) {
                    LogUtils.a("定位错误");
                    return;
                }
                MapUtils.showLocation(baiduMap, new LatLng(location.getLatitude(), location.getLongitude()), true);
            });
            locationHelper.startLocation(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends Action 2 or 3 for this task. tvSubmit is disabled at once to block repeat taps. It is
     * enabled again only on a non-success reply or a call failure; after success the screen closes
     * once the dialog is confirmed.
     */
    private void submit(final int action) {
        tvSubmit.setEnabled(false);
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/UpdatejyyPersonalState");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        map.put("Guid", id);
        map.put("Action", action);
        Call<CommonTaskBean> call = server.getApiService().updateTask(url, map);
        mRetrofitManager.enqueue(call, new Callback<CommonTaskBean>() {
            @Override
            public void onResponse(Call<CommonTaskBean> call, Response<CommonTaskBean> response) {
                hideLoading();
                // Success needs HTTP 200 and body status 0; the server's Results text then appears
                // in a dialog.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    try {
                        new AlertDialog
                                .Builder(context)
                                .setMessage(response.body().getResults())
                                .setCancelable(true)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only a start launches PatrolService, carrying the
                                        // countdown seconds. Both actions then return RESULT_OK to
                                        // the caller and close.
                                        if (action == 2) {
                                            Intent intent = new Intent(context, PatrolService.class);
                                            intent.putExtra("time", countDownTime);
                                            startService(intent);
                                        }
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                })
                                .create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(response.body().getResults());
                    }
                } else {
                    // Non-success shows the server's message, or the fallback text when the body
                    // is null, and lets the user retry.
                    showToast(response.body() != null ? response.body().getResults() : "失败请重试");
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<CommonTaskBean> call, Throwable t) {
                // The button is re-enabled and a generic toast shown even for a cancelled call.
                // The parsed-error toast follows only for a real failure.
                tvSubmit.setEnabled(true);
                ToastUtils.showShort("失败请重试");
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }


    /**
     * ButterKnife.bind must follow setContentView so the views exist. init runs last because it
     * reads mapView and writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_task_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        init();
    }

    /**
     * MapView gets the activity's lifecycle forwarded here and in onResume and onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
