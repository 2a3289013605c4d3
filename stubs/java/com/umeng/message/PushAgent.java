// Stand-in for Umeng push's PushAgent (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode
// verifier and its push channel needs native code, so this plain stand-in lets the app run. It registers the device
// by giving it a token of its own and keeps the aliases bound to the device in memory; nothing is sent.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private String deviceToken;
    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The real SDK counts the app as started for its push statistics; nothing is sent here. */
    public void onAppStart() {
    }

    /** Registers the device with the push service: the same token every time. */
    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    /** Binds the device to alias under its type (one alias per type: a new one replaces the old). */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "alias " + alias + " added");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean bound = alias.equals(aliases.get(type));
        if (bound) {
            aliases.remove(type);
        }
        callback.onMessage(bound, bound ? "alias " + alias + " deleted" : "alias " + alias + " not bound");
    }

    /** Stand-in: the aliases bound now, by type (the live map; a test may clear it). */
    public Map<String, String> getAliases() {
        return aliases;
    }
}
