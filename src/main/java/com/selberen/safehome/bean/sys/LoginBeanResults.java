/*
 * Wraps a single LoginBean as Results alongside whatever BaseBean holds. It stays null until
 * setResults is called.
 */
package com.selberen.safehome.bean.sys;

import com.selberen.safehome.bean.BaseBean;

public class LoginBeanResults extends BaseBean {
	private LoginBean Results;

	public LoginBean getResults() {
		return Results;
	}

	public void setResults(LoginBean loginBean) {
		this.Results = loginBean;
	}

}
