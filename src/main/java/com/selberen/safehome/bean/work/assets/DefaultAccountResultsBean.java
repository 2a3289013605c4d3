/*
 * Wraps a single DefaultAccountBean as Results on top of BaseBean; Results is null until
 * setResults is called.
 */
package com.selberen.safehome.bean.work.assets;

import com.selberen.safehome.bean.BaseBean;

public class DefaultAccountResultsBean extends BaseBean {

    private DefaultAccountBean Results;

    public DefaultAccountBean getResults() {
        return Results;
    }

    public void setResults(DefaultAccountBean results) {
        Results = results;
    }
}
