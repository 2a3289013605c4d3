/*
 * Pairs a PageBean with a list of AssetsBean records on top of BaseBean; both fields stay null
 * until their setters run.
 */
package com.selberen.safehome.bean.work.assets;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class AssetsResultsBean extends BaseBean {

    private PageBean Page;
    private List<AssetsBean> Results;

    public PageBean getPage() {
        return Page;
    }

    public List<AssetsBean> getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through getResults.
     */
    public void setResults(List<AssetsBean> results) {
        Results = results;
    }
}
