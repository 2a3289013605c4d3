/*
 * Wraps one OrderBean as Results on top of BaseBean; Results stays null until setResults is
 * called.
 */
package com.selberen.safehome.bean.work.assets;

import com.selberen.safehome.bean.BaseBean;

public class OrderResultsBean extends BaseBean {

    private OrderBean Results;

    public OrderBean getResults() {
        return Results;
    }

    public void setResults(OrderBean results) {
        Results = results;
    }
}
