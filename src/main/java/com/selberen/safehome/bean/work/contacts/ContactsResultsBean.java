/*
 * Pairs a PageBean with a list of ContactsBean entries on top of BaseBean; both fields stay null
 * until their setters run.
 */
package com.selberen.safehome.bean.work.contacts;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class ContactsResultsBean extends BaseBean {

    private PageBean Page;
    private List<ContactsBean> Results;

    public PageBean getPage() {
        return Page;
    }

    public List<ContactsBean> getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible through getResults.
     */
    public void setResults(List<ContactsBean> results) {
        Results = results;
    }
}
