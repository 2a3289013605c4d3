/*
 * Extends BaseBean with a list of MineTaskListBean rows, which is stored and returned as the same
 * list object and is null until setResults runs.
 */
package com.selberen.safehome.bean.task;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

public class MineTaskListResultsBean extends BaseBean {

    private List<MineTaskListBean> Results;

    public List<MineTaskListBean> getResults() {
        return Results;
    }

    public void setResults(List<MineTaskListBean> results) {
        Results = results;
    }
}
