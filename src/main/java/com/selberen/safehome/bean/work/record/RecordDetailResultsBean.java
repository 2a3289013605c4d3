/*
 * Adds a single RecordBean, Results, to what BaseBean carries; Results stays null until set and is
 * returned by reference.
 */
package com.selberen.safehome.bean.work.record;

import com.selberen.safehome.bean.BaseBean;

public class RecordDetailResultsBean extends BaseBean{
    private RecordBean Results;

    public RecordBean getResults() {
        return Results;
    }

    public void setResults(RecordBean results) {
        Results = results;
    }
}
