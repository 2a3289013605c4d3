// Stand-in for Umeng push's PushAgent (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode
// verifier and its push channel needs native code, so this plain stand-in lets the app run. It keeps the aliases
// bound to the device in memory; nothing is sent.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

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
