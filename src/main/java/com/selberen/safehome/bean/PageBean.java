package com.selberen.safehome.bean;

/**
 * Paging object sent with list requests and returned as the reply's Page.
 */
public class PageBean {

    private int pageNumber;
    private int rows;
    private boolean lastPage;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
