package com.selberen.safehome.bean.help;

import com.selberen.safehome.bean.BaseBean;

/**
 * Extends BaseBean with a single HelpStateBean result, which is null until set and returned by
 * reference.
 */
public class HelpStateResultsBean extends BaseBean{

    private HelpStateBean Results;

    public HelpStateBean getResults() {
        return Results;
    }

    public void setResults(HelpStateBean results) {
        Results = results;
    }
}
