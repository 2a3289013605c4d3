package com.selberen.safehome.bean.home;

import com.selberen.safehome.bean.BaseBean;

/**
 * Extends BaseBean with a single SafeBean result, which is null until set and returned by
 * reference.
 */
public class SafeResultsBean extends BaseBean{
    private SafeBean Results;

    public SafeBean getResults() {
        return Results;
    }

    public void setResults(SafeBean results) {
        Results = results;
    }
}
