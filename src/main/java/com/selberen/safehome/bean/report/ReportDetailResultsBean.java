/*
 * Pairs a shared PageBean with a single ReportBean under Results, for a response that carries one
 * report rather than a list.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

public class ReportDetailResultsBean extends BaseBean {
	private PageBean Page;
	private ReportBean Results;

	public PageBean getPage() {
		return Page;
	}

	public void setPage(PageBean page) {
		Page = page;
	}

	public ReportBean getResults() {
		return Results;
	}

	public void setResults(ReportBean results) {
		Results = results;
	}
}
