/*
 * Wraps a list of TaskListBean entries on top of what BaseBean provides; the list stays null until
 * setResults is called.
 */
package com.selberen.safehome.bean.task;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

public class TaskListResultsBean extends BaseBean {

    private List<TaskListBean> Results;


    public List<TaskListBean> getResults() {
        return Results;
    }

    public void setResults(List<TaskListBean> Results) {
        this.Results = Results;
    }


}
