package com.selberen.safehome.bean.home;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean with a list of banner entries; the list is stored and returned by reference and
 * may be null.
 */
public class BannerResultsBean extends BaseBean{

    private List<BannerBean> Results;

    public List<BannerBean> getResults() {
        return Results;
    }

    public void setResults(List<BannerBean> results) {
        Results = results;
    }
}
