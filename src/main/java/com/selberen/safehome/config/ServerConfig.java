package com.selberen.safehome.config;

/**
 * 服务器地址配置: one setting, the system property "safehome.server" (for example http://127.0.0.1:8001),
 * gives the address of every server the app calls. Unset, the addresses the app was written with stay.
 */
public class ServerConfig {

    public static final String ADDRESS_SETTING = "safehome.server";

    private static ServerConfig instance;

    public synchronized static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    private String address(String defaultAddress) {
        return System.getProperty(ADDRESS_SETTING, defaultAddress);
    }

    /**
     * 接口服务地址, ending with "/"
     */
    public String getServiceUrl() {
        return address("http://server.example:8001") + "/";
    }

    /**
     * 文件地址: the server's files, by their path
     */
    public String getFullUrl(String path) {
        return address("http://server.example") + path;
    }

    /**
     * GPS轨迹服务地址, ending with "/"
     */
    public String getGpsUrl() {
        return address("http://gps-server.example:8111") + "/";
    }

    /**
     * 微信开放平台接口地址 (the sns sign-in calls), ending with "/"
     */
    public String getWeChatUrl() {
        return address("https://api.weixin.qq.com") + "/";
    }
}
