/*
 * Extends BaseBean with a single LoginBean payload held in Results, which stays null until
 * setResults is called.
 */
package com.selberen.safehome.bean.login;

import com.selberen.safehome.bean.BaseBean;

public class LoginResultsBean extends BaseBean {

    private LoginBean Results;

    public LoginBean getResults() {
        return Results;
    }

    public void setResults(LoginBean Results) {
        this.Results = Results;
    }
}
