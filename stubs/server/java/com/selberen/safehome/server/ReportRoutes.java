// Part of the stand-in for the app's server: reports (clue, epidemic, gang crime) sent to the community officers.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

class ReportRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        // the officer bound to the signed-in volunteer; inner status 2: not a volunteer
        s.route("Gov_Inform/GetUserPoliceDetail", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            JsonObject volunteer = s.find("ReportVolunteers", "AccountGuid", account.get("Guid").getAsString());
            JsonObject results = new JsonObject();
            if (volunteer == null) {
                results.addProperty("status", 2);
                results.addProperty("msg", "未注册盛京义勇");
                return StubServer.ok(results);
            }
            JsonObject police = s.find("ReportPolice", "Guid", volunteer.get("PoliceGuid").getAsString());
            results.addProperty("status", 0);
            results.addProperty("policeName", police.get("Name").getAsString());
            results.addProperty("policeID", police.get("Guid").getAsString());
            results.add("IDCard", account.get("IdCard"));
            results.add("Mobile", account.get("Mobile"));
            results.add("UserName", account.get("UserName"));
            return StubServer.ok(results);
        });
        // the officers of a park (the store's BodyID)
        s.route("Gov_Inform/GetPoliceListByParkID", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("ReportPolice")) {
                if (e.getAsJsonObject().get("ParkID").getAsString().equals(r.str("Guid"))) list.add(e);
            }
            JsonObject results = new JsonObject();
            results.add("Results", list);
            return StubServer.ok(results);
        });
        s.route("Gov_Inform/AddClueReporting_ey", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            JsonObject results = new JsonObject();
            if (r.str("PoliceID") == null || s.find("ReportPolice", "Guid", r.str("PoliceID")) == null) {
                results.addProperty("Status", 1);
                results.addProperty("Msg", "请选择社区民警");
                return StubServer.ok(results);
            }
            JsonObject report = new JsonObject();
            report.addProperty("Guid", UUID.randomUUID().toString());
            report.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            report.add("CreateUserInfoID", account.get("Guid"));
            report.addProperty("TypeID", r.str("TypeID"));
            JsonObject type = s.find("ReportTypes", "Guid", r.str("TypeID"));
            report.add("TypeName", type == null ? null : type.get("Name"));
            for (String field : new String[]{"Content", "Name", "Telephone", "IDCard", "PoliceID"}) {
                report.addProperty(field, r.str(field));
            }
            report.addProperty("ParkID", r.str("BodyID"));
            // the upload's FileName/FileType/FileUrl become the report's Name/Type/Url
            JsonArray files = new JsonArray();
            if (r.body.has("FileList")) {
                for (JsonElement e : r.body.getAsJsonArray("FileList")) {
                    JsonObject file = new JsonObject();
                    file.add("Name", e.getAsJsonObject().get("FileName"));
                    file.add("Type", e.getAsJsonObject().get("FileType"));
                    file.add("Url", e.getAsJsonObject().get("FileUrl"));
                    files.add(file);
                }
            }
            report.add("FileList", files);
            s.table("ClueReports").add(report);
            results.addProperty("Status", 0);
            results.addProperty("Msg", "提交成功");
            return StubServer.ok(results);
        });
        // the signed-in user's reports, newest first, paged as asked
        s.route("Gov_Inform/GetClueReportingList", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("登录已失效");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("ClueReports")) {
                if (e.getAsJsonObject().get("CreateUserInfoID").equals(account.get("Guid"))) mine.add(e);
            }
            JsonObject page = r.body.getAsJsonObject("Page");
            int number = page.get("pageNumber").getAsInt(), rows = page.get("rows").getAsInt();
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1 - (number - 1) * rows; i >= 0 && list.size() < rows; i--) list.add(mine.get(i));
            JsonObject answer = StubServer.ok(list);
            page = page.deepCopy();
            page.addProperty("lastPage", number * rows >= mine.size());
            answer.add("Page", page);
            return answer;
        });
        // one report, with its officer
        s.route("Gov_Inform/GetClueReportingDetails", r -> {
            JsonObject report = s.find("ClueReports", "Guid", r.str("Guid"));
            if (report == null) return StubServer.fail("上报不存在");
            report = report.deepCopy();
            report.add("Police", s.find("ReportPolice", "Guid", report.get("PoliceID").getAsString()));
            return StubServer.ok(report);
        });
    }
}
