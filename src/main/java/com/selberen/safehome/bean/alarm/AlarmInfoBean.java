/*
 * Holds one alarm detail record as mutable fields with plain getters and setters, and nests a
 * small holder for the address tied to its QR code. Many fields are typed Object, so whatever
 * value is assigned is kept as is, and readers must check its runtime type before casting.
 * Timestamps are kept as strings and are never parsed here. No method validates, copies or derives
 * anything, so each value read back is exactly the last one set, or null or 0 if never set.
 */
package com.selberen.safehome.bean.alarm;

public class AlarmInfoBean {

    private String BeloneTo;
    /**
     * Declared as Object, as are the category, level, company, handler, house and update fields; a
     * caller casting the returned value must handle null and any unexpected runtime type itself.
     */
    private Object CategoryID;
    private Object CategoryName;
    private Object CityLevels;
    private Object CompanyID;
    /**
     * Stored as text exactly as assigned; any date arithmetic needs parsing by the caller.
     */
    private String CreateTime;
    private String CreateUserInfoID;
    private String Guid;
    private Object HandleCreateTime;
    private Object HandleResults;
    private Object HandleUserInfoID;
    private Object HandleUserName;
    private Object HouseID;
    /**
     * Primitive int, so an unset value reads as 0 rather than null; no value is rejected.
     */
    private int IsDelete;
    private Object OrgLevels;
    private String ParkID;
    private String ProductCode;
    private String QrCategoryName;
    /**
     * May be null when never set; chaining getQrCode().getAddress() then throws
     * NullPointerException.
     */
    private QrCodeBean QrCode;
    private String QrCodeID;
    private String QrCodeName;
    private String QrCodeType;
    /**
     * Kept separately from the numeric Status below; neither setter updates the other, so the two
     * can disagree.
     */
    private String StatueStr;
    /**
     * Primitive int defaulting to 0; the class gives no meaning to particular values.
     */
    private int Status;
    private String Title;
    private Object UpdateTime;
    private Object UpdateUserInfoID;

    public String getBeloneTo() {
        return BeloneTo;
    }

    public Object getCategoryID() {
        return CategoryID;
    }

    public Object getCategoryName() {
        return CategoryName;
    }

    public Object getCityLevels() {
        return CityLevels;
    }

    public Object getCompanyID() {
        return CompanyID;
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

    public Object getHandleCreateTime() {
        return HandleCreateTime;
    }

    public Object getHandleResults() {
        return HandleResults;
    }

    public Object getHandleUserInfoID() {
        return HandleUserInfoID;
    }

    public Object getHandleUserName() {
        return HandleUserName;
    }

    public Object getHouseID() {
        return HouseID;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public Object getOrgLevels() {
        return OrgLevels;
    }

    public String getParkID() {
        return ParkID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getQrCategoryName() {
        return QrCategoryName;
    }

    /**
     * Returns the stored nested object itself, so changes made through it are visible in this
     * record.
     */
    public QrCodeBean getQrCode() {
        return QrCode;
    }

    public String getQrCodeID() {
        return QrCodeID;
    }

    public String getQrCodeName() {
        return QrCodeName;
    }

    public String getQrCodeType() {
        return QrCodeType;
    }

    public String getStatueStr() {
        return StatueStr;
    }

    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public Object getUpdateTime() {
        return UpdateTime;
    }

    public Object getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public void setBeloneTo(String beloneTo) {
        BeloneTo = beloneTo;
    }

    public void setCategoryID(Object categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(Object categoryName) {
        CategoryName = categoryName;
    }

    public void setCityLevels(Object cityLevels) {
        CityLevels = cityLevels;
    }

    public void setCompanyID(Object companyID) {
        CompanyID = companyID;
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

    public void setHandleCreateTime(Object handleCreateTime) {
        HandleCreateTime = handleCreateTime;
    }

    public void setHandleResults(Object handleResults) {
        HandleResults = handleResults;
    }

    public void setHandleUserInfoID(Object handleUserInfoID) {
        HandleUserInfoID = handleUserInfoID;
    }

    public void setHandleUserName(Object handleUserName) {
        HandleUserName = handleUserName;
    }

    public void setHouseID(Object houseID) {
        HouseID = houseID;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setOrgLevels(Object orgLevels) {
        OrgLevels = orgLevels;
    }

    public void setParkID(String parkID) {
        ParkID = parkID;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setQrCategoryName(String qrCategoryName) {
        QrCategoryName = qrCategoryName;
    }

    /**
     * Stores the reference as given; null is accepted, and later reads of the address must check
     * for it.
     */
    public void setQrCode(QrCodeBean qrCode) {
        QrCode = qrCode;
    }

    public void setQrCodeID(String qrCodeID) {
        QrCodeID = qrCodeID;
    }

    public void setQrCodeName(String qrCodeName) {
        QrCodeName = qrCodeName;
    }

    public void setQrCodeType(String qrCodeType) {
        QrCodeType = qrCodeType;
    }

    public void setStatueStr(String statueStr) {
        StatueStr = statueStr;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUpdateTime(Object updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserInfoID(Object updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }

    /**
     * Static nested holder, so it can be created without an enclosing AlarmInfoBean; it carries
     * only an address string.
     */
    public static class QrCodeBean {
        private String Address;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }
    }
}
