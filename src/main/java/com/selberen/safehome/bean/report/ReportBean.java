/*
 * Describes one report record: who filed it, its content and contact number, the related park and
 * organisation levels, an embedded PoliceBean and a list of attached ImageBean files. Each
 * accessor only reads or writes its field, so nothing is parsed, copied or checked. The class
 * extends BaseBean and implements Serializable, and PoliceBean is Serializable as well, so the
 * embedded officer does not stand in the way of serializing a report.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.ImageBean;

import java.io.Serializable;
import java.util.List;

public class ReportBean extends BaseBean implements Serializable {

    private String TypeName;
    private String Guid;
    /**
     * Timestamps are kept as raw strings and are never parsed here, so their format is whatever
     * the setter received.
     */
    private String CreateTime;
    private String CreateUserInfoID;
    private String UpdateTime;
    private String UpdateUserInfoID;
    /**
     * IsDelete is a String rather than a boolean or a number, so any check against it is a string
     * comparison that the caller makes.
     */
    private String IsDelete;
    private String OrgLevels;
    private String IDCard;
    private String Content;
    private String Telephone;
    private String ParkID;
    private String Name;
    /**
     * Embedded officer record, which stays null until setPolice is called.
     */
    private PoliceBean Police;
    private String CityLevels;
    /**
     * setFileList keeps the caller's list reference without copying it, so later changes to that
     * list show through getFileList.
     */
    private List<ImageBean> FileList;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public void setCreateUserInfoID(String CreateUserInfoID) {
        this.CreateUserInfoID = CreateUserInfoID;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public void setUpdateUserInfoID(String UpdateUserInfoID) {
        this.UpdateUserInfoID = UpdateUserInfoID;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getOrgLevels() {
        return OrgLevels;
    }

    public void setOrgLevels(String OrgLevels) {
        this.OrgLevels = OrgLevels;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getParkID() {
        return ParkID;
    }

    public void setParkID(String ParkID) {
        this.ParkID = ParkID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public PoliceBean getPolice() {
        return Police;
    }

    public void setPolice(PoliceBean Police) {
        this.Police = Police;
    }

    public String getCityLevels() {
        return CityLevels;
    }

    public void setCityLevels(String CityLevels) {
        this.CityLevels = CityLevels;
    }

    public List<ImageBean> getFileList() {
        return FileList;
    }

    public void setFileList(List<ImageBean> FileList) {
        this.FileList = FileList;
    }

}
