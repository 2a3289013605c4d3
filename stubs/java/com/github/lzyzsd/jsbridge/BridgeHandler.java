// Stands in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge): a small replacement written
// for this project. Answers a call from the page; callback sends the answer back to it.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
