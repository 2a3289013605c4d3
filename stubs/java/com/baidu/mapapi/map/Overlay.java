// Plain stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map): something on the map (Marker, Polyline,
// Polygon).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
