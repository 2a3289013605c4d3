package com.selberen.safehome.bean.login.wechat;

/**
 * WeChat sns/oauth2/access_token reply; field names are WeChat's JSON keys.
 */
public class AccessTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
