// Stand-in for Umeng push's UMessage (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode
// verifier, so this plain stand-in reads a push payload: its "body" (title, text, sound) and its "extra" keys.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String sound;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title", null);
        text = body.optString("text", null);
        sound = body.optString("sound", null);
        JSONObject custom = json.optJSONObject("extra");
        if (custom != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, custom.getString(key));
            }
        }
    }
}
