/*
 * Holds a response that pairs a status code, a message and a boolean flag with a nested ModelBean
 * record of one user account. Every member is a plain accessor pair with no validation, so values
 * pass through exactly as they were set. Both the outer class and ModelBean implement Serializable
 * but declare no serialVersionUID, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field therefore makes instances serialized before the change unreadable. Unset
 * fields keep Java defaults: null for references, 0 for ints and false for the boolean.
 */
package com.selberen.safehome.bean.login;

import java.io.Serializable;

/**
 * Serializing an instance also writes its model field, so ModelBean must stay Serializable; the
 * other outer fields are a String and primitives and need nothing more.
 */
public class IsEslBean implements Serializable{

    /**
     * Null until setMsg is called; no default text is supplied anywhere in this class.
     */
    private String Msg;
    private boolean IsEslUser;
    /**
     * Stored by reference: setModel keeps the caller's object and getModel hands back that same
     * object, so a change made through either is seen by both; null when never set.
     */
    private ModelBean model;
    /**
     * A primitive int, so an instance that was never filled in reports 0 rather than null, and
     * callers cannot tell an absent status from one explicitly set to 0.
     */
    private int Status;

    public  ModelBean getModel() {
        return model;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * The boolean getter uses the is prefix on a name that already starts with Is, so under
     * JavaBeans naming the property is seen as isEslUser, and tools matching by that convention
     * use that name.
     */
    public boolean isIsEslUser() {
        return IsEslUser;
    }

    /**
     * The field and parameter names differ only in the case of the first letter, which is why the
     * assignment needs no this; if the two names were made identical without adding this, the line
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setIsEslUser(boolean isEslUser) {
        IsEslUser = isEslUser;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Static nested, so it can be created without an outer instance; it must remain Serializable
     * because the outer class writes its model field along with itself.
     */
    public static class ModelBean implements Serializable{

        /**
         * IsDelete, LogOnCount and First are primitive ints and read 0 when never set, while every
         * String and Object field in ModelBean reads null.
         */
        private int IsDelete;
        private String Guid;
        private String WYID;
        private String UserName;
        private String PassWord;
        private String Gender;
        private String Number;
        private String Birthday;
        private String Mobile;
        /**
         * Declared as Object, so any value can be stored here; if the outer object is serialized
         * while this holds something that is not Serializable, writeObject throws
         * NotSerializableException, and the same holds for every Object-typed field below.
         */
        private Object Address;
        private String IdCard;
        private String Cert;
        private String LoginName;
        private Object CompanyId;
        private Object OrgLevels;
        private Object CityLevels;
        private Object DYID;
        private String RegAddress;
        /**
         * Timestamps are kept as Strings with no format enforced, so ordering or comparing them
         * needs parsing by the caller.
         */
        private String CreateTime;
        private String UpdateTime;
        /**
         * Coordinates are Strings, not numbers; a caller needing numeric values must parse them,
         * and Double.parseDouble would throw on null or non-numeric text.
         */
        private String Latitude;
        private String Longitude;
        private String CoordinateTime;
        private String CoordinateAddress;
        private Object Remark;
        private Object CreateUserInfoID;
        private String UpdateUserInfoID;
        private Object UserType;
        private Object Fraction;
        private Object IsPassed;
        private Object OpenID;
        private Object PushID;
        private Object Unionid;
        private String LastVisit;
        private int LogOnCount;
        private String ImgUrl;
        private int First;
        private Object IP;
        private Object ZxGuid;

        public int getIsDelete() {
            return IsDelete;
        }

        public String getGuid() {
            return Guid;
        }

        public String getWYID() {
            return WYID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getPassWord() {
            return PassWord;
        }

        public String getGender() {
            return Gender;
        }

        public String getNumber() {
            return Number;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public Object getAddress() {
            return Address;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getCert() {
            return Cert;
        }

        public String getLoginName() {
            return LoginName;
        }

        public Object getCompanyId() {
            return CompanyId;
        }

        public Object getOrgLevels() {
            return OrgLevels;
        }

        public Object getCityLevels() {
            return CityLevels;
        }

        public Object getDYID() {
            return DYID;
        }

        public String getRegAddress() {
            return RegAddress;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getCoordinateTime() {
            return CoordinateTime;
        }

        public String getCoordinateAddress() {
            return CoordinateAddress;
        }

        public Object getRemark() {
            return Remark;
        }

        public Object getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public String getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        public Object getUserType() {
            return UserType;
        }

        public Object getFraction() {
            return Fraction;
        }

        public Object getIsPassed() {
            return IsPassed;
        }

        public Object getOpenID() {
            return OpenID;
        }

        public Object getPushID() {
            return PushID;
        }

        public Object getUnionid() {
            return Unionid;
        }

        public String getLastVisit() {
            return LastVisit;
        }

        public int getLogOnCount() {
            return LogOnCount;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public int getFirst() {
            return First;
        }

        public Object getIP() {
            return IP;
        }

        public Object getZxGuid() {
            return ZxGuid;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public void setWYID(String WYID) {
            this.WYID = WYID;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public void setCert(String Cert) {
            this.Cert = Cert;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public void setCompanyId(Object CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setOrgLevels(Object OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public void setCityLevels(Object CityLevels) {
            this.CityLevels = CityLevels;
        }

        public void setDYID(Object DYID) {
            this.DYID = DYID;
        }

        public void setRegAddress(String RegAddress) {
            this.RegAddress = RegAddress;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setCoordinateTime(String CoordinateTime) {
            this.CoordinateTime = CoordinateTime;
        }

        public void setCoordinateAddress(String CoordinateAddress) {
            this.CoordinateAddress = CoordinateAddress;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setCreateUserInfoID(Object CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public void setUpdateUserInfoID(String UpdateUserInfoID) {
            this.UpdateUserInfoID = UpdateUserInfoID;
        }

        public void setUserType(Object UserType) {
            this.UserType = UserType;
        }

        public void setFraction(Object Fraction) {
            this.Fraction = Fraction;
        }

        public void setIsPassed(Object IsPassed) {
            this.IsPassed = IsPassed;
        }

        public void setOpenID(Object OpenID) {
            this.OpenID = OpenID;
        }

        public void setPushID(Object PushID) {
            this.PushID = PushID;
        }

        public void setUnionid(Object Unionid) {
            this.Unionid = Unionid;
        }

        public void setLastVisit(String LastVisit) {
            this.LastVisit = LastVisit;
        }

        /**
         * Accepts any int, including negative values; nothing in this class bounds or increments
         * the count.
         */
        public void setLogOnCount(int LogOnCount) {
            this.LogOnCount = LogOnCount;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setFirst(int First) {
            this.First = First;
        }

        public void setIP(Object IP) {
            this.IP = IP;
        }

        public void setZxGuid(Object ZxGuid) {
            this.ZxGuid = ZxGuid;
        }
    }
}
