/*
 * Helpers for a Baidu map: one treats only GPS or network fixes as usable, one marks the current
 * position and optionally centres there, and one adds a typed marker carrying extra data.
 */
package com.selberen.safehome.util;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.selberen.safehome.R;

/**
 * 地图工具
 */
public class MapUtils {

    /** 标记图标，按类型：0 警员，1 勇士，2 入户，3 社区网格员 */
    private static final int[] MARKER_ICONS = {R.mipmap.ic_map_police, R.mipmap.ic_map_brave,
            R.mipmap.ic_map_indoor, R.mipmap.ic_map_grid};

    /** 没有定位结果（GPS 或网络定位）即为无效 */
    public static boolean isInvalidLocation(BDLocation location) {
        // Every other location type, including failures and null, counts as invalid.
        return location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                && location.getLocType() != BDLocation.TypeNetWorkLocation);
    }

    /** 在地图上标出当前位置，moveTo 为 true 时把地图移到该位置 */
    public static void showLocation(BaiduMap map, LatLng latLng, boolean moveTo) {
        // Each call adds a new overlay and leaves earlier ones in place, so repeated calls stack
        // location markers.
        map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location)));
        if (moveTo) {
            // Zoom 17 is a close street-level view centred on the position.
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(latLng).zoom(17).build()));
        }
    }

    /** 添加一个带附加信息的标记，type 见 MARKER_ICONS */
    public static void addMarker(BaiduMap map, LatLng latLng, Bundle extraInfo, int type) {
        // type indexes MARKER_ICONS, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. extraInfo rides on the marker for click handling to read
        // back.
        map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(MARKER_ICONS[type]))
                .extraInfo(extraInfo));
    }
}
