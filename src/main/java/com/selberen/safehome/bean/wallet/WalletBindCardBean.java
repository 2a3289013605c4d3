/*
 * Holds a result with an int return_code, return_msg and msg_id. It also has corp_serno, event_no
 * and sms_send_no as Strings, and condition_fail, medium_id, secret_key and success_flag as
 * Object. Getters and setters pass values through unchanged, so a reader must cast the Object
 * fields itself.
 */
package com.selberen.safehome.bean.wallet;

public class WalletBindCardBean {

    private Object condition_fail;
    /**
     * corp_serno, event_no and sms_send_no are Strings here, unlike the Object fields of the same
     * names in IdentityBean and WalletBalanceBean, so they can be read as text without a cast.
     */
    private String corp_serno;
    private String event_no;
    /**
     * Object here, while WalletCardBean.ResultsBean holds a String Medium_id, so copying between
     * them needs a cast or toString.
     */
    private Object medium_id;
    private String msg_id;
    /**
     * Primitive int that defaults to 0 until set.
     */
    private int return_code;
    private String return_msg;
    private Object secret_key;
    private String sms_send_no;
    private Object success_flag;

    public Object getCondition_fail() {
        return condition_fail;
    }

    public void setCondition_fail(Object condition_fail) {
        this.condition_fail = condition_fail;
    }

    public String getCorp_serno() {
        return corp_serno;
    }

    public void setCorp_serno(String corp_serno) {
        this.corp_serno = corp_serno;
    }

    public String getEvent_no() {
        return event_no;
    }

    public void setEvent_no(String event_no) {
        this.event_no = event_no;
    }

    public Object getMedium_id() {
        return medium_id;
    }

    public void setMedium_id(Object medium_id) {
        this.medium_id = medium_id;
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

    public String getSms_send_no() {
        return sms_send_no;
    }

    public void setSms_send_no(String sms_send_no) {
        this.sms_send_no = sms_send_no;
    }

    public Object getSuccess_flag() {
        return success_flag;
    }

    public void setSuccess_flag(Object success_flag) {
        this.success_flag = success_flag;
    }
}
