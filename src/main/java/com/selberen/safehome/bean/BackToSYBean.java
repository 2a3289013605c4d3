package com.selberen.safehome.bean;

/**
 * Reply to AddPersonSurvey: Results 1 means saved, -1 means the ID number was already submitted.
 */
public class BackToSYBean extends BaseBean {

    private int Results;

    public int getResults() {
        return Results;
    }
}
