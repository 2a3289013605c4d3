package com.selberen.safehome.bean;

/**
 * Common reply envelope: Status 0 is success, Msg and ErrorMsg carry the server's text. Each
 * subclass declares its own Results (and Page where the reply is paged).
 */
public class BaseBean {

    private int Status;
    private String Msg;
    private String ErrorMsg;

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
