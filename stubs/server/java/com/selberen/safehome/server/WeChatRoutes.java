// Part of the stand-in for the app's server: the WeChat sign-in service's sns calls, plainly. The auth code that the
// WeChat app hands out for a user (WeChatUsers.code, once) gives an access token; the token and openid give the user.
package com.selberen.safehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class WeChatRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        s.route("sns/oauth2/access_token", r -> {
            JsonObject user = s.find("WeChatUsers", "code", r.str("code"));
            if (user == null) return error(40029, "invalid code");
            user.remove("code"); // good for one exchange
            user.addProperty("access_token", UUID.randomUUID().toString());
            JsonObject answer = new JsonObject();
            answer.add("access_token", user.get("access_token"));
            answer.addProperty("expires_in", 7200);
            answer.add("openid", user.get("openid"));
            answer.addProperty("scope", "snsapi_userinfo");
            return answer;
        });
        s.route("sns/auth", r -> user(s, r) == null ? error(40003, "invalid openid") : error(0, "ok"));
        s.route("sns/userinfo", r -> {
            JsonObject user = user(s, r);
            if (user == null) return error(40003, "invalid openid");
            JsonObject answer = new JsonObject();
            answer.add("openid", user.get("openid"));
            answer.add("nickname", user.get("nickname"));
            return answer;
        });
    }

    /** The user of the call's openid, if its access_token is the one last given out. */
    private static JsonObject user(StubServer s, StubServer.Request r) {
        JsonObject user = s.find("WeChatUsers", "openid", r.str("openid"));
        JsonElement token = user == null ? null : user.get("access_token");
        return token != null && token.getAsString().equals(r.str("access_token")) ? user : null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
        return answer;
    }
}
