/*
 * Pairs a shared PageBean with a PoliceWrapBean, so the officer list sits two levels down at
 * getResults().getResults(), and either step is null if never set.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

public class PoliceWrapResultsBean extends BaseBean {
	private PageBean Page;
	private PoliceWrapBean Results;

	public PageBean getPage() {
		return Page;
	}

	public void setPage(PageBean page) {
		Page = page;
	}

	public PoliceWrapBean getResults() {
		return Results;
	}

	public void setResults(PoliceWrapBean results) {
		Results = results;
	}
	

}
