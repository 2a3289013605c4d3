package com.selberen.safehome.data;

import b.x;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class NetworkClient {

    private static NetworkClient instance;
    private static final x httpClient = new x.a_2()
            .a(20, TimeUnit.SECONDS)
            .b(20, TimeUnit.SECONDS)
            .c(20, TimeUnit.SECONDS)
            .a(new b.b.a_2().a(b.b.a_2.a_3.BASIC))
            .a();
    private ApiService apiService;

    public synchronized static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public String buildUrl(String path) {
        return "http://server.example" + "" + path;
    }

    public String buildServiceUrl(String sessionKey, String serviceCode) {
        return "http://server.example:8001/"
                + serviceCode
                .replace("LoginKey", sessionKey)
                .replace("SafeHome", "YOUR_ACCESS_KEY");
    }

    public void init() {
        apiService = new Retrofit.Builder()
                .baseUrl("http://server.example:8001/")
                .a(httpClient)
                .a(retrofit2.a.a.a_2.a())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
