/*
 * Pairs a message string with an int status. Until set, the status reads 0 and the message reads
 * null.
 */
package com.selberen.safehome.bean.sys;

public class LoginBean {
	private String Msg;
	private int Status;

	public String getMsg() {
		return Msg;
	}

	public int getStatus() {
		return Status;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setStatus(int status) {
		Status = status;
	}

}
