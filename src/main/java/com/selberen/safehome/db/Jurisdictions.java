/*
 * Plain entity with a nullable Long id and seven text fields: a Guid, a Name, a CategoryID, and
 * four Body fields giving an ID, a name, an icon URL and an address. DaoSession registers it under
 * JurisdictionsDao, and DaoMaster creates its table last of the five.
 */
package com.selberen.safehome.db;

public class Jurisdictions {

    private Long id;
    private String Guid;
    private String Name;
    private String CategoryID;
    private String BodyID;
    private String BodyName;
    private String BodyIconUrl;
    private String BodyAddress;

    /**
     * Takes every field in declaration order, id first, so adding or removing a field changes this
     * signature and every call to it.
     */
    public Jurisdictions(Long id, String Guid, String Name, String CategoryID, String BodyID, String BodyName, String BodyIconUrl, String BodyAddress) {
        this.id = id;
        this.Guid = Guid;
        this.Name = Name;
        this.CategoryID = CategoryID;
        this.BodyID = BodyID;
        this.BodyName = BodyName;
        this.BodyIconUrl = BodyIconUrl;
        this.BodyAddress = BodyAddress;
    }

    /**
     * Every field starts null here.
     */
    public Jurisdictions() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return this.Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCategoryID() {
        return this.CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getBodyID() {
        return this.BodyID;
    }

    public void setBodyID(String BodyID) {
        this.BodyID = BodyID;
    }

    public String getBodyName() {
        return this.BodyName;
    }

    public void setBodyName(String BodyName) {
        this.BodyName = BodyName;
    }

    public String getBodyIconUrl() {
        return this.BodyIconUrl;
    }

    public void setBodyIconUrl(String BodyIconUrl) {
        this.BodyIconUrl = BodyIconUrl;
    }

    public String getBodyAddress() {
        return this.BodyAddress;
    }

    public void setBodyAddress(String BodyAddress) {
        this.BodyAddress = BodyAddress;
    }
}
