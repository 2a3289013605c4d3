/*
 * Holds just one identifier string, which is null until its setter is called.
 */
package com.selberen.safehome.bean.help;

public class HelpAddressBean {
    private String Guid;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
}
