package com.selberen.safehome.util.nim;

import com.blankj.utilcode.util.SPUtils;

/**
 * 云信登录信息: the NIM account and token of the last NIM login, kept on the phone.
 */
public class LoginPrefs {

    private static final String KEY_ACCOUNT = "nim_account";
    private static final String KEY_TOKEN = "nim_token";

    public static void saveAccount(String account) {
        SPUtils.getInstance().put(KEY_ACCOUNT, account);
    }

    public static void saveToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static String getAccount() {
        return SPUtils.getInstance().getString(KEY_ACCOUNT, "");
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }
}
