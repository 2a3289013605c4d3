/*
 * Plain record of three Strings, PGuid, Guid and Name, each set and read unchanged and null until
 * assigned; no relation between PGuid and Guid is checked.
 */
package com.selberen.safehome.bean.login;

public class SJYYRegisterBean {

    private String PGuid;
    private String Guid;
    private String Name;

    public String getGuid() {
        return Guid;
    }

    public String getName() {
        return Name;
    }

    public String getPGuid() {
        return PGuid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPGuid(String PGuid) {
        this.PGuid = PGuid;
    }
}
