// Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.sdk:push), the answer to PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
