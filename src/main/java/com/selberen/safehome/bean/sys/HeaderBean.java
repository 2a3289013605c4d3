/*
 * Carries six header strings, each with a getter and setter. ClientID, Format and SystemCategoryID
 * start with preset values. ClientVersion, LoginKey and Version stay null until set.
 */
package com.selberen.safehome.bean.sys;

public class HeaderBean {
	/**
	 * The preset stays in place unless setClientID replaces it. The setter accepts null and then
	 * overwrites the preset.
	 */
	private String ClientID = "YOUR_CLIENT_ID";
	private String ClientVersion;
	/**
	 * Defaults to "json". setFormat can replace it with any string, including null.
	 */
	private String Format = "json";
	/**
	 * Null until setLoginKey is called, so a header built without that call carries no login key.
	 */
	private String LoginKey;
	private String SystemCategoryID = "YOUR_SYSTEM_CATEGORY_ID";
	private String Version;

	public String getClientID() {
		return ClientID;
	}

	public String getClientVersion() {
		return ClientVersion;
	}

	public String getFormat() {
		return Format;
	}

	public String getLoginKey() {
		return LoginKey;
	}

	public String getSystemCategoryID() {
		return SystemCategoryID;
	}

	public String getVersion() {
		return Version;
	}

	public void setClientID(String clientID) {
		ClientID = clientID;
	}

	public void setClientVersion(String clientVersion) {
		ClientVersion = clientVersion;
	}

	public void setFormat(String format) {
		Format = format;
	}

	public void setLoginKey(String loginKey) {
		LoginKey = loginKey;
	}

	public void setSystemCategoryID(String systemCategoryID) {
		SystemCategoryID = systemCategoryID;
	}

	public void setVersion(String version) {
		Version = version;
	}

}
