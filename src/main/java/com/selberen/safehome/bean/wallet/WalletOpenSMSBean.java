/*
 * Holds condition_fail, return_code and return_msg with pass-through getters and setters. The
 * fields and types are the same as in WithdrawBean, and return_code reads 0 until set.
 */
package com.selberen.safehome.bean.wallet;

public class WalletOpenSMSBean {

    private String condition_fail;
    private int return_code;
    private String return_msg;

    public String getCondition_fail() {
        return condition_fail;
    }

    public void setCondition_fail(String condition_fail) {
        this.condition_fail = condition_fail;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}
