package com.selberen.safehome.bean.nim;

/**
 * A video-room member shown on screen: its NIM account and the index of its view slot.
 */
public class MemberBean {

    private String account;
    private int num;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
