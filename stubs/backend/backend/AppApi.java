/*
 * Stand-in for the app's backend: the endpoints of the app's start (check_app, basic_info, push reports,
 * recommendation, error log), the settings screen (setting, push_setting) and the account notices
 * (announcement, announcement_read, confirm_deal).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class AppApi {
    private AppApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "check_app", AppApi::checkApp);
        server.route("GET", "basic_info", r -> ok(list(r.store.data.get("basic_info"))));
        server.route("PATCH", "device_push", AppApi::devicePush);
        server.route("PATCH", "push_setting", AppApi::pushSetting);
        server.route("POST", "push_track", AppApi::pushTrack);
        server.route("PATCH", "push_click", AppApi::pushClick);
        server.route("POST", "push_log", r -> record(r, "push_logs"));
        server.route("POST", "error_log", AppApi::errorLog);
        server.route("POST", "act_recommended", AppApi::actRecommended);
        server.route("GET", "setting", AppApi::setting);
        server.route("GET", "announcement", AppApi::announcements);
        server.route("POST", "announcement_read", AppApi::announcementRead);
        server.route("POST", "confirm_deal", AppApi::confirmDeal);
    }

    /** The app's state for this device and member: version check, gate (anno_id), push switches, counts. */
    private static JsonObject checkApp(Req r) {
        JsonObject app = r.store.data.getAsJsonObject("app");
        JsonObject m = r.optMember();
        int vercode = r.i("app_vercode", Integer.MAX_VALUE);
        if (!r.p("push_token").isEmpty() && !r.p("device_id").isEmpty()) device(r).addProperty("push_token", r.p("push_token"));
        JsonObject d = obj("last_version", s(app, "last_version"), "last_version_description", s(app, "last_version_description"),
                "updated", vercode < n(app, "last_version_code"), "forced", vercode < n(app, "min_version_code"),
                "sub_title", s(app, "update_sub_title"), "description", s(app, "last_version_description"),
                "coop_link", s(app, "coop_link"), "slack_expect_notification_version", s(app, "slack_expect_notification_version"),
                "push_setting", pushSwitches(r, m), "un_read_notice_info", unreadNotices(r, m));
        JsonObject gate = m == null ? null : gate(r, m);
        d.addProperty("anno_id", gate == null ? 0 : n(gate, "anno_id"));
        if (gate != null && n(gate, "anno_id") == 7) d.add("anno_info", gate);
        d.addProperty("worker_not_read_num", m == null ? 0 : unreadTalks(r, m, "1"));
        d.addProperty("hirer_not_read_num", m == null ? 0 : unreadTalks(r, m, "2"));
        d.add("collect_jobs", m == null ? new JsonArray() : Store.strings(m, "collect_jobs"));
        d.add("apply_records", m == null ? new JsonArray() : Store.strings(m, "apply_records"));
        if (m != null) {
            if (!s(m, "photo").isEmpty()) d.addProperty("photo_link", s(m, "photo"));
            d.addProperty("mobile_verify_status", s(m, "mobile_verify_status"));
            if (m.has("job_subscription")) d.add("job_subscription", m.get("job_subscription"));
            d.addProperty("is_id_number_exists", m.has("is_id_number_exists") && m.get("is_id_number_exists").getAsBoolean());
            JsonObject resume = r.store.find("resumes", "m_id", s(m, "m_id"));
            d.addProperty("is_approve_resume_address", resume != null && !s(resume, "address").isEmpty());
            JsonObject company = r.store.find("companies", "company_id", s(m, "company_id"));
            if (company != null) {
                d.addProperty("company_id", s(company, "company_id"));
                d.addProperty("company_audit_status", s(company, "audit_status"));
                d.addProperty("is_cost_exposure", company.has("cost_exposure") && company.get("cost_exposure").getAsBoolean());
                int drafts = 0;
                for (JsonElement j : r.store.arr("jobs")) {
                    JsonObject job = j.getAsJsonObject();
                    if (s(job, "company_id").equals(s(company, "company_id")) && s(job, "status").equals("0")) drafts++;
                }
                d.addProperty("job_draft_count", drafts);
            }
        }
        return ok(list(d));
    }

    /**
     * What the member must see first, as AppConfigPresenter routes anno_id: 3/4 account penalty (Arrest),
     * 7 under 16 (PleaseOverSixteen, with info_text and btn_show), 9 member terms not accepted (Confirm),
     * 6 updated terms unread (TermsUpdate), 2 mobile not verified (phone dialog); null when none.
     */
    static JsonObject gate(Req r, JsonObject m) {
        int penalty = n(m, "penalty");
        if (penalty == 3 || penalty == 4) return obj("anno_id", String.valueOf(penalty));
        int age = Store.age(s(m, "birth"));
        JsonObject nonage = m.getAsJsonObject("nonage");
        if (age >= 0 && age < 16 && !"approved".equals(s(nonage, "status"))) {
            boolean pending = "pending".equals(s(nonage, "status"));
            return obj("anno_id", "7", "btn_show", !pending, "info_text", pending
                    ? "證件審核中，審核通過後即可使用打工服務"
                    : "依規定未滿16歲無法使用打工服務，如生日有誤請上傳證件");
        }
        if (n(m, "confirm_type") != 0) return obj("anno_id", "9");
        if (!Store.contains(Store.strings(m, "read_announcements"), "6")) return obj("anno_id", "6");
        if (!s(m, "mobile_verify_status").equals("2")) return obj("anno_id", "2");
        return null;
    }

    /** The member's notices newer than notice_id that are unread, and the newest notice id. */
    private static JsonObject unreadNotices(Req r, JsonObject m) {
        int seen = r.i("notice_id", 0), count = 0, last = 0;
        for (JsonElement e : r.store.arr("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (m == null || !s(notice, "m_id").equals(s(m, "m_id"))) continue;
            last = Math.max(last, n(notice, "notice_id"));
            if (n(notice, "notice_id") > seen && !notice.get("read").getAsBoolean()) count++;
        }
        return obj("un_read_count", count, "last_notice_id", String.valueOf(last));
    }

    private static int unreadTalks(Req r, JsonObject m, String mode) {
        int count = 0;
        for (JsonElement e : r.store.arr("talks")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "to_m_id").equals(s(m, "m_id")) && s(t, "to_user_mode").equals(mode) && !t.get("read").getAsBoolean()) count++;
        }
        return count;
    }

    /** The record of this device_id (push token, system push state, a guest's push switches). */
    private static JsonObject device(Req r) {
        String id = r.p("device_id");
        if (id.isEmpty()) throw new Refusal(406, "缺少裝置資料");
        return r.store.devices.computeIfAbsent(id, k -> obj("push_setting", obj("1", "1", "2", "1", "3", "1", "4", "1", "5", "1")));
    }

    /** Push switches "1".."6" ("1" on, "2" off): the member's, or a guest device's. */
    private static JsonObject pushSwitches(Req r, JsonObject m) {
        if (m != null) return m.getAsJsonObject("push_setting");
        return r.p("device_id").isEmpty() ? obj("1", "1", "2", "1", "3", "1", "4", "1", "5", "1") : device(r).getAsJsonObject("push_setting");
    }

    private static JsonObject pushSetting(Req r) {
        String type = r.p("push_type"), status = r.p("status");
        if (!type.matches("[1-6]") || !status.matches("[12]")) throw new Refusal(406, "推播設定資料錯誤");
        JsonObject m = r.optMember();
        if (m == null && r.p("device_id").isEmpty()) throw new Refusal(406, "缺少裝置資料");
        if (!r.p("push_token").isEmpty() && !r.p("device_id").isEmpty()) device(r).addProperty("push_token", r.p("push_token"));
        JsonObject switches = pushSwitches(r, m);
        switches.addProperty(type, status);
        return ok(obj("push_setting", switches));
    }

    /** The system notification permission of the device ("1" on, "2" off). */
    private static JsonObject devicePush(Req r) {
        String status = r.p("status");
        if (!status.matches("[12]")) throw new Refusal(406, "推播狀態錯誤");
        device(r).addProperty("system_push", status);
        JsonObject m = r.optMember();
        if (m != null) m.addProperty("system_push", status);
        return ok(obj("status", status));
    }

    private static JsonObject push(Req r) {
        JsonObject push = r.store.find("pushes", "push_list_id", r.p("push_list_id"));
        if (push == null) throw new Refusal(400, "找不到推播");
        return push;
    }

    /** Marks a push as opened ("1") or completed ("2"); completed is kept. */
    private static JsonObject pushTrack(Req r) {
        JsonObject push = push(r);
        String done = r.p("is_completed");
        if (!done.matches("[12]")) throw new Refusal(406, "追蹤狀態錯誤");
        if (!s(push, "tracked").equals("2")) push.addProperty("tracked", done);
        r.server.log("push_track " + s(push, "push_list_id") + " " + done);
        return ok(obj("push_list_id", s(push, "push_list_id"), "tracked", s(push, "tracked")));
    }

    private static JsonObject pushClick(Req r) {
        JsonObject push = push(r);
        push.addProperty("clicks", n(push, "clicks") + 1);
        push.addProperty("last_click_device", r.p("device_id"));
        r.server.log("push_click " + s(push, "push_list_id"));
        return ok(obj("push_list_id", s(push, "push_list_id"), "clicks", n(push, "clicks")));
    }

    /** Keeps the posted parameters in the named list of the store. */
    private static JsonObject record(Req r, String array) {
        JsonObject entry = new JsonObject();
        r.params.forEach(entry::addProperty);
        r.store.arr(array).add(entry);
        return ok(obj("count", r.store.arr(array).size()));
    }

    private static JsonObject errorLog(Req r) {
        r.server.log("error_log " + r.p("api_name") + " (" + r.p("request_type") + "): " + r.p("content"));
        return record(r, "error_logs");
    }

    /** Credits the member whose recommend_code was used, once per device. */
    private static JsonObject actRecommended(Req r) {
        JsonObject referrer = r.store.find("members", "recommend_code", r.p("recommend_code"));
        if (referrer == null) throw new Refusal(400, "推薦碼不存在");
        JsonObject m = r.optMember();
        if (m == referrer) throw new Refusal(406, "不能使用自己的推薦碼");
        JsonArray devices = Store.strings(referrer, "recommended_devices");
        if (Store.contains(devices, r.p("device_id"))) throw new Refusal(400, "此裝置已使用過推薦碼");
        devices.add(r.p("device_id"));
        return ok(obj("recommended_count", devices.size()));
    }

    /** Points, the open tasks and their progress, credit tags and unread notices of the member. */
    private static JsonObject setting(Req r) {
        JsonObject m = r.optMember();
        JsonArray open = new JsonArray();
        JsonArray done = m == null ? new JsonArray() : Store.strings(m, "done_tasks");
        for (JsonElement e : r.store.arr("tasks")) {
            if (Store.contains(done, s(e.getAsJsonObject(), "id"))) continue;
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("status", "1");
            open.add(task);
        }
        int all = r.store.arr("tasks").size();
        return ok(obj("member_points", m == null ? "0" : String.valueOf(n(m, "points")), "tasks", open,
                "task_process", obj("active_tasks_count", all, "finish_active_tasks_count", all - open.size()),
                "credit_tag_arr", m == null ? new JsonArray() : m.get("credit_tag_arr"), "un_read_notice_info", unreadNotices(r, m)));
    }

    /** The announcements this member may read: the terms (6, 9) for all, a penalty notice (3, 4) for the penalised. */
    private static JsonArray visibleAnnouncements(Req r, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.arr("announcements")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            int id = n(a, "anno_id");
            if (id == 3 || id == 4) {
                if (m == null || n(m, "penalty") != id) continue;
                JsonObject job = r.store.find("jobs", "job_id", s(m, "penalty_job_id"));
                JsonObject hirer = job == null ? null : r.store.find("members", "company_id", s(job, "company_id"));
                a.add("target_info", obj("worker_id", s(m, "m_id"), "hirer_id", s(hirer, "m_id"), "job_id", s(m, "penalty_job_id")));
                if (id == 3) a.addProperty("content2", "停權至 " + s(m, "penalty_until"));
            }
            if (r.p("anno_id").isEmpty() || r.p("anno_id").equals(s(a, "anno_id"))) out.add(a);
        }
        return out;
    }

    private static JsonObject announcements(Req r) {
        JsonArray list = visibleAnnouncements(r, r.optMember());
        if (list.isEmpty()) throw new Refusal(400, "找不到公告");
        return ok(list);
    }

    private static JsonObject announcementRead(Req r) {
        JsonObject m = r.member();
        JsonArray list = visibleAnnouncements(r, m);
        if (r.p("anno_id").isEmpty() || list.isEmpty()) throw new Refusal(400, "找不到公告");
        JsonArray read = Store.strings(m, "read_announcements");
        if (!Store.contains(read, r.p("anno_id"))) read.add(r.p("anno_id"));
        return ok(list.get(0));
    }

    /** The member accepts the member terms of the given type; check_app then stops sending anno_id 9. */
    private static JsonObject confirmDeal(Req r) {
        JsonObject m = r.member();
        if (r.p("type").isEmpty()) throw new Refusal(406, "缺少條款類型");
        m.addProperty("confirm_type", 0);
        Store.strings(m, "agreed_terms").add(r.p("type"));
        return obj("status_code", 200, "message", "已同意條款");
    }
}
