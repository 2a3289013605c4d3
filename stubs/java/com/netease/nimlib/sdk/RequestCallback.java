// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the answer to a request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
