/*
 * Describes one officer record with identity, contact, jurisdiction and station fields, plus a
 * selection flag kept next to the data. It extends BaseBean and implements Serializable, so an
 * instance can pass through Java serialization. Each getter and setter only copies its field, with
 * no validation.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;

import java.io.Serializable;

public class PoliceBean extends BaseBean implements Serializable {

    /**
     * Defaults to false. The accessors are isSelect() and setSelect(boolean), so bean tools see a
     * property named select. The field is not transient, so the flag is serialized along with the
     * record.
     */
    private boolean isSelect;

    /**
     * These string fields keep their capitalised names. None is trimmed, parsed or checked, so
     * empty and null values pass through as given.
     */
    private String Number;
    private String Guid;
    private String Name;
    private String OrgID;
    private String JurisdictionName;
    private String Mobile;
    private String Context;
    private String HeadImg;
    private String PoliceStationName;
    private String PoliceStationTel;

    public String getNumber() {
        return Number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOrgID() {
        return OrgID;
    }

    public void setOrgID(String OrgID) {
        this.OrgID = OrgID;
    }

    public String getJurisdictionName() {
        return JurisdictionName;
    }

    public void setJurisdictionName(String JurisdictionName) {
        this.JurisdictionName = JurisdictionName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getPoliceStationName() {
        return PoliceStationName;
    }

    public void setPoliceStationName(String PoliceStationName) {
        this.PoliceStationName = PoliceStationName;
    }

    public String getPoliceStationTel() {
        return PoliceStationTel;
    }

    public void setPoliceStationTel(String PoliceStationTel) {
        this.PoliceStationTel = PoliceStationTel;
    }
}
