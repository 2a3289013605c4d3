// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the result of a request, handed to the callback on the main thread.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {

    private final T result;

    AbortableFuture(T result) {
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        NimServer.post(() -> callback.onSuccess(result));
    }
}
