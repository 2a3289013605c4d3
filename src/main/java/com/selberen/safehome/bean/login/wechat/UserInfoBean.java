/*
 * Only the nickname from the reply has a field here.
 */
package com.selberen.safehome.bean.login.wechat;

/**
 * WeChat sns/userinfo reply.
 */
public class UserInfoBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
