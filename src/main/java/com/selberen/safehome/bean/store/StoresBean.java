/*
 * Holds a store's name and Guid as plain strings, each read and written through its own getter and
 * setter.
 */
package com.selberen.safehome.bean.store;

public class StoresBean {
	private String Name;
	private String Guid;
	public String getGuid() {
		return Guid;
	}
	public String getName() {
		return Name;
	}
	public void setGuid(String guid) {
		Guid = guid;
	}
	public void setName(String name) {
		Name = name;
	}
}
