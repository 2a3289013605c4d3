// Plain stand-in for the Baidu Location SDK's BDLocation (com.baidu.location): one fix as the stand-in
// LocationClient builds it from the Android platform's location. Without a fix the coordinates are
// Double.MIN_VALUE and the type is TypeServerError, as the SDK reports a failed location.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String time;
    private final String addrStr;
    private final int locType;

    BDLocation(Location fix, String addrStr) {
        this.addrStr = addrStr;
        latitude = fix == null ? Double.MIN_VALUE : fix.getLatitude();
        longitude = fix == null ? Double.MIN_VALUE : fix.getLongitude();
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(fix == null ? System.currentTimeMillis() : fix.getTime()));
        locType = fix == null ? TypeServerError
                : LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The fix's time as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    /** The platform Geocoder's address line for the fix, or null when none was asked for or found. */
    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return locType;
    }
}
