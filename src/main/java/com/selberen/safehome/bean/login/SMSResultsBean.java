/*
 * Extends BaseBean with one SMSBean payload in Results, which is null until setResults assigns it.
 */
package com.selberen.safehome.bean.login;

import com.selberen.safehome.bean.BaseBean;

public class SMSResultsBean extends BaseBean{

    private SMSBean Results;

    public SMSBean getResults() {
        return Results;
    }

    public void setResults(SMSBean Results) {
        this.Results = Results;
    }
}
