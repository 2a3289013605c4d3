// Plain stand-in for the Baidu Map SDK's PolygonOptions (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only points, stroke and fill colour; the SDK also takes zIndex.
 */
public class PolygonOptions extends OverlayOptions {

    private List<LatLng> points = new ArrayList<>();
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Polygon(points, stroke, fillColor);
    }
}
