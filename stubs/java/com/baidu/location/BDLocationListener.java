// Plain stand-in for the Baidu Location SDK's BDLocationListener (com.baidu.location): the SDK isn't served and
// needs native code, so LocationClient here reports the Android platform's fixes to this listener.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
