// Plain stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map): an image for a marker or an info
// window. The stand-in map draws no overlays, so it keeps the image's source: the view or the resource id.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {

    private final View view;
    private final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }

    /** The view it was made from (fromView), else null. */
    public View getView() {
        return view;
    }

    /** The drawable it was made from (fromResource), else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
