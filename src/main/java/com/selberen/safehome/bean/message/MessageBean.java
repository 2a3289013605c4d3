/*
 * Holds one message record as a mutable, serializable value object. Every field is private and is
 * read and written only through its matching getter and setter. These store and return values
 * exactly as given, with no checks or conversion, so setters can be called in any order. Unset
 * fields keep Java's defaults: null for references and 0 for the two int fields.
 */
package com.selberen.safehome.bean.message;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class MessageBean implements Serializable {
    /**
     * Fields keep capitalised names, so bean introspection reports a property such as cityLevels
     * while the field itself is CityLevels. Anything that binds by field name sees the capitalised
     * spelling, and renaming a field changes that binding.
     */
    private Object CityLevels;
    private String CreateTime;
    private String CreateUserInfoID;
    private String Date;
    private String Guid;
    /**
     * IsDelete and Type are plain ints, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int IsDelete;
    private String MerchantName;
    private String MsgContent;
    private String MsgDescription;
    private String MsgTitle;
    private Object OrgLevels;
    private String ShopId;
    private String ShopImg;
    private String Time;
    private int Type;
    /**
     * UpdateTime and UpdateUserInfoID are typed Object, unlike their String Create counterparts. A
     * caller must check the runtime type before casting.
     */
    private Object UpdateTime;
    private Object UpdateUserInfoID;

    public Object getCityLevels() {
        return CityLevels;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public String getDate() {
        return Date;
    }

    public String getGuid() {
        return Guid;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getMsgDescription() {
        return MsgDescription;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public Object getOrgLevels() {
        return OrgLevels;
    }

    public String getShopId() {
        return ShopId;
    }

    public String getShopImg() {
        return ShopImg;
    }

    public String getTime() {
        return Time;
    }

    public int getType() {
        return Type;
    }

    public Object getUpdateTime() {
        return UpdateTime;
    }

    public Object getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public void setCityLevels(Object cityLevels) {
        CityLevels = cityLevels;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserInfoID(String createUserInfoID) {
        CreateUserInfoID = createUserInfoID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public void setMsgDescription(String msgDescription) {
        MsgDescription = msgDescription;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public void setOrgLevels(Object orgLevels) {
        OrgLevels = orgLevels;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public void setShopImg(String shopImg) {
        ShopImg = shopImg;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUpdateTime(Object updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserInfoID(Object updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }
}
