/*
 * Holds a user id and name, an account id and an int code as plain mutable fields, with no logic
 * beyond getters and setters.
 */
package com.selberen.safehome.bean.alarm;

public class AlarmBean {
    private String UserId;
    /**
     * Primitive int, so it reads 0 until set; no range is checked.
     */
    private int code;
    private String accid;
    private String UserName;

    public String getAccid() {
        return accid;
    }

    public int getCode() {
        return code;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
