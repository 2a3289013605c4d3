/*
 * Wraps one StaticBean as Results on top of BaseBean; Results stays null until setResults is
 * called.
 */
package com.selberen.safehome.bean.work;

import com.selberen.safehome.bean.BaseBean;

public class StaticResultsBean extends BaseBean {

    private StaticBean Results;

    public StaticBean getResults() {
        return Results;
    }

    public void setResults(StaticBean results) {
        Results = results;
    }
}
