/*
 * Plain mutable record of seven String properties with matching getters and setters; nothing is
 * validated or derived, and each field stays null until its setter runs.
 */
package com.selberen.safehome.bean.login;

/**
 * Unlike IsEslBean it does not implement Serializable, so writing it with Java object
 * serialization, alone or inside a serialized graph, throws NotSerializableException.
 */
public class Jurisdiction {

    private String BodyAddress;
    private String BodyID;
    private String BodyIconUrl;
    private String BodyName;
    private String Name;
    private String CategoryID;
    private String Guid;

    public String getBodyAddress() {
        return BodyAddress;
    }

    public String getBodyID() {
        return BodyID;
    }

    public String getBodyIconUrl() {
        return BodyIconUrl;
    }

    public String getBodyName() {
        return BodyName;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getGuid() {
        return Guid;
    }

    public String getName() {
        return Name;
    }

    public void setBodyAddress(String BodyAddress) {
        this.BodyAddress = BodyAddress;
    }

    public void setBodyID(String BodyID) {
        this.BodyID = BodyID;
    }

    public void setBodyIconUrl(String BodyIconUrl) {
        this.BodyIconUrl = BodyIconUrl;
    }

    public void setBodyName(String BodyName) {
        this.BodyName = BodyName;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
