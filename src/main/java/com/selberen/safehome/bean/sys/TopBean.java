/*
 * Holds a pic string and an int recpic. Until their setters run, recpic reads 0 and pic reads
 * null.
 */
package com.selberen.safehome.bean.sys;

public class TopBean {
	private String pic;
	private int recpic;

	public String getPic() {
		return pic;
	}

	public int getRecpic() {
		return recpic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setRecpic(int recpic) {
		this.recpic = recpic;
	}
}
