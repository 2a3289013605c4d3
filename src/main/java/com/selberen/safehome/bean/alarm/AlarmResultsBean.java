/*
 * Extends BaseBean with a paging holder and a single AlarmBean result rather than a list; both
 * fields stay null until set, and the getters return the stored references.
 */
package com.selberen.safehome.bean.alarm;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

public class AlarmResultsBean extends BaseBean{
    private PageBean Page;
    private AlarmBean Results;

    public PageBean getPage() {
        return Page;
    }

    public AlarmBean getResults() {
        return Results;
    }

    public void setPage(PageBean page) {
        Page = page;
    }

    public void setResults(AlarmBean results) {
        Results = results;
    }
}
