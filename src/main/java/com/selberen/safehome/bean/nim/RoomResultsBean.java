/*
 * Extends BaseBean with paging data and a single RoomInfoBean result.
 */
package com.selberen.safehome.bean.nim;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

public class RoomResultsBean extends BaseBean {

    private PageBean Page;
    /**
     * Results is one RoomInfoBean rather than a list, unlike MessageResultsBean, and stays null
     * until set.
     */
    private RoomInfoBean Results;

    public PageBean getPage() {
        return Page;
    }

    public void setPage(PageBean Page) {
        this.Page = Page;
    }

    public RoomInfoBean getResults() {
        return Results;
    }

    public void setResults(RoomInfoBean Results) {
        this.Results = Results;
    }
}
