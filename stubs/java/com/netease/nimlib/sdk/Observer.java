// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// an observer of the service's events.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
