/*
 * Pairs a PageBean with a list of CouponBean items on top of BaseBean; both fields stay null until
 * their setters run.
 */
package com.selberen.safehome.bean.work.coupon;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class CouponResultsBean extends BaseBean {

    private PageBean Page;
    private List<CouponBean> Results;

    public PageBean getPage() {
        return Page;
    }

    public List<CouponBean> getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list are
     * visible through getResults.
     */
    public void setResults(List<CouponBean> results) {
        Results = results;
    }
}
