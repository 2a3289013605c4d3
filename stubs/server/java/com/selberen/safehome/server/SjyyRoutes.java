// Part of the stand-in for the app's server: the volunteers (盛京义勇): applying under a district, street, police
// station and officer, the personal file, calling volunteers of the same class into a video room; the category tree;
// the returning-person survey with its regions.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class SjyyRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        // districts (Guid ""), then the streets, stations or officers under the Guid: a bare list
        s.route("Biz_UserInfo/GetSystemOrgorPolice", r -> under(s, "Orgs", "PGuid", r.str("Guid")));
        // the categories under the Guid, each with its own sub-categories
        s.route("Category/GetListEntityAll", r -> {
            JsonArray list = under(s, "Categories", "PGuid", r.str("Guid"));
            for (JsonElement e : list) {
                e.getAsJsonObject().add("children", under(s, "Categories", "PGuid", e.getAsJsonObject().get("Guid").getAsString()));
            }
            return StubServer.ok(list);
        });
        // an application: the user's volunteer record, pending review, under the picked street, station and officer
        s.route("Biz_UserInfo/RegisterBrave", r -> {
            JsonObject account = s.account(r);
            JsonObject street = s.find("Orgs", "Guid", r.str("CityID")), station = s.find("Orgs", "Guid", r.str("OrgID"));
            JsonObject police = s.find("Orgs", "Guid", r.str("PoliceID"));
            JsonObject category = r.str("CategoryID") == null ? null : s.find("Categories", "Guid", r.str("CategoryID"));
            if (account == null) return StubServer.fail("登录已失效");
            if (street == null || station == null || police == null) return StubServer.fail("所选机构不存在");
            JsonObject brave = s.find("Braves", "UserID", account.get("Guid").getAsString());
            if (brave == null) {
                s.table("Braves").add(brave = new JsonObject());
                brave.add("UserID", account.get("Guid"));
                brave.add("userName", account.get("UserName"));
                brave.add("WYID", account.get("WYID"));
            }
            brave.addProperty("IsBrave", false);
            brave.addProperty("StateName", "待审核");
            brave.add("area", s.find("Orgs", "Guid", street.get("PGuid").getAsString()).get("Name"));
            brave.add("cityName", street.get("Name"));
            brave.add("orgName", station.get("Name"));
            brave.add("PoliceName", police.get("Name"));
            brave.add("yyCategory", category == null ? null : category.get("text"));
            JsonObject model = new JsonObject();
            for (String key : new String[]{"UserID", "CityID", "OrgID", "PoliceID", "CategoryID"}) model.add(key, r.body.get(key));
            model.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            brave.add("model", model);
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("Msg", "成功");
            return answer;
        });
        // the personal file: what the volunteer typed, kept on the volunteer record
        s.route("Biz_UserInfo/SetPersonalFile", r -> {
            JsonObject brave = brave(s, r);
            if (brave == null) return result(1, "您还不是盛京义勇", "");
            for (String key : new String[]{"IdCard", "TrueName", "Birthday", "Gender", "Profession", "IsOnJob", "IsPartyMember"}) {
                brave.add(key, r.body.get(key));
            }
            return result(0, "提交成功", "提交成功");
        });
        // the other approved volunteers of the caller's class (ManagerType), paged as asked
        s.route("YiYongUser/GetSameLevelYiYongs", r -> {
            JsonObject me = brave(s, r);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.table("Braves")) {
                JsonObject b = e.getAsJsonObject();
                if (me != null && b != me && b.get("IsBrave").getAsBoolean() && b.get("ManagerType").equals(me.get("ManagerType"))) {
                    JsonObject row = new JsonObject();
                    row.add("Guid", b.get("UserID"));
                    row.add("ImgUrl", b.get("ImageUrl"));
                    row.add("UserName", b.get("userName"));
                    row.add("OrgName", b.get("orgName"));
                    all.add(row);
                }
            }
            JsonObject page = r.body.getAsJsonObject("Page");
            int number = page.get("pageNumber").getAsInt(), rows = page.get("rows").getAsInt();
            JsonArray list = new JsonArray();
            for (int i = (number - 1) * rows; i < Math.min(all.size(), number * rows); i++) list.add(all.get(i));
            page = new JsonObject();
            page.addProperty("pageNumber", number);
            page.addProperty("rows", rows);
            page.addProperty("total", all.size());
            page.addProperty("pages", (all.size() + rows - 1) / rows);
            page.addProperty("lastPage", number * rows >= all.size());
            JsonObject answer = StubServer.ok(list);
            answer.add("Page", page);
            return answer;
        });
        // the NIM account the caller calls from: the account's own
        s.route("VideoIntercom/AssignAcountsByOne", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            JsonObject answer = new JsonObject();
            answer.add("creator", account.get("WYID"));
            return answer;
        });
        // the user's own NIM account, registered at the login: "esl_" + the mobile, the one the calls come from
        s.route("VideoIntercom/MobileRegisterNeteaseCoud", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            account.addProperty("WYID", "esl_" + account.get("Mobile").getAsString());
            JsonObject nim = new JsonObject();
            nim.add("UserId", account.get("Guid"));
            nim.add("accid", account.get("WYID"));
            nim.add("UserName", account.get("UserName"));
            return StubServer.ok(nim);
        });
        // a video room for the caller and the volunteers asked for: stored, and answered with its members
        s.route("VideoIntercom/AssignAcountsII", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            JsonArray users = new JsonArray();
            users.add(member(account.get("WYID"), account.get("UserName"), account.get("Guid"), true));
            for (JsonElement id : r.body.getAsJsonArray("UserIds")) {
                JsonObject b = s.find("Braves", "UserID", id.getAsString());
                if (b != null) users.add(member(b.get("WYID"), b.get("userName"), b.get("UserID"), false));
            }
            JsonObject room = new JsonObject();
            room.add("creator", account.get("WYID"));
            room.add("roomId", r.body.get("ChatRoomId"));
            room.add("roomName", r.body.get("ChatRoomId"));
            room.addProperty("userCount", String.valueOf(users.size()));
            room.add("userList", users);
            s.table("VideoRooms").add(room);
            return room;
        });
        // provinces (Grade 1), cities (2) and areas (3) under ParentId
        s.route("PersonSurvey/GetAllRegionList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : under(s, "Regions", "ParentId", r.str("ParentId"))) {
                if (e.getAsJsonObject().get("Grade").getAsInt() == r.body.get("Grade").getAsInt()) list.add(e);
            }
            return StubServer.ok(list);
        });
        // a survey, stored once per document number (-1 for one already submitted)
        s.route("PersonSurvey/AddPersonSurvey", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            if (s.find("PersonSurveys", "LicenseNumber", r.str("LicenseNumber")) != null) {
                return result(0, "该身份证已提交", -1);
            }
            JsonObject survey = r.body.deepCopy();
            survey.remove("Header");
            survey.add("CreateUserID", account.get("Guid"));
            s.table("PersonSurveys").add(survey);
            return result(0, "提交成功", 1);
        });
    }

    /** The records of a table whose field equals value. */
    private static JsonArray under(StubServer s, String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.getAsString().equals(value)) list.add(e);
        }
        return list;
    }

    /** The caller's volunteer record, or null. */
    private static JsonObject brave(StubServer s, StubServer.Request r) {
        JsonObject account = s.account(r);
        return account == null ? null : s.find("Braves", "UserID", account.get("Guid").getAsString());
    }

    private static JsonObject result(int status, String msg, Object results) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg);
        if (results instanceof Number) o.addProperty("Results", (Number) results);
        else o.addProperty("Results", (String) results);
        return o;
    }

    private static JsonObject member(JsonElement wyid, JsonElement name, JsonElement guid, boolean creator) {
        JsonObject m = new JsonObject();
        m.add("WYID", wyid);
        m.add("Name", name);
        m.add("Guid", guid);
        m.addProperty("iscreate", creator);
        return m;
    }
}
