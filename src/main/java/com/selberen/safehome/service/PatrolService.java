/*
 * Reports the user's position to the server for a limited time. onStartCommand replaces the static
 * LocationClient, registers a fresh MyLocationListener, configures it in InitLocation and starts
 * it. It then starts a countdown of the "time" extra in seconds; when the countdown ends, the
 * service stops itself, and onDestroy unregisters the listener and stops the client. Each valid
 * fix, arriving about every 60 seconds, is posted with the session guid, a header and the stored
 * table name to the GPS endpoint.
 */
package com.selberen.safehome.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 轨迹服务
 */
public class PatrolService extends Service {
    private Context context;
    protected RetrofitManager mRetrofitManager;
    //声明mlistener对象，定位监听器
    public MyLocationListener mMyLocationListener;
    /**
     * Static, so one client is shared across instances and replaced on every start command.
     */
    public static LocationClient mLocationClient = null;
    /**
     * The interval between location requests in milliseconds, here 60,000, which is one minute.
     */
    private int scanSpan = 1000 * 60;
    /**
     * The run time in seconds, taken from the "time" extra.
     */
    private int leaveTime;  //时间
    private CountDownTimer countDown;



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mRetrofitManager = new RetrofitManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("TrajectoryService --> onDestroy+++++");
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mLocationClient.stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives 0, which makes the countdown finish almost at
        // once and stop the service.
        leaveTime = intent != null ? intent.getIntExtra("time", 0) : 0;
        Logger.d("TrajectoryService --> onStartCommand+++++");
        // The running client is stopped before a new one replaces the static field, so repeated
        // starts do not leave two clients requesting fixes.
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();

        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        mMyLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(mMyLocationListener);
        //配置定位SDK参数
        InitLocation();
        //开始定位
        mLocationClient.start();
        //开始计时
        startCountDown(leaveTime);
        // START_STICKY lets the system restart the service after it is killed, with a null intent,
        // which the check above turns into a zero run time.
        return START_STICKY;
    }

    /**
     * 倒计时开启
     */
    private void startCountDown(final int time) {
        // Cancelling the previous timer makes each start command restart the countdown rather than
        // add a second timer.
        if (countDown != null) {
            countDown.cancel(); // a new start gives the time anew
        }
        // The duration is time * 1000 as an int, so 3600 seconds gives 3,600,000 ms. Ticks every
        // 10 s do nothing, and only onFinish matters.
        countDown = new CountDownTimer(time * 1000, 1000 * 10) {
            @Override
            public void onTick(long arg0) {

            }

            @Override
            public void onFinish() {
                // stopSelf leads to onDestroy, which stops location updates.
                stopCurrentService();
            }
        };
        countDown.start();
    }

    /**
     * 停止服务
     */
    private void stopCurrentService() {
        stopSelf();
    }

    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("gcj02");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(scanSpan);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，是否需要地址信息


        option.setIsNeedAltitude(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedAddress(true);
        // The options take effect only when set before mLocationClient.start() in onStartCommand.
        mLocationClient.setLocOption(option);
    }

    /*
     * 实现定位监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes are rejected when null, when they still hold the Double.MIN_VALUE sentinel or
            // when either coordinate is exactly 0.
            if (location != null
                    && location.getLatitude() != Double.MIN_VALUE
                    && location.getLongitude() != Double.MIN_VALUE
                    && location.getLatitude() != 0
                    && location.getLongitude() != 0) {

                HeaderBean header = new HeaderBean();
                // Concatenating with "" turns a null key into the string "null".
                header.setLoginKey(DbManager.getInstance().getSession().getKey() + "");
                header.setVersion(AppUtils.getVersionCode(context) + "");
                header.setClientVersion(ClientVersionUtil.getClientVersion());

                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("Guid", DbManager.getInstance().getSession().getGuid());
                queryMap.put("Header", header);
                queryMap.put("Longitude", location.getLongitude());
                queryMap.put("Latitude", location.getLatitude());
                queryMap.put("CoordinateAddress", location.getAddrStr());
                queryMap.put("CoordinateTime", location.getTime());
                // The table name comes from shared preferences under "userTable", with an empty
                // string as the default.
                queryMap.put("TableName",  SPUtils.getInstance().getString("userTable",""));

                // The endpoint path is appended to the configured GPS base URL, and the call
                // reuses the SJYYGetRoleBean response type.
                Call<SJYYGetRoleBean> call = NetworkClient.getInstance().getApiService().getSjyyRole(ServerConfig.getInstance().getGpsUrl() + "api/gps/SocielAddUserInfoTrajectory", queryMap);
                mRetrofitManager.enqueue(call, new Callback<SJYYGetRoleBean>() {
                    @Override
                    public void onFailure(Call<SJYYGetRoleBean> call, Throwable t) {
                        // Failed uploads are dropped; that fix is not retried and the next fix
                        // arrives after scanSpan.
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(Call<SJYYGetRoleBean> call, Response<SJYYGetRoleBean> response) {
                        // Success requires both HTTP 200 and status 0. Otherwise the toast shows
                        // the body's msg, or the HTTP message when there is no body.
                        if (response.code() == 200 && response.body().getStatus() == 0) {
                            //执行成功

                        } else {
                            ToastUtils.showLong("" + (response.body() != null ? response.body().getMsg() : response.message()));
                        }
                    }
                });


            } else {
                // Only a server-side location error produces a user-visible toast; any other
                // failure is just logged.
                if (location != null && location.getLocType() == BDLocation.TypeServerError) {
                    Toast.makeText(context, "服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。", Toast.LENGTH_LONG).show();
                }
                Logger.d("定位失败");
            }
        }
    }
}
