package com.selberen.safehome.bean.home;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean with a list of PoliceBean entries, which is stored and returned by reference
 * and is null until set.
 */
public class PoliceResultsBean extends BaseBean{
    private List<PoliceBean> Results;

    public List<PoliceBean> getResults() {
        return Results;
    }

    public void setResults(List<PoliceBean> results) {
        Results = results;
    }
}
