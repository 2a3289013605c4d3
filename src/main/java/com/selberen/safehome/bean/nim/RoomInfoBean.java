/*
 * Holds five values as a serializable object, exposed through plain getters and setters that store
 * and return them unchanged.
 */
package com.selberen.safehome.bean.nim;

import java.io.Serializable;

public class RoomInfoBean implements Serializable{

    /**
     * Header is typed Object, so any value is accepted. The string fields below, toAccids
     * included, are kept as given and never parsed or split by this class.
     */
    private Object Header;
    private String Guid;
    private String attach;
    private String toAccids;
    private String fromAccid;

    public Object getHeader() {
        return Header;
    }

    public void setHeader(Object Header) {
        this.Header = Header;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getToAccids() {
        return toAccids;
    }

    public void setToAccids(String toAccids) {
        this.toAccids = toAccids;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }
}
