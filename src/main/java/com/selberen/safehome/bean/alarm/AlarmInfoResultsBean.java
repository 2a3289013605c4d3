/*
 * Extends BaseBean with a paging holder and a single AlarmInfoBean result; both start null and are
 * returned by reference, so callers must null-check before reading nested fields.
 */
package com.selberen.safehome.bean.alarm;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

public class AlarmInfoResultsBean extends BaseBean{
    private PageBean Page;
    private AlarmInfoBean Results;

    public PageBean getPage() {
        return Page;
    }

    public AlarmInfoBean getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    public void setResults(AlarmInfoBean results) {
        Results = results;
    }
}
