package com.selberen.safehome.util.nim;

/**
 * 云信账号: the NIM account this app is logged in with, set on the NIM login.
 */
public class AccountHelper {

    private static String account;

    public static void setAccount(String account) {
        AccountHelper.account = account;
    }

    public static String getCurrentAccount() {
        return account;
    }
}
