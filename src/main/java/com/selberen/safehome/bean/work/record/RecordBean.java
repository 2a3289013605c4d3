/*
 * Holds one order record as a serializable set of plain fields: money amounts, identifiers, time
 * strings, contact details, and two lists of line items typed by the nested OrderGoodsListBean and
 * OrderdetailListBean classes. Every getter and setter stores or returns its value as given, with
 * no checks, conversion or computation, so no field is derived from another. Unset fields keep
 * Java defaults: 0 or 0.0 for numbers and null for strings and lists. The nested classes must stay
 * Serializable, or serializing a record with non-empty lists fails with NotSerializableException.
 */
package com.selberen.safehome.bean.work.record;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or changing fields or methods makes instances serialized before the change fail to deserialize
 * with InvalidClassException.
 */
public class RecordBean implements Serializable {

    //结算金额
    private double ActualPaidMoney;
    //到账金额
    private double ArrivalAmountMoney;
    /**
     * Stored separately from ActualPaidMoney and ArrivalAmountMoney; nothing here keeps the three
     * amounts consistent with each other.
     */
    private double ActualReceivedMoney;
    private String Address;
    private String CityLevels;
    private String CompanyID;
    private String CompanyName;
    /**
     * Times are kept as raw strings, this and the other Time and Str fields alike, so the class
     * neither parses nor validates any format, and callers that compare or sort them get plain
     * string order.
     */
    private String CreateTime;
    private String CreateUserInfoID;
    private String GainCouponID;
    private String Guid;
    /**
     * An int flag the class never interprets; it reads 0 until set.
     */
    private int IsDelete;
    private String OrderNum;
    //支付方式
    private String OrderPayCategoryID;
    private String OrderPayTime;
    private String OrgLevels;
    //结算时间
    private String PayDateStr;
    //单号
    private String PayNum;
    private String PayTimeStr;
    //支付方式
    private String PayWay;
    //实付金额
    private int Payment;
    private String Phone;
    /**
     * Each Share field is stored apart from its matching Scale field; the class never computes one
     * from the other or from Price, so a Price of 100 and a Scale of 0.1 leave the Share at
     * whatever was set, or 0.0.
     */
    private double PlatformShare;
    private double PlatformShareScale;
    //价格
    private double Price;
    private double PropertyShare;
    private double PropertyShareScale;
    private String Remark;
    private String SellID;
    /**
     * As with the share pairs, ServiceFee and ServiceFeeScale are independent values with no link
     * between them.
     */
    private double ServiceFee;
    private double ServiceFeeScale;
    private String TakeGoodsCategoryID;
    private String TakeWay;
    //交易成功时间
    private String TradeSuccessTime;
    private String UpdateTime;
    private String UpdateUserInfoID;
    private String UserInfoID;
    private String UserName;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes made through
     * that list show up in this record.
     */
    private List<OrderGoodsListBean> OrderGoodsList;
    //商品详细
    private List<OrderdetailListBean> OrderdetailList;

    /**
     * Getters return the field as stored; a number never set reads as 0.0, which cannot be told
     * apart from a real zero amount.
     */
    public double getActualPaidMoney() {
        return ActualPaidMoney;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * write the parameter back to itself and leave the field unchanged.
     */
    public void setActualPaidMoney(double ActualPaidMoney) {
        this.ActualPaidMoney = ActualPaidMoney;
    }

    public double getActualReceivedMoney() {
        return ActualReceivedMoney;
    }

    public void setActualReceivedMoney(double ActualReceivedMoney) {
        this.ActualReceivedMoney = ActualReceivedMoney;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public double getArrivalAmountMoney() {
        return ArrivalAmountMoney;
    }

    public void setArrivalAmountMoney(double ArrivalAmountMoney) {
        this.ArrivalAmountMoney = ArrivalAmountMoney;
    }

    public String getCityLevels() {
        return CityLevels;
    }

    public void setCityLevels(String CityLevels) {
        this.CityLevels = CityLevels;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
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

    public String getGainCouponID() {
        return GainCouponID;
    }

    public void setGainCouponID(String GainCouponID) {
        this.GainCouponID = GainCouponID;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getOrderPayCategoryID() {
        return OrderPayCategoryID;
    }

    public void setOrderPayCategoryID(String OrderPayCategoryID) {
        this.OrderPayCategoryID = OrderPayCategoryID;
    }

    public String getOrderPayTime() {
        return OrderPayTime;
    }

    public void setOrderPayTime(String OrderPayTime) {
        this.OrderPayTime = OrderPayTime;
    }

    public String getOrgLevels() {
        return OrgLevels;
    }

    public void setOrgLevels(String OrgLevels) {
        this.OrgLevels = OrgLevels;
    }

    public String getPayDateStr() {
        return PayDateStr;
    }

    public void setPayDateStr(String payDateStr) {
        // Here the parameter differs only in the case of its first letter, so the bare name refers
        // to the field; renaming the parameter to match the field would turn this into a
        // self-assignment that leaves the field unchanged.
        PayDateStr = payDateStr;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
    }

    public String getPayTimeStr() {
        return PayTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        PayTimeStr = payTimeStr;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public int getPayment() {
        return Payment;
    }

    public void setPayment(int payment) {
        Payment = payment;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public double getPlatformShare() {
        return PlatformShare;
    }

    public void setPlatformShare(double PlatformShare) {
        this.PlatformShare = PlatformShare;
    }

    public double getPlatformShareScale() {
        return PlatformShareScale;
    }

    public void setPlatformShareScale(double PlatformShareScale) {
        this.PlatformShareScale = PlatformShareScale;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getPropertyShare() {
        return PropertyShare;
    }

    public void setPropertyShare(double PropertyShare) {
        this.PropertyShare = PropertyShare;
    }

    public double getPropertyShareScale() {
        return PropertyShareScale;
    }

    public void setPropertyShareScale(double PropertyShareScale) {
        this.PropertyShareScale = PropertyShareScale;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getSellID() {
        return SellID;
    }

    public void setSellID(String SellID) {
        this.SellID = SellID;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double ServiceFee) {
        this.ServiceFee = ServiceFee;
    }

    public double getServiceFeeScale() {
        return ServiceFeeScale;
    }

    public void setServiceFeeScale(double ServiceFeeScale) {
        this.ServiceFeeScale = ServiceFeeScale;
    }

    public String getTakeGoodsCategoryID() {
        return TakeGoodsCategoryID;
    }

    public void setTakeGoodsCategoryID(String TakeGoodsCategoryID) {
        this.TakeGoodsCategoryID = TakeGoodsCategoryID;
    }

    public String getTakeWay() {
        return TakeWay;
    }

    public void setTakeWay(String TakeWay) {
        this.TakeWay = TakeWay;
    }

    public String getTradeSuccessTime() {
        return TradeSuccessTime;
    }

    public void setTradeSuccessTime(String tradeSuccessTime) {
        TradeSuccessTime = tradeSuccessTime;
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

    public String getUserInfoID() {
        return UserInfoID;
    }

    public void setUserInfoID(String UserInfoID) {
        this.UserInfoID = UserInfoID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this record; it is null if never set.
     */
    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
        this.OrderGoodsList = OrderGoodsList;
    }

    /**
     * Like getOrderGoodsList, this gives the live list or null, so iterate only after a null
     * check.
     */
    public List<OrderdetailListBean> getOrderdetailList() {
        return OrderdetailList;
    }

    public void setOrderdetailList(List<OrderdetailListBean> OrderdetailList) {
        this.OrderdetailList = OrderdetailList;
    }


    /**
     * Static nested type, so instances hold no hidden reference to an enclosing RecordBean and
     * serialize on their own; each one carries a single goods line with the same get and set
     * pattern as the outer class.
     */
    public static class OrderGoodsListBean implements Serializable {

        /**
         * Same names as the outer fields but separate values per item; setting the record's
         * CityLevels does not change its items.
         */
        private String CityLevels;
        private String CreateTime;
        private String CreateUserInfoID;
        private String GoodsCategoryName;
        /**
         * GoodsPrice is not computed from GoodsCount and GoodsUnitPrice: with a count of 3 and a
         * unit price of 2.5, getGoodsPrice still returns what was set, or 0.0, not 7.5.
         */
        private int GoodsCount;
        private String GoodsID;
        private String GoodsImages;
        private String GoodsName;
        private double GoodsPrice;
        private double GoodsUnitPrice;
        private String Guid;
        private int IsDelete;
        /**
         * Kept as a plain string; nothing links it to the enclosing record's Guid or OrderNum, so
         * a mismatch goes undetected.
         */
        private String OrderID;
        private String OrgLevels;
        private String UpdateTime;
        private String UpdateUserInfoID;

        public String getCityLevels() {
            return CityLevels;
        }

        public void setCityLevels(String CityLevels) {
            this.CityLevels = CityLevels;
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

        public String getGoodsCategoryName() {
            return GoodsCategoryName;
        }

        public void setGoodsCategoryName(String GoodsCategoryName) {
            this.GoodsCategoryName = GoodsCategoryName;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        /**
         * Accepts any int, including zero or negative counts; no range is enforced.
         */
        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsImages() {
            return GoodsImages;
        }

        public void setGoodsImages(String GoodsImages) {
            this.GoodsImages = GoodsImages;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public double getGoodsUnitPrice() {
            return GoodsUnitPrice;
        }

        public void setGoodsUnitPrice(double GoodsUnitPrice) {
            this.GoodsUnitPrice = GoodsUnitPrice;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrgLevels() {
            return OrgLevels;
        }

        public void setOrgLevels(String OrgLevels) {
            this.OrgLevels = OrgLevels;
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
    }

    /**
     * Has every field of OrderGoodsListBean plus GoodsCategoryId and UnitPrice, but the two
     * classes share no supertype, so a change to a common field must be made in both.
     */
    public static class OrderdetailListBean implements Serializable {

        private String CityLevels;
        private String CreateTime;
        private String CreateUserInfoID;
        /**
         * Spelled with a lowercase d, unlike the ID suffix of the other identifier fields, so its
         * accessors are getGoodsCategoryId and setGoodsCategoryId.
         */
        private String GoodsCategoryId;
        private String GoodsCategoryName;
        private int GoodsCount;
        private String GoodsID;
        private String GoodsImages;
        private String GoodsName;
        private double GoodsPrice;
        private double GoodsUnitPrice;
        private String Guid;
        private int IsDelete;
        private String OrderID;
        private String OrgLevels;
        /**
         * Stored alongside GoodsUnitPrice with no link between them; setting one leaves the other
         * unchanged.
         */
        private double UnitPrice;
        private String UpdateTime;
        private String UpdateUserInfoID;

        public String getCityLevels() {
            return CityLevels;
        }

        public void setCityLevels(String CityLevels) {
            this.CityLevels = CityLevels;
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

        public String getGoodsCategoryId() {
            return GoodsCategoryId;
        }

        public void setGoodsCategoryId(String GoodsCategoryId) {
            this.GoodsCategoryId = GoodsCategoryId;
        }

        public String getGoodsCategoryName() {
            return GoodsCategoryName;
        }

        public void setGoodsCategoryName(String GoodsCategoryName) {
            this.GoodsCategoryName = GoodsCategoryName;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsImages() {
            return GoodsImages;
        }

        public void setGoodsImages(String GoodsImages) {
            this.GoodsImages = GoodsImages;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public double getGoodsUnitPrice() {
            return GoodsUnitPrice;
        }

        public void setGoodsUnitPrice(double GoodsUnitPrice) {
            this.GoodsUnitPrice = GoodsUnitPrice;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrgLevels() {
            return OrgLevels;
        }

        public void setOrgLevels(String OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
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
    }
}
