/*
 * Creates a new Baidu location client on each start, asks for a single high-accuracy fix with
 * address in bd09ll coordinates, and passes the first result to the callback. The callback is read
 * when the result arrives, so it must be set by then or the result is dropped.
 */
package com.selberen.safehome.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 单次定位：开始定位后，拿到第一次定位结果即停止，并在主线程回调
 */
public class LocationHelper {

    public interface Callback {
        void onLocation(BDLocation location);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startLocation(Context context) {
        final LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 requests one location instead of periodic updates.
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The listener is removed and the client stopped before the callback runs, so
                // later results never reach it.
                client.unRegisterLocationListener(this);
                client.stop();
                if (callback != null) {
                    callback.onLocation(location);
                }
            }
        });
        client.start();
    }
}
