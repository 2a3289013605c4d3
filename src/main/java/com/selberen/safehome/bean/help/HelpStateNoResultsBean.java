package com.selberen.safehome.bean.help;

import com.selberen.safehome.bean.BaseBean;

/**
 * Extends BaseBean with a single HelpStateNoBean result, which is null until set and returned by
 * reference.
 */
public class HelpStateNoResultsBean extends BaseBean{

    private HelpStateNoBean Results;

    public HelpStateNoBean getResults() {
        return Results;
    }

    public void setResults(HelpStateNoBean results) {
        Results = results;
    }
}
