// Part of the stand-in for the app's server: signing in with name and password, and switching the current store.
package com.selberen.safehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        s.route("Login/StoreUserLogin", r -> {
            JsonObject account = s.find("Accounts", "LoginName", r.str("LoginName"));
            JsonObject results = new JsonObject();
            if (account == null || !account.get("PassWord").getAsString().equals(r.str("PassWord"))) {
                results.addProperty("Message", "用户名或密码错误");
                JsonObject answer = StubServer.fail("用户名或密码错误");
                answer.add("Results", results);
                return answer;
            }
            account.addProperty("LogOnCount", account.get("LogOnCount").getAsInt() + 1);
            results.addProperty("Key", account.get("Key").getAsString());
            results.add("DataInfo", account);
            return StubServer.ok(results);
        });
        s.route("Login/SwitchStore", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效，请重新登录");
            for (JsonElement e : account.getAsJsonArray("Jurisdictions")) {
                JsonObject store = e.getAsJsonObject();
                if (store.get("BodyID").getAsString().equals(r.str("Guid"))
                        && store.get("Guid").getAsString().equals(r.str("JurisdictionID"))) {
                    account.addProperty("StoreID", r.str("Guid"));
                    account.addProperty("JurisdictionID", r.str("JurisdictionID"));
                    JsonObject answer = StubServer.ok(null);
                    answer.addProperty("Msg", "已切换到" + store.get("BodyName").getAsString());
                    return answer;
                }
            }
            return StubServer.fail("无此门店的权限");
        });
    }
}
