/*
 * Holds one coupon's data as a Serializable bean: its type code, titles, dates, money amounts,
 * counts, audit fields and a list of nested FeaturedsBean entries, each behind a plain getter and
 * setter. No field is computed from another and nothing is validated; a setter stores exactly what
 * it is given. FeaturedsBean is a static nested class, so it carries no reference to an enclosing
 * CouponBean and can be created and serialized on its own.
 */
package com.selberen.safehome.bean.work.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; changing any
 * field stops instances serialized before the change from being read back.
 */
public class CouponBean implements Serializable {

    private String Guid;
    /**
     * CouponType, Status and IsDelete are int codes with no meaning defined here, and each reads
     * as 0 until set.
     */
    private int CouponType;
    private int CouponsNum;
    private String CouponTitle;
    private String CouponSubtitle;
    private String ShopID;
    /**
     * StartDate, EndDate and CanUseDate are plain strings, so no order between start and end is
     * checked, and any comparison must parse them first.
     */
    private String StartDate;
    private String EndDate;
    private String CanUseDate;
    /**
     * Discounts, SellMoney, MinMoney and FullReductionMoney are separate doubles; none is derived
     * from another, and no relation between them is enforced.
     */
    private double Discounts;
    private double SellMoney;
    private double MinMoney;
    /**
     * SellCredits is an int kept apart from SellMoney; both can be set at once, and this class
     * does not choose between them.
     */
    private int SellCredits;
    /**
     * GrantNum, PeopleNum, CouponsNum, SurplusNum, UsedNum and Limit are independent ints;
     * SurplusNum is stored as given and never recomputed from GrantNum or UsedNum.
     */
    private int GrantNum;
    private int PeopleNum;
    private String UseRule;
    private int IsDelete;
    private String CreateUserInfoID;
    private String CreateTime;
    private String UpdateUserInfoID;
    private String UpdateTime;
    private int Limit;
    private String AuditContent;
    private int Status;
    private int SurplusNum;
    private int UsedNum;
    private double FullReductionMoney;
    /**
     * CityLevels and OrgLevels are typed Object, unlike the String fields of the same names in
     * AssetsBean, so they accept any value; serializing a CouponBean fails with
     * NotSerializableException if either holds a non-Serializable object.
     */
    private Object CityLevels;
    private Object OrgLevels;
    /**
     * Distance is a double with no unit fixed in this class, and it reads as 0.0 when never set.
     */
    private double Distance;
    /**
     * Featureds is null until setFeatureds runs, so code that iterates it must check for null; the
     * list is stored by reference, and serialization needs both the list and its elements to be
     * Serializable.
     */
    private List<FeaturedsBean> Featureds;

    public String getAuditContent() {
        return AuditContent;
    }

    public String getCanUseDate() {
        return CanUseDate;
    }

    public Object getCityLevels() {
        return CityLevels;
    }

    public String getCouponSubtitle() {
        return CouponSubtitle;
    }

    public String getCouponTitle() {
        return CouponTitle;
    }

    public int getCouponType() {
        return CouponType;
    }

    public int getCouponsNum() {
        return CouponsNum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public double getDiscounts() {
        return Discounts;
    }

    public double getDistance() {
        return Distance;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<FeaturedsBean> getFeatureds() {
        return Featureds;
    }

    public double getFullReductionMoney() {
        return FullReductionMoney;
    }

    public int getGrantNum() {
        return GrantNum;
    }

    public String getGuid() {
        return Guid;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public int getLimit() {
        return Limit;
    }

    public double getMinMoney() {
        return MinMoney;
    }

    public Object getOrgLevels() {
        return OrgLevels;
    }

    public int getPeopleNum() {
        return PeopleNum;
    }

    public int getSellCredits() {
        return SellCredits;
    }

    public double getSellMoney() {
        return SellMoney;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public int getStatus() {
        return Status;
    }

    public int getSurplusNum() {
        return SurplusNum;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public String getUseRule() {
        return UseRule;
    }

    public int getUsedNum() {
        return UsedNum;
    }

    public void setAuditContent(String auditContent) {
        AuditContent = auditContent;
    }

    public void setCanUseDate(String canUseDate) {
        CanUseDate = canUseDate;
    }

    public void setCityLevels(Object cityLevels) {
        CityLevels = cityLevels;
    }

    public void setCouponSubtitle(String couponSubtitle) {
        CouponSubtitle = couponSubtitle;
    }

    public void setCouponTitle(String couponTitle) {
        CouponTitle = couponTitle;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public void setCouponsNum(int couponsNum) {
        CouponsNum = couponsNum;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserInfoID(String createUserInfoID) {
        CreateUserInfoID = createUserInfoID;
    }

    public void setDiscounts(double discounts) {
        Discounts = discounts;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFeatureds(List<FeaturedsBean> featureds) {
        Featureds = featureds;
    }

    public void setFullReductionMoney(double fullReductionMoney) {
        FullReductionMoney = fullReductionMoney;
    }

    public void setGrantNum(int grantNum) {
        GrantNum = grantNum;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    public void setMinMoney(double minMoney) {
        MinMoney = minMoney;
    }

    public void setOrgLevels(Object orgLevels) {
        OrgLevels = orgLevels;
    }

    public void setPeopleNum(int peopleNum) {
        PeopleNum = peopleNum;
    }

    public void setSellCredits(int sellCredits) {
        SellCredits = sellCredits;
    }

    public void setSellMoney(double sellMoney) {
        SellMoney = sellMoney;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSurplusNum(int surplusNum) {
        SurplusNum = surplusNum;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserInfoID(String updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }

    public void setUseRule(String useRule) {
        UseRule = useRule;
    }

    public void setUsedNum(int usedNum) {
        UsedNum = usedNum;
    }


    /**
     * Holds the ImageUrl, Url, Describe and Base64Url strings of one featured entry; it implements
     * Serializable so the Featureds list of CouponBean can be serialized along with it.
     */
    public static class FeaturedsBean implements Serializable {

        private String ImageUrl;
        private String Url;
        private String Describe;
        private String Base64Url;

        public String getBase64Url() {
            return Base64Url;
        }

        public String getDescribe() {
            return Describe;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setBase64Url(String base64Url) {
            Base64Url = base64Url;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
