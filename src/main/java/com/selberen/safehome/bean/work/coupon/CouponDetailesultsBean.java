/*
 * Wraps a single CouponBean as Results on top of BaseBean; Results is null until setResults is
 * called.
 */
package com.selberen.safehome.bean.work.coupon;

import com.selberen.safehome.bean.BaseBean;

public class CouponDetailesultsBean extends BaseBean {

    private CouponBean Results;

    public CouponBean getResults() {
        return Results;
    }

    public void setResults(CouponBean results) {
        Results = results;
    }
}
