/*
 * Holds a result made of an int return_code, the Strings return_msg, msg_id and condition_fail,
 * and three Object-typed fields. The getters and setters store and return values unchanged.
 */
package com.selberen.safehome.bean.wallet;

public class IdentityBean {

    private String condition_fail;
    /**
     * corp_serno, event_no and sms_send_no are declared as Object, so a reader must check their
     * runtime type. WalletBindCardBean declares the same names as String.
     */
    private Object corp_serno;
    private Object event_no;
    private String msg_id;
    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from an explicit 0.
     */
    private int return_code;
    private String return_msg;
    private Object sms_send_no;

    public String getCondition_fail() {
        return condition_fail;
    }

    public void setCondition_fail(String condition_fail) {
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

    public Object getSms_send_no() {
        return sms_send_no;
    }

    public void setSms_send_no(Object sms_send_no) {
        this.sms_send_no = sms_send_no;
    }
}
