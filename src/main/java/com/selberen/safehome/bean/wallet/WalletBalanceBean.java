/*
 * Holds a balance result: account_balance and hold_balance as Strings, medium_status, msg_id, an
 * int return_code with return_msg, and several Object-typed fields. Every method is a plain getter
 * or setter, so no value is parsed, checked or defaulted here. Reading code must convert the
 * balances and cast the Object fields itself.
 */
package com.selberen.safehome.bean.wallet;

public class WalletBalanceBean {

    /**
     * Both balances are Strings, so arithmetic or comparison needs parsing by the caller, and a
     * null or non-numeric value fails only at that point.
     */
    private String account_balance;
    /**
     * condition_fail is Object here but String in IdentityBean, WalletOpenSMSBean and
     * WithdrawBean, so moving the value between these types needs a cast or a conversion.
     */
    private Object condition_fail;
    private Object corp_serno;
    private Object event_no;
    private String hold_balance;
    private Object medium_id;
    private String medium_status;
    private String msg_id;
    /**
     * Defaults to 0 when never set.
     */
    private int return_code;
    private String return_msg;
    /**
     * Like medium_id, success_flag and the other Object fields, its getter returns the stored
     * reference as it is, with no typing.
     */
    private Object secret_key;
    private Object sms_send_no;
    private Object success_flag;

    public String getAccount_balance() {
        return account_balance;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public Object getCondition_fail() {
        return condition_fail;
    }

    public void setCondition_fail(Object condition_fail) {
        this.condition_fail = condition_fail;
    }

    public Object getCorp_serno() {
        return corp_serno;
    }

    public void setCorp_serno(Object corp_serno) {
        this.corp_serno = corp_serno;
    }

    public Object getEvent_no() {
        return event_no;
    }

    public void setEvent_no(Object event_no) {
        this.event_no = event_no;
    }

    public String getHold_balance() {
        return hold_balance;
    }

    public void setHold_balance(String hold_balance) {
        this.hold_balance = hold_balance;
    }

    public Object getMedium_id() {
        return medium_id;
    }

    public void setMedium_id(Object medium_id) {
        this.medium_id = medium_id;
    }

    public String getMedium_status() {
        return medium_status;
    }

    public void setMedium_status(String medium_status) {
        this.medium_status = medium_status;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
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

    public Object getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(Object secret_key) {
        this.secret_key = secret_key;
    }

    public Object getSms_send_no() {
        return sms_send_no;
    }

    public void setSms_send_no(Object sms_send_no) {
        this.sms_send_no = sms_send_no;
    }

    public Object getSuccess_flag() {
        return success_flag;
    }

    public void setSuccess_flag(Object success_flag) {
        this.success_flag = success_flag;
    }
}
