/*
 * Builds and hands out one Retrofit-backed ApiService that shares a static OkHttp client with
 * 20-second connect, read and write limits and basic request logging. init must run before
 * getApiService returns anything but null, and the helper methods turn paths into addresses
 * through ServerConfig.
 */
package com.selberen.safehome.data;

import android.os.Handler;
import android.os.Looper;

import com.selberen.safehome.config.ServerConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    private static NetworkClient instance;
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build();
    private ApiService apiService;

    public synchronized static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public String buildUrl(String path) {
        return ServerConfig.getInstance().getFullUrl(path);
    }

    /**
     * Because method calls bind before +, both replacements act on serviceCode only; for
     * serviceCode "a/LoginKey" and key "k", the result is the service URL followed by "a/k".
     */
    public String buildServiceUrl(String sessionKey, String serviceCode) {
        return ServerConfig.getInstance().getServiceUrl()
                + serviceCode
                .replace("LoginKey", sessionKey)
                .replace("SafeHome", "YOUR_ACCESS_KEY");
    }

    public void init() {
        // Callbacks from enqueued calls are posted to the main looper's queue, so they run on the
        // UI thread and never on OkHttp's threads.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                .baseUrl(ServerConfig.getInstance().getServiceUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as on a phone
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
