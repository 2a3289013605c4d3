/*
 * Extends BaseBean with a single string result; the field has package access, so code in the same
 * package can also read it directly.
 */
package com.selberen.safehome.bean.task;

import com.selberen.safehome.bean.BaseBean;

public class CommonTaskBean extends BaseBean {

    String Results;

    public String getResults() {
        return Results;
    }

    public void setResults(String results) {
        Results = results;
    }
}
