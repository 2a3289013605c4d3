/*
 * Carries one payment-related record as a Serializable bean: identifiers, audit fields, an amount,
 * int state codes and several time strings, each behind a plain getter and setter. Nothing is
 * validated, converted or derived here; a setter stores its argument as given, and a getter
 * returns what was last stored. All times are strings, so any parsing or formatting happens
 * outside this class.
 */
package com.selberen.safehome.bean.work.assets;

import java.io.Serializable;

/**
 * Serializable is implemented without a declared serialVersionUID, so the runtime computes one
 * from the class shape; adding, removing or retyping a field changes it, and instances serialized
 * before the change then fail to deserialize.
 */
public class AssetsBean implements Serializable{

    /**
     * Field names start with a capital letter while the accessors follow bean naming, so
     * reflection over fields sees Guid and bean introspection sees guid; renaming either side
     * changes what such code matches.
     */
    private String Guid;
    /**
     * IsDelete, BodyType, Type and PaymentState are int codes whose meanings are not defined in
     * this class; each defaults to 0, which cannot be told apart from an explicitly set 0.
     */
    private int IsDelete;
    private String CreateUserInfoID;
    private String CreateTime;
    private String UpdateUserInfoID;
    private String UpdateTime;
    private int BodyType;
    private int Type;
    private String PaymentWay;
    private String OrderNum;
    private String PayNum;
    /**
     * PaymentPrice is the only numeric amount; it is a double that defaults to 0.0 and is stored
     * exactly as passed, with no rounding.
     */
    private double PaymentPrice;
    private String PaymentWayName;
    /**
     * TradeSuccessTime, TradeSuccessDateStr and TradeSuccessTimeStr are three separate strings;
     * none is computed from another, so whoever fills this bean must set each one that is needed.
     */
    private String TradeSuccessTime;
    private String TradeSuccessDateStr;
    private int PaymentState;
    private String TradeSuccessTimeStr;
    private String Remark;
    private String ParkID;
    private String BodyID;
    private String CityLevels;
    private String OrgLevels;
    private String Account;
    private String AccountPhone;
    private String ApprovalTime;
    private String Approver;
    private String UserInfoID;

    public String getAccount() {
        return Account;
    }

    public String getAccountPhone() {
        return AccountPhone;
    }

    public String getApprovalTime() {
        return ApprovalTime;
    }

    public String getApprover() {
        return Approver;
    }

    public String getBodyID() {
        return BodyID;
    }

    public int getBodyType() {
        return BodyType;
    }

    public String getCityLevels() {
        return CityLevels;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public String getGuid() {
        return Guid;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getOrgLevels() {
        return OrgLevels;
    }

    public String getParkID() {
        return ParkID;
    }

    public String getPayNum() {
        return PayNum;
    }

    public double getPaymentPrice() {
        return PaymentPrice;
    }

    public int getPaymentState() {
        return PaymentState;
    }

    public String getPaymentWay() {
        return PaymentWay;
    }

    public String getPaymentWayName() {
        return PaymentWayName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTradeSuccessDateStr() {
        return TradeSuccessDateStr;
    }

    public String getTradeSuccessTime() {
        return TradeSuccessTime;
    }

    public String getTradeSuccessTimeStr() {
        return TradeSuccessTimeStr;
    }

    public int getType() {
        return Type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public String getUserInfoID() {
        return UserInfoID;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAccountPhone(String accountPhone) {
        AccountPhone = accountPhone;
    }

    public void setApprovalTime(String approvalTime) {
        ApprovalTime = approvalTime;
    }

    public void setApprover(String approver) {
        Approver = approver;
    }

    public void setBodyID(String bodyID) {
        BodyID = bodyID;
    }

    public void setBodyType(int bodyType) {
        BodyType = bodyType;
    }

    public void setCityLevels(String cityLevels) {
        CityLevels = cityLevels;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserInfoID(String createUserInfoID) {
        CreateUserInfoID = createUserInfoID;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOrgLevels(String orgLevels) {
        OrgLevels = orgLevels;
    }

    public void setParkID(String parkID) {
        ParkID = parkID;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
    }

    /**
     * Accepts any double, including negative, NaN or infinite values, so callers must check the
     * amount themselves where that matters.
     */
    public void setPaymentPrice(double paymentPrice) {
        PaymentPrice = paymentPrice;
    }

    public void setPaymentState(int paymentState) {
        PaymentState = paymentState;
    }

    public void setPaymentWay(String paymentWay) {
        PaymentWay = paymentWay;
    }

    public void setPaymentWayName(String paymentWayName) {
        PaymentWayName = paymentWayName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setTradeSuccessDateStr(String tradeSuccessDateStr) {
        TradeSuccessDateStr = tradeSuccessDateStr;
    }

    public void setTradeSuccessTime(String tradeSuccessTime) {
        TradeSuccessTime = tradeSuccessTime;
    }

    public void setTradeSuccessTimeStr(String tradeSuccessTimeStr) {
        TradeSuccessTimeStr = tradeSuccessTimeStr;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserInfoID(String updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }

    public void setUserInfoID(String userInfoID) {
        UserInfoID = userInfoID;
    }
}
