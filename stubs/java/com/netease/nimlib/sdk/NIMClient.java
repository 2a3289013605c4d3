// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// hands out the services the app asks for; their state is kept by NimServer.
package com.netease.nimlib.sdk;

public class NIMClient {

    public static <T> T getService(Class<T> service) {
        try {
            return service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service.getName(), e);
        }
    }
}
