/*
 * Pairs a shared PageBean with a list of ReportBean records. The list is stored by reference, in
 * the order given, and stays null until set.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;

import java.util.List;

public class ReportResultsBean extends BaseBean {
	private PageBean Page;
	private List<ReportBean> Results;

	public PageBean getPage() {
		return Page;
	}

	public void setPage(PageBean page) {
		Page = page;
	}

	public List<ReportBean> getResults() {
		return Results;
	}

	public void setResults(List<ReportBean> results) {
		Results = results;
	}

}
