// Plain stand-in for the Baidu Map SDK's Stroke (com.baidu.mapapi.map): an outline's width and colour.
package com.baidu.mapapi.map;

public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
