/*
 * Holds a status code, a message, a result date string, a guid and an untyped payload as a
 * Serializable bean, each behind a plain getter and setter.
 */
package com.selberen.safehome.bean.work.assets;

import java.io.Serializable;

public class OrderBean implements Serializable{

    private int Status;
    private String Msg;
    private String ResultDate;
    /**
     * Object is typed java.lang.Object, so it can hold anything; serializing an OrderBean throws
     * NotSerializableException if the value held here is not itself Serializable.
     */
    private Object Object;
    private String Guid;

    public String getGuid() {
        return Guid;
    }

    public String getMsg() {
        return Msg;
    }

    public Object getObject() {
        return Object;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setObject(Object object) {
        Object = object;
    }

    public void setResultDate(String resultDate) {
        ResultDate = resultDate;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
