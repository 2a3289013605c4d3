/*
 * Holds one Results value typed as BaseBean, so any BaseBean subclass fits and readers must cast
 * to reach its own fields.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;

public class PolicesResultsBean extends BaseBean {
	private BaseBean Results;

	public BaseBean getResults() {
		return Results;
	}

	public void setResults(BaseBean results) {
		Results = results;
	}
}
