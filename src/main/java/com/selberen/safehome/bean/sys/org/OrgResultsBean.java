/*
 * Extends BaseBean with one list of OrgBean results, which is stored and returned as the same list
 * object without copying.
 */
package com.selberen.safehome.bean.sys.org;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

public class OrgResultsBean extends BaseBean {

    private List<OrgBean> Results;

    public List<OrgBean> getResults() {
        return Results;
    }

    public void setResults(List<OrgBean> results) {
        Results = results;
    }
}
