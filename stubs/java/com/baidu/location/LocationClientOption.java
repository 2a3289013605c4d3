// Plain stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location). Only the scan span and the
// address request change what the stand-in LocationClient does; the platform picks its own providers and
// accuracy, and its coordinates (WGS84) are passed on as given, whatever coordinate type is asked for.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    /** Below 1000 ms the client locates once per start(); from 1000 ms on it locates again every span. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }
}
