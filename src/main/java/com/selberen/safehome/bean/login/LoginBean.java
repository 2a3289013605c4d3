/*
 * Models a login result as three top-level values: a message, a key string and a DataInfoBean. The
 * DataInfoBean carries an account profile together with two lists, one of StoresBean entries and
 * one of Jurisdiction entries. Everything is a plain accessor pair, so data goes in through
 * setters and comes out through getters unchanged, with no checks or copies. Neither class
 * implements Serializable, unlike IsEslBean, so instances cannot go through Java object
 * serialization as they stand.
 */
package com.selberen.safehome.bean.login;

import com.selberen.safehome.bean.store.StoresBean;

import java.util.List;

public class LoginBean {

    /**
     * Null until setDataInfo runs, so chained calls such as getDataInfo().getGuid() need a null
     * check first.
     */
    private DataInfoBean DataInfo;
    /**
     * Two values named Key exist, this String on the outer bean and an Object-typed Key inside
     * DataInfoBean; they are separate fields and setting one never touches the other.
     */
    private String Key;
    /**
     * Named Message here, whereas IsEslBean and SJYYGetRoleBean use Msg, so code that reads a
     * message from several of these beans must call a different getter for each.
     */
    private String Message;

    public DataInfoBean getDataInfo() {
        return DataInfo;
    }

    public String getKey() {
        return Key;
    }

    public String getMessage() {
        return Message;
    }

    public void setDataInfo(DataInfoBean DataInfo) {
        this.DataInfo = DataInfo;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Static nested, so it can be built on its own. It shares many field names with
     * IsEslBean.ModelBean, but some types differ: Cert, UpdateTime and UpdateUserInfoID are Object
     * here and String there, while OpenID and Unionid are String here and Object there.
     */
    public static class DataInfoBean {

        /**
         * IsDelete, LogOnCount and First are the only primitive ints and default to 0 when unset;
         * every other field here is a reference and defaults to null.
         */
        private int IsDelete;
        private String Guid;
        private String LoginName;
        private String UserName;
        private String WYID;
        private String Mobile;
        private String PassWord;
        private String TrueName;
        private String Gender;
        private String Number;
        private String IdCard;
        private Object Address;
        private String Birthday;
        private String CreateTime;
        private Object UpdateTime;
        /**
         * Object-typed fields accept any value, so the caller must check the runtime type before
         * casting, since a wrong cast fails with ClassCastException.
         */
        private Object Key;
        private String LastVisit;
        private int LogOnCount;
        private String ImgUrl;
        private int First;
        private Object Remark;
        private Object Cert;
        private Object PushID;
        /**
         * Coordinates are Strings here too, and turning them into numbers is left to the caller.
         */
        private String Latitude;
        private String Longitude;
        private String CoordinateTime;
        private String CoordinateAddress;
        private Object OrgLevels;
        private Object CityLevels;
        private Object DYID;
        private Object CompanyId;
        /**
         * Bank, BankCardNumber and the two lists below have no counterpart in IsEslBean.ModelBean,
         * and neither does TrueName above, so code converting between the two types has to treat
         * these fields on its own.
         */
        private String Bank;
        private String BankCardNumber;
        private String OpenID;
        private String Unionid;
        private Object IP;
        private Object ZxGuid;
        private Object CreateUserInfoID;
        private Object IsPassed;
        private Object UserType;
        private Object UpdateUserInfoID;
        /**
         * Null until set, not an empty list, so iterating getStores() directly throws
         * NullPointerException when it was never assigned.
         */
        private List<StoresBean> Stores;
        /**
         * Elements are the Jurisdiction records of this package; like Stores, the list may be
         * null.
         */
        private List<Jurisdiction> Jurisdictions;

        public int getIsDelete() {
            return IsDelete;
        }

        public String getGuid() {
            return Guid;
        }

        public String getLoginName() {
            return LoginName;
        }

        public String getUserName() {
            return UserName;
        }

        public String getWYID() {
            return WYID;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getPassWord() {
            return PassWord;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getGender() {
            return Gender;
        }

        public String getNumber() {
            return Number;
        }

        public String getIdCard() {
            return IdCard;
        }

        public Object getAddress() {
            return Address;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Returns Object, not String, so reading it as text needs a cast or toString, unlike the
         * outer getKey, which already returns String.
         */
        public Object getKey() {
            return Key;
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

        public Object getRemark() {
            return Remark;
        }

        public Object getCert() {
            return Cert;
        }

        public Object getPushID() {
            return PushID;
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

        public Object getOrgLevels() {
            return OrgLevels;
        }

        public Object getCityLevels() {
            return CityLevels;
        }

        public Object getDYID() {
            return DYID;
        }

        public Object getCompanyId() {
            return CompanyId;
        }

        public String getBank() {
            return Bank;
        }

        public String getBankCardNumber() {
            return BankCardNumber;
        }

        public String getOpenID() {
            return OpenID;
        }

        public String getUnionid() {
            return Unionid;
        }

        public Object getIP() {
            return IP;
        }

        public Object getZxGuid() {
            return ZxGuid;
        }

        public Object getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public Object getIsPassed() {
            return IsPassed;
        }

        public Object getUserType() {
            return UserType;
        }

        public Object getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<StoresBean> getStores() {
            return Stores;
        }

        public List<Jurisdiction> getJurisdictions() {
            return Jurisdictions;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setWYID(String WYID) {
            this.WYID = WYID;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setKey(Object Key) {
            this.Key = Key;
        }

        public void setLastVisit(String LastVisit) {
            this.LastVisit = LastVisit;
        }

        public void setLogOnCount(int LogOnCount) {
            this.LogOnCount = LogOnCount;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setFirst(int First) {
            this.First = First;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setCert(Object Cert) {
            this.Cert = Cert;
        }

        public void setPushID(Object PushID) {
            this.PushID = PushID;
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

        public void setOrgLevels(Object OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public void setCityLevels(Object CityLevels) {
            this.CityLevels = CityLevels;
        }

        public void setDYID(Object DYID) {
            this.DYID = DYID;
        }

        public void setCompanyId(Object CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public void setBankCardNumber(String BankCardNumber) {
            this.BankCardNumber = BankCardNumber;
        }

        public void setOpenID(String OpenID) {
            this.OpenID = OpenID;
        }

        public void setUnionid(String Unionid) {
            this.Unionid = Unionid;
        }

        public void setIP(Object IP) {
            this.IP = IP;
        }

        public void setZxGuid(Object ZxGuid) {
            this.ZxGuid = ZxGuid;
        }

        public void setCreateUserInfoID(Object CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public void setIsPassed(Object IsPassed) {
            this.IsPassed = IsPassed;
        }

        public void setUserType(Object UserType) {
            this.UserType = UserType;
        }

        public void setUpdateUserInfoID(Object UpdateUserInfoID) {
            this.UpdateUserInfoID = UpdateUserInfoID;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up through getStores, and a null argument clears the field.
         */
        public void setStores(List<StoresBean> Stores) {
            this.Stores = Stores;
        }

        /**
         * Same reference behaviour as setStores: afterwards the bean and the caller share one list
         * object.
         */
        public void setJurisdictions(List<Jurisdiction> Jurisdictions) {
            this.Jurisdictions = Jurisdictions;
        }
    }
}
