package com.selberen.safehome.bean.home;

import com.selberen.safehome.bean.BaseBean;

/**
 * Extends BaseBean with a result that is a single int, which reads as 0 when never set.
 */
public class ContacsResultsBean extends BaseBean{
    private int Results;

    public int getResults() {
        return Results;
    }

    public void setResults(int results) {
        Results = results;
    }
}
