package com.selberen.safehome.bean;

/**
 * Reply whose Results is a plain text.
 */
public class StringResultBean extends BaseBean {

    private String Results;

    public String getResults() {
        return Results;
    }
}
