// Plain stand-in for the Baidu Map SDK's TextureMapView (com.baidu.mapapi.map): the MapView stand-in (a plain View
// keeping the map's overlays) under this name. It draws no zoom controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomControlsPosition(Point point) {
    }

    public void showZoomControls(boolean show) {
    }
}
