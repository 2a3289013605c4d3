/*
 * Wraps a list of PoliceBean records on top of BaseBean; the list reference is stored as given and
 * stays null until set.
 */
package com.selberen.safehome.bean.report;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

public class PoliceWrapBean extends BaseBean {
	
	private List<PoliceBean> Results;

	public List<PoliceBean> getResults() {
		return Results;
	}

	public void setResults(List<PoliceBean> results) {
		Results = results;
	}
	
}
