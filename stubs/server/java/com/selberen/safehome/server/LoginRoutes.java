// Part of the stand-in for the app's server: signing in with name and password, switching the current store, SMS
// codes, registering, resetting the password, the dictionary and its category lists, and the GPS track table.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class LoginRoutes implements Routes {
    private static final Random RANDOM = new Random();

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
            // an account with no store has none to switch to
            if (account.getAsJsonArray("Jurisdictions").size() == 0 && "".equals(r.str("Guid"))) {
                JsonObject answer = StubServer.ok(null);
                answer.addProperty("Msg", "暂无单位，请先创建单位");
                return answer;
            }
            return StubServer.fail("无此门店的权限");
        });
        // the code is kept (SmsCodes, the newest per phone counts) and, as the app expects, handed back
        s.route("Login/AddPhoneSMS", r -> {
            JsonObject sms = new JsonObject();
            sms.addProperty("Phone", r.str("Phone"));
            sms.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.table("SmsCodes").add(sms);
            return StubServer.ok(sms);
        });
        // a bare answer: IsEslUser and, for a known number, its account (model)
        s.route("Biz_UserInfo/IsEslUser", r -> {
            JsonObject account = s.find("Accounts", "LoginName", r.str("LoginName"));
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("IsEslUser", account != null);
            if (account != null) {
                JsonObject model = account.deepCopy();
                model.remove("Key");
                model.remove("PassWord");
                answer.add("model", model);
            }
            return answer;
        });
        // the outcome in Results (Status 0 = done, Msg)
        s.route("Biz_UserInfo/UserInfoRegister", r -> {
            if (!codeMatches(s, r)) return result("验证码错误", 1);
            if (s.find("Accounts", "LoginName", r.str("Phone")) != null) return result("该手机号已注册", 1);
            JsonObject account = new JsonObject();
            account.addProperty("Guid", UUID.randomUUID().toString());
            account.addProperty("Key", UUID.randomUUID().toString());
            account.addProperty("LoginName", r.str("Phone"));
            account.addProperty("Mobile", r.str("Phone"));
            account.addProperty("PassWord", r.str("PassWord"));
            account.addProperty("UserName", r.str("Name") == null || r.str("Name").isEmpty() ? r.str("Phone") : r.str("Name"));
            account.addProperty("LogOnCount", 0);
            account.add("Jurisdictions", new JsonArray());
            s.table("Accounts").add(account);
            return result("注册成功", 0);
        });
        s.route("Biz_UserInfo/UpdatPassWord", r -> {
            JsonObject account = s.find("Accounts", "LoginName", r.str("Phone"));
            if (account == null) return result("该手机号未注册", 1);
            if (!codeMatches(s, r)) return result("验证码错误", 1);
            account.addProperty("PassWord", r.str("PassWord"));
            return result("密码修改成功", 0);
        });
        // the dictionary entries whose code starts with the one asked for ("ESL_": all of the app's)
        s.route("Category/GetListEntityByKeys", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("Dictionary")) {
                if (e.getAsJsonObject().get("Android").getAsString().startsWith(r.str("Android"))) list.add(e);
            }
            return StubServer.ok(list);
        });
        // GET api/gps/{user Guid}: a bare string, the name of the user's track table (made on the first ask)
        s.route("api/gps/*", r -> {
            JsonObject account = s.find("Accounts", "Guid", r.route.substring(r.route.lastIndexOf('/') + 1));
            if (account == null) return StubServer.fail("用户不存在");
            if (!account.has("TableName")) {
                account.addProperty("TableName", "Trajectory_" + account.get("Guid").getAsString().replace("-", ""));
            }
            return account.get("TableName");
        });
    }

    /** Whether Code is the newest code sent to Phone; a code that matches is used up. */
    private static boolean codeMatches(StubServer s, StubServer.Request r) {
        JsonObject newest = null;
        for (JsonElement e : s.table("SmsCodes")) {
            if (e.getAsJsonObject().get("Phone").getAsString().equals(r.str("Phone"))) newest = e.getAsJsonObject();
        }
        if (newest == null || !newest.get("Code").getAsString().equals(r.str("Code"))) return false;
        s.table("SmsCodes").remove(newest);
        return true;
    }

    private static JsonObject result(String msg, int status) {
        JsonObject results = new JsonObject();
        results.addProperty("Status", status);
        results.addProperty("Msg", msg);
        JsonObject answer = StubServer.ok(results);
        answer.addProperty("Msg", msg);
        return answer;
    }

}
