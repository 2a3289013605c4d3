// Plain stand-in for the Baidu Map SDK's LatLng (com.baidu.mapapi.model): the SDK isn't served and its map needs
// native code. A point on the map.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
