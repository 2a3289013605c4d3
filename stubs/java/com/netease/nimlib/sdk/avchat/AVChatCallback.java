// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the answer to a video room request.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
