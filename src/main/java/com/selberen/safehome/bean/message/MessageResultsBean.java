/*
 * Pairs paging data from the shared PageBean with a list of MessageBean records, on top of
 * whatever BaseBean supplies.
 */
package com.selberen.safehome.bean.message;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class MessageResultsBean extends BaseBean {
    private PageBean Page;
    private List<MessageBean> Results;

    public PageBean getPage() {
        return Page;
    }

    /**
     * Returns the stored list itself, which is null until setResults is called, so changes made
     * through it are seen by this bean.
     */
    public List<MessageBean> getResults() {
        return Results;
    }

    public void setPage(PageBean Page) {
        this.Page = Page;
    }

    public void setResults(List<MessageBean> Results) {
        this.Results = Results;
    }
}
