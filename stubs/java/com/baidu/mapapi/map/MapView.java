// Plain stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map): the SDK isn't served and renders through
// native code. This renderer stand-in is a plain View with a plain background; its BaiduMap keeps what the app
// puts on the map, for the screen's tests to read.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEFEBE3);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in runs no render loop, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
