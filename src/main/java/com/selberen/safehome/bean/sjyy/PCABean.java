/*
 * Holds one response envelope whose Results is a list of ResultsBean entries. Each entry is a
 * record with names, descriptions, grade, order number, coordinates, a parent id and bookkeeping
 * fields. The class does not extend BaseBean and declares its own ResultDate, Page, Status, Msg
 * and ErrorMsg. Every accessor only reads or writes its field, so the list order is whatever was
 * set, and nothing sorts the entries by OrderNo or groups them by ParentId.
 */
package com.selberen.safehome.bean.sjyy;

import java.util.List;

public class PCABean {

    private String ResultDate;
    /**
     * Page and ErrorMsg are untyped Object slots, so a reader must check the runtime type before
     * casting.
     */
    private Object Page;
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int Status;
    private String Msg;
    private Object ErrorMsg;
    /**
     * The list reference is stored as given, not copied, and stays null until set.
     */
    private List<ResultsBean> Results;

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public Object getPage() {
        return Page;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * Static nested entry type, referenced as PCABean.ResultsBean. It shares its simple name with
     * the nested ResultsBean types in PestPoliceBean, SJYYCallBackBean and WorkSpaceBean, so an
     * import must pick the right one.
     */
    public static class ResultsBean {

        private String Abbr;
        /**
         * AreaCode, CityLevels, CreateTime, CreateUserInfoID, FirstLetter, OrgLevels, UpdateTime
         * and UpdateUserInfoID are typed Object, so they take any value shape, and callers must
         * test the runtime type before using them.
         */
        private Object AreaCode;
        private Object CityLevels;
        private Object CreateTime;
        private Object CreateUserInfoID;
        private String Description;
        private String DescriptionEng;
        private Object FirstLetter;
        private String FullName;
        /**
         * Grade and OrderNo are primitive ints, so an unset value reads 0 and cannot be told apart
         * from a real 0.
         */
        private int Grade;
        /**
         * Guid and Id are separate strings with their own setters, and nothing keeps them equal.
         */
        private String Guid;
        private String Id;
        /**
         * IsDel is a boolean and IsDelete is an int. They are independent fields, so setting one
         * leaves the other unchanged, and a reader checking deletion has to pick one of them.
         */
        private boolean IsDel;
        private int IsDelete;
        private boolean IsUsed;
        /**
         * Lat and Lng are doubles that read 0.0 when unset, so a point at 0.0, 0.0 looks the same
         * as missing coordinates. WorkSpaceBean keeps its coordinates as strings instead.
         */
        private double Lat;
        private double Lng;
        private String MapBarName;
        private int OrderNo;
        private Object OrgLevels;
        /**
         * ParentId is a plain string. Nothing here resolves it to another entry or checks that it
         * matches any Id or Guid.
         */
        private String ParentId;
        private Object UpdateTime;
        private Object UpdateUserInfoID;

        public String getAbbr() {
            return Abbr;
        }

        public void setAbbr(String Abbr) {
            this.Abbr = Abbr;
        }

        public Object getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(Object AreaCode) {
            this.AreaCode = AreaCode;
        }

        public Object getCityLevels() {
            return CityLevels;
        }

        public void setCityLevels(Object CityLevels) {
            this.CityLevels = CityLevels;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public void setCreateUserInfoID(Object CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDescriptionEng() {
            return DescriptionEng;
        }

        public void setDescriptionEng(String DescriptionEng) {
            this.DescriptionEng = DescriptionEng;
        }

        public Object getFirstLetter() {
            return FirstLetter;
        }

        public void setFirstLetter(Object FirstLetter) {
            this.FirstLetter = FirstLetter;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * The getter names isIsDel and isIsUsed come from applying the boolean is-prefix to fields
         * whose names already start with Is.
         */
        public boolean isIsDel() {
            return IsDel;
        }

        public void setIsDel(boolean IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public boolean isIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(boolean IsUsed) {
            this.IsUsed = IsUsed;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public String getMapBarName() {
            return MapBarName;
        }

        public void setMapBarName(String MapBarName) {
            this.MapBarName = MapBarName;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        public Object getOrgLevels() {
            return OrgLevels;
        }

        public void setOrgLevels(Object OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        public void setUpdateUserInfoID(Object UpdateUserInfoID) {
            this.UpdateUserInfoID = UpdateUserInfoID;
        }
    }
}
