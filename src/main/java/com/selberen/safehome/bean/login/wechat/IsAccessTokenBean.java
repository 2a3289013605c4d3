package com.selberen.safehome.bean.login.wechat;

/**
 * WeChat sns/auth reply: errcode 0 means the access token is still valid.
 */
public class IsAccessTokenBean {

    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
