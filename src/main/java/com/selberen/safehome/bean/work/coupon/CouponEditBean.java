/*
 * Carries a boolean Results on top of BaseBean; it reads false until setResults(true) is called.
 */
package com.selberen.safehome.bean.work.coupon;

import com.selberen.safehome.bean.BaseBean;

public class CouponEditBean extends BaseBean {
    private boolean Results;

    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }
}
