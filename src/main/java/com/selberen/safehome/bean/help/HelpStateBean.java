package com.selberen.safehome.bean.help;

/**
 * Pairs an identifier string with an integer status; the status defaults to 0, and no value is
 * rejected.
 */
public class HelpStateBean {

    private String Guid;
    private int Status;

    public String getGuid() {
        return Guid;
    }

    public int getStatus() {
        return Status;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
