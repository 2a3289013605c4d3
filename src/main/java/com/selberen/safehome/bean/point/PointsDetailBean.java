/*
 * Holds a paged points-history response: status fields, a nested PageBean with paging counters,
 * and a list of ResultsBean records. It declares its status fields itself instead of extending
 * BaseBean, and none of its three classes implements Serializable. Every member is a plain getter
 * or setter except getResults. That method substitutes an empty list when no list is set, so
 * callers can iterate without a null check.
 */
package com.selberen.safehome.bean.point;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailBean {

    /**
     * ErrorMsg is typed Object while Msg is a String, and the getter returns whatever was set, so
     * check its type before casting.
     */
    private Object ErrorMsg;
    private String Msg;
    /**
     * Here PageBean resolves to the nested PointsDetailBean.PageBean, not the
     * com.selberen.safehome.bean.PageBean used by the other result beans. The two are separate
     * types.
     */
    private PageBean Page;
    private String ResultDate;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0. The
     * nested ResultsBean has its own separate Status.
     */
    private int Status;
    private List<ResultsBean> Results;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public PageBean getPage() {
        return Page;
    }

    public void setPage(PageBean Page) {
        this.Page = Page;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<ResultsBean> getResults() {
        // When no list was set, or after setResults(null), each call returns a new empty ArrayList
        // that is not stored. Adding to it does not reach the bean, and two calls return two
        // distinct lists. Once a non-null list is set, that same list is returned and changes to
        // it are shared with the bean.
        if (Results == null){
            return new ArrayList<>();
        }
        return Results;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * Paging counters are plain ints defaulting to 0. lastPage is stored as given and never worked
     * out from pageNumber and pages: with pageNumber 3 and pages 3 it still reads false until
     * setLastPage(true) is called.
     */
    public static class PageBean {

        private boolean lastPage;
        private String order;
        private int pageNumber;
        private int pages;
        private int rows;
        private String sort;
        private int total;

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One points record. Fraction and FractionBalance are independent ints: nothing here adds
     * Fraction to an earlier balance or checks that the two agree, so each holds only what was
     * set.
     */
    public static class ResultsBean {

        private int Action;
        private String BodyID;
        /**
         * The Object-typed fields (CategoryID, CityLevels, CreateUserInfoID, OrgLevels, Remark,
         * UpdateTime, UpdateUserInfoID) accept any value, so callers must check the runtime type
         * before casting.
         */
        private Object CategoryID;
        private Object CityLevels;
        private String CreateTime;
        private Object CreateUserInfoID;
        private int Fraction;
        private int FractionBalance;
        private String Guid;
        private int IsDelete;
        private Object OrgLevels;
        private Object Remark;
        private int Status;
        private String TaskName;
        /**
         * Type is a String in this record, while MessageBean stores Type as an int.
         */
        private String Type;
        private Object UpdateTime;
        private Object UpdateUserInfoID;
        private String UserId;

        public int getAction() {
            return Action;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public String getBodyID() {
            return BodyID;
        }

        public void setBodyID(String BodyID) {
            this.BodyID = BodyID;
        }

        public Object getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(Object CategoryID) {
            this.CategoryID = CategoryID;
        }

        public Object getCityLevels() {
            return CityLevels;
        }

        public void setCityLevels(Object CityLevels) {
            this.CityLevels = CityLevels;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public void setCreateUserInfoID(Object CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public int getFraction() {
            return Fraction;
        }

        public void setFraction(int Fraction) {
            this.Fraction = Fraction;
        }

        public int getFractionBalance() {
            return FractionBalance;
        }

        public void setFractionBalance(int FractionBalance) {
            this.FractionBalance = FractionBalance;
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

        public Object getOrgLevels() {
            return OrgLevels;
        }

        public void setOrgLevels(Object OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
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

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
