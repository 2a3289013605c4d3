package com.selberen.safehome.bean.home;

/**
 * Holds one banner entry with an image, link targets, a display order, category labels and
 * creation and update metadata. Every member is a plain getter or setter, so values pass through
 * unchanged and nothing is validated. Several fields are typed Object, including Code, IsDelete
 * and Type, so readers must check the runtime type before casting. OrderNum is the only primitive
 * and reads as 0 when unset, while every other field reads as null.
 */
public class BannerBean {

    private Object CityLevels;
    private String ClientCategoryID;
    private String ClientCategoryName;
    /**
     * Typed Object rather than a number or string, so any value can be stored here, and the caller
     * decides how to interpret it.
     */
    private Object Code;
    private String CreateTime;
    private String CreateUserInfoID;
    private String CreateUserName;
    private String Guid;
    /**
     * Kept as a raw string; nothing here checks its format or resolves it against a base.
     */
    private String ImageUrl;
    /**
     * Unlike the int IsDelete field in AlarmInfoBean, this one is typed Object, so a comparison
     * with a number must first check the type.
     */
    private Object IsDelete;
    /**
     * LinkApp and LinkUrl are separate fields; nothing here says which takes priority when both
     * are set, so callers must choose.
     */
    private String LinkApp;
    private String LinkUrl;
    private String Name;
    /**
     * Primitive int, so an entry with no order reads as 0; any sorting by this value happens
     * outside this class.
     */
    private int OrderNum;
    private Object OrgLevels;
    private String Remark;
    private String SystemCategoryID;
    private String SystemCategoryName;
    /**
     * Typed Object like Code; comparisons should not assume a specific boxed type.
     */
    private Object Type;
    private Object UpdateTime;
    private Object UpdateUserInfoID;

    public Object getCityLevels() {
        return CityLevels;
    }

    public String getClientCategoryID() {
        return ClientCategoryID;
    }

    public String getClientCategoryName() {
        return ClientCategoryName;
    }

    public Object getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getGuid() {
        return Guid;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public String getLinkApp() {
        return LinkApp;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getName() {
        return Name;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public Object getOrgLevels() {
        return OrgLevels;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSystemCategoryID() {
        return SystemCategoryID;
    }

    public String getSystemCategoryName() {
        return SystemCategoryName;
    }

    public Object getType() {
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

    public void setClientCategoryID(String clientCategoryID) {
        ClientCategoryID = clientCategoryID;
    }

    public void setClientCategoryName(String clientCategoryName) {
        ClientCategoryName = clientCategoryName;
    }

    public void setCode(Object code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserInfoID(String createUserInfoID) {
        CreateUserInfoID = createUserInfoID;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public void setLinkApp(String linkApp) {
        LinkApp = linkApp;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderNum(int orderNum) {
        OrderNum = orderNum;
    }

    public void setOrgLevels(Object orgLevels) {
        OrgLevels = orgLevels;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSystemCategoryID(String systemCategoryID) {
        SystemCategoryID = systemCategoryID;
    }

    public void setSystemCategoryName(String systemCategoryName) {
        SystemCategoryName = systemCategoryName;
    }

    public void setType(Object type) {
        Type = type;
    }

    public void setUpdateTime(Object updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserInfoID(Object updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }
}
