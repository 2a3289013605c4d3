package com.selberen.safehome.bean.help;

import com.selberen.safehome.bean.BaseBean;

/**
 * Extends BaseBean with a result that is a plain string rather than a nested object; it is null
 * until set.
 */
public class HelpAddressResultsBean extends BaseBean{
    private String Results;

    public String getResults() {
        return Results;
    }

    public void setResults(String results) {
        Results = results;
    }
}
