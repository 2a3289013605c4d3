/*
 * Holds five String values (a phone, a code, an identifier, a creation time and a creator id) with
 * plain accessors and no validation.
 */
package com.selberen.safehome.bean.login;

public class SMSBean {

    private String Phone;
    /**
     * Stored as a String, so leading zeros in a code are kept, and comparing codes must use equals
     * rather than ==.
     */
    private String Code;
    private String Guid;
    private String CreateTime;
    private String CreateUserInfoID;

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public String getGuid() {
        return Guid;
    }

    public String getPhone() {
        return Phone;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreateUserInfoID(String CreateUserInfoID) {
        this.CreateUserInfoID = CreateUserInfoID;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }
}
