/*
 * Holds one response envelope whose Page is a typed paging block and whose Results is a list of
 * ResultsBean entries, each with an id, image url, user name, organisation name and a checked
 * flag. It does not extend BaseBean and declares its own ResultDate, Status, Msg and ErrorMsg.
 * Each accessor only reads or writes its field, so nothing here computes paging values or filters
 * entries by their checked state.
 */
package com.selberen.safehome.bean.sjyy;

import java.util.List;

/**
 * Envelope with a typed page block. The nested PageBean here is its own class, not
 * com.selberen.safehome.bean.PageBean.
 */
public class SJYYCallBackBean {

    private String ResultDate;
    /**
     * Stays null until setPage is called, so callers reading paging data must guard against null.
     */
    private PageBean Page;
    private int Status;
    private String Msg;
    /**
     * ErrorMsg is an untyped Object, so a reader must check its runtime type before casting.
     */
    private Object ErrorMsg;
    private List<ResultsBean> Results;

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public PageBean getPage() {
        return Page;
    }

    public void setPage(PageBean Page) {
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

    public static class PageBean {

        private String order;
        private String sort;
        private int pageNumber;
        private int pages;
        /**
         * lastPage is stored, not computed. With pages at 3 and pageNumber at 3 it still reads
         * false unless setLastPage(true) was called, and nothing checks it against the other
         * fields.
         */
        private boolean lastPage;
        /**
         * rows, total and pages are independent ints that read 0 when unset, and nothing here
         * derives pages from total and rows.
         */
        private int rows;
        private int total;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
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

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class ResultsBean {

        private String Guid;
        private String ImgUrl;
        private String UserName;
        private String OrgName;
        /**
         * isChecked reads false until set. Its accessors are isChecked() and setChecked(boolean),
         * so bean tools see a property named checked.
         */
        private boolean isChecked;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
