// Stands in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge): a small replacement written
// for this project. Receives an answer across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
