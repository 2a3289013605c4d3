/*
 * Pairs a PageBean under Page with a list of RecordBean under Results, added to what BaseBean
 * carries; both stay null until set and are returned by reference, not copied.
 */
package com.selberen.safehome.bean.work.record;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class RecordResultsBean extends BaseBean {

    private PageBean Page;
    private List<RecordBean> Results;


    public PageBean getPage() {
        return Page;
    }

    public List<RecordBean> getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    public void setResults(List<RecordBean> results) {
        Results = results;
    }
}
