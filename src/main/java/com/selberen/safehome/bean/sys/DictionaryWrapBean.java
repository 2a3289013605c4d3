/*
 * Adds a list of Dictionary records, held as Results, to whatever BaseBean carries. The list is
 * stored and returned exactly as given.
 */
package com.selberen.safehome.bean.sys;

import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.db.Dictionary;

import java.util.List;

/**
 * 字典数据bean
 */
public class DictionaryWrapBean extends BaseBean {
	/**
	 * Null until setResults is called. The setter keeps the caller's list reference, so later
	 * changes to that list show through getResults.
	 */
	private List<Dictionary> Results;

	public List<Dictionary> getResults() {
		return Results;
	}

	public void setResults(List<Dictionary> results) {
		this.Results = results;
	}
}
