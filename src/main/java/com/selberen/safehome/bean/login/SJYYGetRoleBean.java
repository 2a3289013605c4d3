/*
 * Holds a response made of a status code and message, a nested ModelBean of identifiers and level
 * strings, and a flat set of personal, location and organisation fields beside them. All members
 * are accessor pairs that store and return values unchanged, so the class enforces no relation
 * between the flat fields and the model. It and ModelBean both implement Serializable without a
 * serialVersionUID, so the JVM computes one from the class structure. Any field change then breaks
 * reading instances that were serialized before it.
 */
package com.selberen.safehome.bean.login;

import java.io.Serializable;

public class SJYYGetRoleBean implements Serializable {

    /**
     * Field names mix a leading lowercase letter (area, cityName, orgName, userName, yyCategory)
     * with leading capitals, yet getters capitalise both forms the same way, so getArea and
     * getBank look alike although their fields differ in case.
     */
    private String area;
    private String Bank;
    private String BankCardNumber;
    private String cityName;
    private String Fraction;
    private String IdCard;
    private String ImageUrl;
    /**
     * IsBrave and IsOwner are booleans read through isIsBrave and isIsOwner, and both read false
     * when unset.
     */
    private boolean IsBrave;
    /**
     * IsOnJob and IsPartyMember are ints rather than booleans, so they hold any integer and
     * default to 0; nothing here limits them to 0 or 1.
     */
    private int IsOnJob;
    private boolean IsOwner;
    private int IsPartyMember;
    private String Latitude;
    private String Longitude;
    /**
     * This int ManagerType is separate from the Object-typed ManagerType inside ModelBean, and
     * setting one leaves the other as it was.
     */
    private int ManagerType;
    private String Moblie;
    private String Msg;
    private String orgName;
    private String PoliceName;
    private String Profession;
    private String StateName;
    /**
     * Primitive status that reads 0 when unset, which cannot be told apart from a status
     * explicitly set to 0.
     */
    private int Status;
    private String TrueName;
    private String userName;
    private String yyCategory;
    /**
     * Serializing this object writes model with it, which is why ModelBean must stay Serializable;
     * the field is null when not set.
     */
    private ModelBean model;

    public String getArea() {
        return area;
    }

    public String getBank() {
        return Bank;
    }

    public String getBankCardNumber() {
        return BankCardNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFraction() {
        return Fraction;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getIsOnJob() {
        return IsOnJob;
    }

    public int getIsPartyMember() {
        return IsPartyMember;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getManagerType() {
        return ManagerType;
    }

    public String getMoblie() {
        return Moblie;
    }

    public ModelBean getModel() {
        return model;
    }

    public String getMsg() {
        return Msg;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPoliceName() {
        return PoliceName;
    }

    public String getProfession() {
        return Profession;
    }

    public String getStateName() {
        return StateName;
    }

    public int getStatus() {
        return Status;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getUserName() {
        return userName;
    }

    public String getYyCategory() {
        return yyCategory;
    }

    public boolean isIsBrave() {
        return IsBrave;
    }

    public boolean isIsOwner() {
        return IsOwner;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Parameter names start lowercase while many fields start uppercase, so plain assignments like
     * Bank = bank reach the field without this; making the two names identical would require this.
     * to avoid assigning the parameter to itself.
     */
    public void setBank(String bank) {
        Bank = bank;
    }

    public void setBankCardNumber(String bankCardNumber) {
        BankCardNumber = bankCardNumber;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFraction(String fraction) {
        Fraction = fraction;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsBrave(boolean isBrave) {
        IsBrave = isBrave;
    }

    public void setIsOnJob(int isOnJob) {
        IsOnJob = isOnJob;
    }

    public void setIsOwner(boolean isOwner) {
        IsOwner = isOwner;
    }

    public void setIsPartyMember(int isPartyMember) {
        IsPartyMember = isPartyMember;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setManagerType(int managerType) {
        ManagerType = managerType;
    }

    public void setMoblie(String moblie) {
        Moblie = moblie;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPoliceName(String policeName) {
        PoliceName = policeName;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYyCategory(String yyCategory) {
        this.yyCategory = yyCategory;
    }

    /**
     * Static nested and Serializable. Its six Object-typed fields (CategoryID, CreateUserInfoID,
     * Grade, ManagerType, UpdateTime, UpdateUserInfoID) must hold Serializable values when the
     * outer object is serialized, or writeObject throws NotSerializableException.
     */
    public static class ModelBean implements Serializable{

        private Object CategoryID;
        private String CityID;
        /**
         * CityLevels and OrgLevels are Strings here, while IsEslBean.ModelBean and
         * LoginBean.DataInfoBean declare fields of the same names as Object, so values copied
         * across need conversion.
         */
        private String CityLevels;
        private String CreateTime;
        private Object CreateUserInfoID;
        private Object Grade;
        private String Guid;
        /**
         * The only primitive in ModelBean; it reads 0 when never set, while all other fields read
         * null.
         */
        private int IsDelete;
        private Object ManagerType;
        private String OrgID;
        private String OrgLevels;
        private String PoliceID;
        private Object UpdateTime;
        private Object UpdateUserInfoID;
        /**
         * A plain String identifier with no format check, so the bean accepts null or empty
         * values.
         */
        private String UserID;

        public Object getCategoryID() {
            return CategoryID;
        }

        public String getCityID() {
            return CityID;
        }

        public String getCityLevels() {
            return CityLevels;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public Object getGrade() {
            return Grade;
        }

        public String getGuid() {
            return Guid;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public Object getManagerType() {
            return ManagerType;
        }

        public String getOrgID() {
            return OrgID;
        }

        public String getOrgLevels() {
            return OrgLevels;
        }

        public String getPoliceID() {
            return PoliceID;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public Object getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setCategoryID(Object categoryID) {
            CategoryID = categoryID;
        }

        public void setCityID(String cityID) {
            CityID = cityID;
        }

        public void setCityLevels(String cityLevels) {
            CityLevels = cityLevels;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setCreateUserInfoID(Object createUserInfoID) {
            CreateUserInfoID = createUserInfoID;
        }

        public void setGrade(Object grade) {
            Grade = grade;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }

        public void setManagerType(Object managerType) {
            ManagerType = managerType;
        }

        public void setOrgID(String orgID) {
            OrgID = orgID;
        }

        public void setOrgLevels(String orgLevels) {
            OrgLevels = orgLevels;
        }

        public void setPoliceID(String policeID) {
            PoliceID = policeID;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        public void setUpdateUserInfoID(Object updateUserInfoID) {
            UpdateUserInfoID = updateUserInfoID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }
    }
}
