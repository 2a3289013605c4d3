// Part of the stand-in for the app's server: volunteer tasks (the list, a task, signing up, my tasks, starting and
// ending work) and the GPS service's track (uploading a point, reading a time span back).
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

class TaskRoutes implements Routes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(final StubServer s) {
        s.route("SjyyTask/GetSjyyTaskPage", r -> s.account(r) == null ? refuse("请先登录")
                : StubServer.ok(page(s.table("Tasks"), r)));
        s.route("SjyyTask/GetsjyyDetails", r -> {
            JsonObject account = s.account(r), task = s.find("Tasks", "Guid", r.str("Guid"));
            if (account == null || task == null) return refuse("任务不存在");
            JsonObject results = task.deepCopy();
            results.addProperty("Registed", personal(s, account, task) == null ? 0 : 1);
            return StubServer.ok(results);
        });
        s.route("SjyyTask/AddsjyyPersonal", r -> {
            JsonObject account = s.account(r), task = s.find("Tasks", "Guid", r.str("TaskID"));
            if (account == null || task == null) return refuse("任务不存在");
            if (!"3".equals(str(task, "TaskState"))) return refuse("任务不在报名中");
            if (personal(s, account, task) != null) return refuse("您已报名该任务");
            JsonObject p = new JsonObject();
            p.addProperty("Guid", UUID.randomUUID().toString());
            p.addProperty("UserId", str(account, "Guid"));
            p.addProperty("TaskId", str(task, "Guid"));
            p.addProperty("TaskType", "1");
            p.addProperty("PerStatusName", "已报名");
            s.table("TaskPersonals").add(p);
            task.addProperty("JoinNumber", String.valueOf(task.get("JoinNumber").getAsInt() + 1));
            return StubServer.ok(new JsonPrimitive("报名成功"));
        });
        s.route("SjyyTask/GetMySjyyTaskPersonalPage", r -> {
            JsonObject account = s.account(r);
            if (account == null) return refuse("请先登录");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("TaskPersonals")) {
                if (str(e.getAsJsonObject(), "UserId").equals(str(account, "Guid"))) {
                    mine.add(withTask(s, e.getAsJsonObject()));
                }
            }
            return StubServer.ok(page(mine, r));
        });
        s.route("SjyyTask/GetsjyyPersonalDetails", r -> {
            JsonObject p = mine(s, r);
            if (p == null) return refuse("任务不存在");
            JsonObject results = withTask(s, p), task = results.getAsJsonObject("Task");
            String type = str(p, "TaskType");
            results.addProperty("EnableStartWork", "1".equals(type) && "5".equals(str(task, "TaskState")) ? 1 : 0);
            results.addProperty("EnableEndWork", "2".equals(type) ? 1 : 0);
            // seconds of work left: the task's length (minutes), less the time worked since starting
            int left = task.get("Tasklength").getAsInt() * 60;
            if ("2".equals(type)) {
                long worked = System.currentTimeMillis() - new SimpleDateFormat(TIME, Locale.CHINA).parse(str(p, "StartTime")).getTime();
                left = (int) Math.max(0, left - worked / 1000);
            } else if (!"1".equals(type)) {
                left = 0;
            }
            results.addProperty("Second", left);
            return StubServer.ok(results);
        });
        s.route("SjyyTask/UpdatejyyPersonalState", r -> {
            JsonObject p = mine(s, r);
            String action = r.str("Action"), type = p == null ? null : str(p, "TaskType");
            JsonObject task = p == null ? null : s.find("Tasks", "Guid", str(p, "TaskId"));
            if ("2".equals(action) && "1".equals(type) && "5".equals(str(task, "TaskState"))) {
                p.addProperty("TaskType", "2");
                p.addProperty("PerStatusName", "工作中");
                p.addProperty("StartTime", now());
                return StubServer.ok(new JsonPrimitive("已开始工作"));
            }
            if ("3".equals(action) && "2".equals(type)) {
                p.addProperty("TaskType", "3");
                p.addProperty("PerStatusName", "待审核");
                p.addProperty("EndTime", now());
                return StubServer.ok(new JsonPrimitive("已结束工作"));
            }
            JsonObject refused = refuse("当前不能" + ("2".equals(action) ? "开始" : "结束") + "工作");
            refused.add("Results", refused.get("Msg"));
            return refused;
        });
        s.route("api/gps/SocielAddUserInfoTrajectory", r -> {
            String table = r.str("TableName");
            if (s.account(r) == null || table == null || table.isEmpty()) return refuse("轨迹表不存在");
            JsonObject point = new JsonObject();
            point.addProperty("UserInfoId", r.str("Guid"));
            point.addProperty("TableName", table);
            point.addProperty("Latitude", r.str("Latitude"));
            point.addProperty("Longitude", r.str("Longitude"));
            point.addProperty("Address", r.str("CoordinateAddress"));
            point.addProperty("CreateTime", r.str("CoordinateTime"));
            s.table("Trajectories").add(point);
            return StubServer.ok(JsonNull.INSTANCE);
        });
        s.route("api/gps/GetUserInTrajectorys", r -> {
            if (s.account(r) == null) return refuse("请先登录");
            JsonArray track = new JsonArray();
            for (JsonElement e : s.table("Trajectories")) {
                JsonObject point = e.getAsJsonObject();
                String time = str(point, "CreateTime");
                if (str(point, "UserInfoId").equals(r.str("UserInfoId"))
                        && time.compareTo(r.str("StartTime")) >= 0 && time.compareTo(r.str("EndTime")) <= 0) {
                    track.add(point);
                }
            }
            return StubServer.ok(track);
        });
    }

    /** The page of rows the body's "page" asks for (pageNumber from 1, rows per page). */
    private static JsonArray page(JsonArray rows, StubServer.Request r) {
        JsonObject page = r.body.getAsJsonObject("page");
        int number = page.get("pageNumber").getAsInt(), size = page.get("rows").getAsInt();
        JsonArray out = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The account's sign-up for the task, or null. */
    private static JsonObject personal(StubServer s, JsonObject account, JsonObject task) {
        for (JsonElement e : s.table("TaskPersonals")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "UserId").equals(str(account, "Guid")) && str(p, "TaskId").equals(str(task, "Guid"))) return p;
        }
        return null;
    }

    /** The caller's own sign-up named by the body's Guid, or null. */
    private static JsonObject mine(StubServer s, StubServer.Request r) {
        JsonObject account = s.account(r), p = s.find("TaskPersonals", "Guid", r.str("Guid"));
        return account != null && p != null && str(p, "UserId").equals(str(account, "Guid")) ? p : null;
    }

    private static JsonObject withTask(StubServer s, JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.add("Task", s.find("Tasks", "Guid", str(p, "TaskId")).deepCopy());
        return copy;
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    private static JsonObject refuse(String msg) {
        JsonObject refused = StubServer.fail(msg);
        refused.addProperty("ErrorMsg", msg);
        return refused;
    }
}
