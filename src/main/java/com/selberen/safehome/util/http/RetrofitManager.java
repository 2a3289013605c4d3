package com.selberen.safehome.util.http;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 网络请求管理: runs calls and cancels those still running when the screen closes
 */
public class RetrofitManager {

    private final List<Call<?>> calls = new ArrayList<>();

    public <T> void enqueue(Call<T> call, Callback<T> callback) {
        calls.add(call);
        call.enqueue(callback);
    }

    public void cancelAll() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
