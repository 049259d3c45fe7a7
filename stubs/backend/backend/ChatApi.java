/*
 * Stand-in for the app's backend: contacts and chat. A conversation (seed "contact_groups") is kept per job
 * between a worker and the employer who posted it; a message one side sends is read by the other, unread counts
 * and blocks (the "contact_blocks" pairs) are computed from them. Each side pins and deletes its own list rows.
 * Messages also go to "talks", where check_app counts the unread ones. The employer books interviews and work
 * ("bookings", whose cards are messages of the conversation), says whether the worker came to a past accepted
 * interview, and sets applications ("applications") aside.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class ChatApi {
    private ChatApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "contact_records", ChatApi::contactRecords);
        server.route("GET", "check_read_num", ChatApi::checkReadNum);
        server.route("PATCH", "talk_to_top", ChatApi::talkToTop);
        server.route("DELETE", "talk_record", ChatApi::deleteRecord);
        server.route("GET", "talk_record", r -> ok(list(conversation(r, group(r, false)))));
        server.route("POST", "talk", ChatApi::talk);
        server.route("POST", "block", r -> block(r, r.p("blocked_m_id"), true));
        server.route("DELETE", "unblock", r -> block(r, r.p("unblocked_m_id"), false));
        server.route("POST", "contact_method_click", r -> {
            r.server.log("contact_method_click " + r.p("m_id") + " " + r.params);
            return ok(new JsonArray());
        });
        server.route("GET", "hirer_jobs", ChatApi::hirerJobs);
        server.route("GET", "notice_friend_edit", ChatApi::noticeFriendEdit);
        server.route("POST", "notice_friend", ChatApi::noticeFriend);
        server.route("POST", "talk_photo", ChatApi::talkPhoto);
        server.route("GET", "booking_edit", ChatApi::bookingEdit);
        server.route("POST", "booking", ChatApi::booking);
        server.route("GET", "booking", ChatApi::bookingDetail);
        server.route("PATCH", "apply_status", ChatApi::applyStatus);
        server.route("GET", "interview_attendance", ChatApi::attendanceList);
        server.route("PATCH", "interview_attendance", ChatApi::attendance);
        server.route("POST", "interview_attendance_read_log", r -> {
            r.server.log("interview_attendance_read_log " + r.p("interview_id"));
            return ok(new JsonArray());
        });
    }

    /** Whether the member is on the employer's side ("user_mode" 2) of the conversations. */
    private static boolean hirer(Req r) {
        return r.p("user_mode").equals("2");
    }

    /** The member on the other side of the group. */
    private static String other(Req r, JsonObject g) {
        return s(g, hirer(r) ? "worker_id" : "hirer_id");
    }

    /** The group "group_id" on the member's side, or a 404. */
    private static JsonObject own(Req r, JsonObject m) {
        JsonObject g = r.store.find("contact_groups", "group_id", r.p("group_id"));
        if (g == null || !s(g, hirer(r) ? "hirer_id" : "worker_id").equals(s(m, "m_id"))) throw new Refusal(404, "查無資料");
        return g;
    }

    private static int unread(JsonObject g, String mid) {
        int count = 0;
        for (JsonElement e : g.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (!s(msg, "from").equals(mid) && !msg.get("read").getAsBoolean()) count++;
        }
        return count;
    }

    private static JsonObject last(JsonObject g) {
        JsonArray msgs = g.getAsJsonArray("messages");
        return msgs.isEmpty() ? new JsonObject() : msgs.get(msgs.size() - 1).getAsJsonObject();
    }

    private static boolean blocked(Req r, String a, String b) {
        return r.store.find("contact_blocks", "m_id", a, "blocked_m_id", b) != null;
    }

    /** The member's groups (not deleted by them) that pass the list's mode and filters, newest first, pinned on top. */
    private static JsonObject contactRecords(Req r) {
        JsonObject m = r.member();
        String mid = s(m, "m_id");
        List<String> jobs = r.p("job_id").isEmpty() ? List.of() : Arrays.asList(r.p("job_id").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.arr("contact_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!s(g, hirer(r) ? "hirer_id" : "worker_id").equals(mid) || Store.contains(Store.strings(g, "deleted_by"), mid)) continue;
            if (!mode(g, r.p("filter_mode")) || !jobs.isEmpty() && !jobs.contains(s(g, "job_id"))) continue;
            int unread = unread(g, mid);
            if (r.p("read_status").equals("1") && unread > 0 || r.p("read_status").equals("2") && unread == 0) continue;
            JsonObject worker = r.store.find("members", "m_id", s(g, "worker_id"));
            if (!r.p("sex").isEmpty() && !r.p("sex").contains(s(worker, "sex"))) continue;
            int age = Store.age(s(worker, "birth"));
            if (!r.p("age_start").isEmpty() && age < r.i("age_start", 0) || !r.p("age_end").isEmpty() && age > r.i("age_end", 200)) continue;
            rows.add(row(r, g, mid, unread, worker));
        }
        rows.sort((a, b) -> a.get("top").getAsString().equals(b.get("top").getAsString())
                ? Integer.compare(n(b, "sort"), n(a, "sort")) : b.get("top").getAsString().compareTo(a.get("top").getAsString()));
        int page = Math.max(1, r.i("page", 1)), per = Math.max(1, r.i("row_per_page", 20));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) items.add(rows.get(i));
        JsonObject answer = ok(items);
        answer.add("meta", obj("pagination", obj("count", items.size(), "current_page", page, "per_page", per, "total", rows.size())));
        answer.addProperty("filter_exist", r.params.keySet().stream().anyMatch(k -> List.of("read_status", "sex", "age_start", "age_end").contains(k)));
        return answer;
    }

    /** Filter modes: "1" applied, "2" interview booked, "3" work offered, else all. */
    private static boolean mode(JsonObject g, String mode) {
        return switch (mode) {
            case "1" -> !s(g, "apply_id").isEmpty();
            case "2" -> s(g, "booking_type").equals("1");
            case "3" -> s(g, "booking_type").equals("2");
            default -> true;
        };
    }

    private static JsonObject row(Req r, JsonObject g, String mid, int unread, JsonObject worker) {
        JsonObject job = r.store.find("jobs", "job_id", s(g, "job_id"));
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        JsonObject resume = r.store.find("resumes", "m_id", s(g, "worker_id"));
        boolean block = blocked(r, s(g, "worker_id"), s(g, "hirer_id")) || blocked(r, s(g, "hirer_id"), s(g, "worker_id"));
        return obj("id", s(g, "group_id"), "job_id", s(g, "job_id"), "job_title", s(job, "title"), "job_status", s(job, "status"),
                "company_name", s(company, "name"), "hirer_id", s(g, "hirer_id"), "worker_id", s(g, "worker_id"),
                "name", resume != null ? s(resume, "name") : s(worker, "name"), "last_content", s(last(g), "content"),
                "date_time", s(last(g), "date_time"), "sort", n(last(g), "id"), "not_read_num", String.valueOf(unread),
                "top", Store.contains(Store.strings(g, "top_by"), mid) ? "1" : "0", "interview_status", "0", "photo_link", "",
                "group_status", block ? "3" : "1", "social_status", "0");
    }

    private static JsonObject checkReadNum(Req r) {
        JsonObject m = r.member();
        String mid = s(m, "m_id");
        int[] counts = new int[4];
        for (JsonElement e : r.store.arr("contact_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!s(g, hirer(r) ? "hirer_id" : "worker_id").equals(mid) || Store.contains(Store.strings(g, "deleted_by"), mid)) continue;
            int unread = unread(g, mid);
            for (int i = 0; i < 4; i++) if (mode(g, String.valueOf(i))) counts[i] += unread;
        }
        return ok(list(obj("total_not_read_num", counts[0], "apply_not_read_num", counts[1],
                "interview_not_read_num", counts[2], "offer_not_read_num", counts[3])));
    }

    private static JsonObject talkToTop(Req r) {
        JsonObject m = r.member();
        JsonArray top = Store.strings(own(r, m), "top_by");
        top.remove(m.get("m_id"));
        if (r.p("top").equals("1")) top.add(s(m, "m_id"));
        return ok(new JsonArray());
    }

    private static JsonObject deleteRecord(Req r) {
        JsonObject m = r.member();
        JsonArray deleted = Store.strings(own(r, m), "deleted_by");
        if (!Store.contains(deleted, s(m, "m_id"))) deleted.add(s(m, "m_id"));
        return ok(new JsonArray());
    }

    /**
     * The conversation of the job ("job_id") between the member and the other side ("hirer_id" for a worker,
     * "worker_id" for an employer), created when asked to; null when there is none yet.
     */
    private static JsonObject group(Req r, boolean create) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "查無此工作");
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        String worker = hirer(r) ? r.p("worker_id") : s(m, "m_id");
        String hirer = hirer(r) ? s(m, "m_id") : s(company, "m_id");
        if (r.store.find("members", "m_id", worker) == null || hirer.isEmpty()) throw new Refusal(404, "查無此用戶");
        for (JsonElement e : r.store.arr("contact_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (s(g, "job_id").equals(s(job, "job_id")) && s(g, "worker_id").equals(worker) && s(g, "hirer_id").equals(hirer)) return g;
        }
        if (!create) return obj("group_id", "", "job_id", s(job, "job_id"), "worker_id", worker, "hirer_id", hirer, "messages", new JsonArray());
        JsonObject g = obj("group_id", r.store.newId(), "job_id", s(job, "job_id"), "worker_id", worker, "hirer_id", hirer, "messages", new JsonArray());
        r.store.arr("contact_groups").add(g);
        return g;
    }

    /** The conversation as talk_record answers it; the other side's messages count as read from now. */
    private static JsonObject conversation(Req r, JsonObject g) {
        String mid = r.p("m_id");
        JsonObject job = r.store.find("jobs", "job_id", s(g, "job_id"));
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        JsonObject resume = r.store.find("resumes", "m_id", s(g, "worker_id"));
        JsonArray records = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            boolean mine = s(msg, "from").equals(mid);
            if (!mine) msg.addProperty("read", true);
            JsonObject rec = obj("talk_content", s(msg, "content"), "send_by_who", s(msg, "from").equals(s(g, "worker_id")) ? "1" : "2",
                    "type", s(msg, "type"), "date_time", s(msg, "date_time"), "read_status", msg.get("read").getAsBoolean() ? "1" : "0");
            JsonObject b = r.store.find("bookings", "booking_id", s(msg, "booking_id"));
            if (b != null) {
                String kind = s(msg, "type").equals("9") ? "offer" : "interview";
                rec.addProperty(kind + "_id", s(b, "booking_id"));
                rec.addProperty(kind + "_title", (kind.equals("offer") ? "上工通知" : "面試邀請") + STATUS.getOrDefault(s(b, "status"), ""));
                rec.addProperty(kind + "_datetime", s(b, "datetime"));
                rec.addProperty(kind + "_address", s(b, "address"));
                rec.addProperty(kind + "_status", s(b, "status"));
            }
            JsonObject a = r.store.find("applications", "apply_id", s(msg, "apply_id"));
            if (a != null) {
                JsonObject worker = r.store.find("members", "m_id", s(a, "worker_id"));
                rec.addProperty("apply_id", s(a, "apply_id"));
                rec.addProperty("apply_content", s(a, "content"));
                rec.addProperty("apply_status", s(a, "status"));
                rec.addProperty("resume_name", s(worker, "name"));
                rec.addProperty("resume_age", String.valueOf(Store.age(s(worker, "birth"))));
            }
            if (!s(msg, "photo").isEmpty()) {
                rec.addProperty("photo", s(msg, "photo"));
                rec.addProperty("photo_width", 300);
                rec.addProperty("photo_height", 300);
            }
            records.add(rec);
        }
        for (JsonElement e : r.store.arr("talks")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "to_m_id").equals(mid) && s(t, "job_id").equals(s(g, "job_id")) && s(t, "from_m_id").equals(other(r, g))) t.addProperty("read", true);
        }
        boolean block = blocked(r, s(g, "worker_id"), s(g, "hirer_id")) || blocked(r, s(g, "hirer_id"), s(g, "worker_id"));
        JsonObject last = lastBooking(r, g);
        return obj("id", s(g, "group_id"), "job_id", s(g, "job_id"), "hirer_id", s(g, "hirer_id"), "worker_id", s(g, "worker_id"),
                "job_title", s(job, "title"), "company_name", s(company, "name"), "job_status", s(job, "status"),
                "group_status", block ? "3" : "1", "social_status", "0", "photo_link", "", "post_type", 0,
                "last_booking_status", last != null ? s(last, "status") : "0", "last_booking_id", s(last, "booking_id"), "last_booking_type", s(last, "type"),
                "resume_name", resume != null ? s(resume, "name") : s(r.store.find("members", "m_id", s(g, "worker_id")), "name"),
                "ui_attendance_data", attendanceBar(r, last), "apply_id", s(g, "apply_id"), "records", records);
    }

    /** A text message from the member to the other side; refused when empty or when either side blocked the other. */
    private static JsonObject talk(Req r) {
        if (r.p("content").isEmpty()) throw new Refusal(406, "請輸入訊息內容");
        return send(r, r.p("content"), "");
    }

    /** A photo (the multipart "photo") from the member to the other side, refused as a text is. */
    private static JsonObject talkPhoto(Req r) {
        if (r.files.isEmpty()) throw new Refusal(406, "請選擇照片");
        String id = r.store.newId();
        r.store.photos.put(id, r.files.values().iterator().next());
        r.store.photoOwners.put(id, r.p("m_id"));
        return send(r, "[照片]", r.server.url() + "photos/" + id + ".jpg");
    }

    private static JsonObject send(Req r, String content, String photo) {
        JsonObject g = group(r, true);
        String mid = r.p("m_id"), to = other(r, g);
        if (blocked(r, to, mid)) throw new Refusal(403, "對方已封鎖你，無法傳送訊息");
        if (blocked(r, mid, to)) throw new Refusal(403, "你已封鎖此用戶，請先解除封鎖");
        String id = r.store.newId();
        g.getAsJsonArray("messages").add(obj("id", id, "from", mid, "content", content, "type", photo.isEmpty() ? "1" : "8", "photo", photo,
                "date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd HH:mm")), "read", false));
        Store.strings(g, "deleted_by").remove(new JsonPrimitive(to));
        r.store.arr("talks").add(obj("talk_id", id, "from_m_id", mid, "to_m_id", to, "to_user_mode", hirer(r) ? "1" : "2",
                "job_id", s(g, "job_id"), "content", content, "read", false));
        return ok(list(conversation(r, g)));
    }

    private static JsonObject block(Req r, String other, boolean on) {
        JsonObject m = r.member();
        if (r.store.find("members", "m_id", other) == null) throw new Refusal(404, "查無此用戶");
        JsonArray blocks = r.store.arr("contact_blocks");
        for (int i = blocks.size() - 1; i >= 0; i--) {
            JsonObject p = blocks.get(i).getAsJsonObject();
            if (s(p, "m_id").equals(s(m, "m_id")) && s(p, "blocked_m_id").equals(other)) blocks.remove(i);
        }
        if (on) blocks.add(obj("m_id", s(m, "m_id"), "blocked_m_id", other));
        return ok(new JsonArray());
    }

    /** The employer's jobs (value: job_id, text: title) for the list's job filter. */
    private static JsonObject hirerJobs(Req r) {
        JsonObject m = r.member();
        JsonArray jobs = new JsonArray();
        for (JsonElement e : r.store.arr("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (s(job, "company_id").equals(s(m, "company_id")) && s(job, "kind").equals("job")) {
                jobs.add(obj("value", s(job, "job_id"), "text", s(job, "title")));
            }
        }
        return ok(jobs);
    }

    /** The worker's last safety notice for the job ("notice_friends"), or null. */
    private static JsonObject lastNotice(Req r, String jobId) {
        JsonObject found = null;
        for (JsonElement e : r.store.arr("notice_friends")) {
            JsonObject notice = e.getAsJsonObject();
            if (s(notice, "m_id").equals(r.p("m_id")) && s(notice, "job_id").equals(jobId)) found = notice;
        }
        return found;
    }

    /** The safety notice form: the company, and the address and arrival time the worker last sent for the job. */
    private static JsonObject noticeFriendEdit(Req r) {
        r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "查無此工作");
        JsonObject last = lastNotice(r, r.p("job_id"));
        return ok(obj("company_name", s(r.store.find("companies", "company_id", s(job, "company_id")), "name"),
                "target_address", last != null ? s(last, "target_address") : s(job, "area"),
                "estimated_arrival_at", s(last, "estimated_arrival_at")));
    }

    /** A safety notice for a friend: where and when the worker goes to the job, as a text to share. */
    private static JsonObject noticeFriend(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "查無此工作");
        if (r.p("target_address").isEmpty() || r.p("estimated_arrival_at").isEmpty()) throw new Refusal(406, "資料驗證錯誤");
        String id = r.store.newId();
        String company = s(r.store.find("companies", "company_id", s(job, "company_id")), "name");
        String content = s(m, "name") + " 預計 " + r.p("estimated_arrival_at") + " 抵達 " + company + "（" + r.p("target_address") + "）";
        r.store.arr("notice_friends").add(obj("id", id, "m_id", s(m, "m_id"), "job_id", s(job, "job_id"),
                "target_address", r.p("target_address"), "estimated_arrival_at", r.p("estimated_arrival_at")));
        return ok(obj("notice_friend_id", id, "notice_friend_content", content));
    }

    /** Card titles by booking status. */
    private static final java.util.Map<String, String> STATUS = java.util.Map.of("1", "", "2", "（已接受）", "3", "（已婉拒）",
            "4", "（已取消）", "5", "（已更改）", "6", "（已到期）");

    /** The conversation's latest booking (seed "bookings"), or null. */
    private static JsonObject lastBooking(Req r, JsonObject g) {
        JsonObject found = null;
        for (JsonElement e : r.store.arr("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "job_id").equals(s(g, "job_id")) && s(b, "worker_id").equals(s(g, "worker_id"))) found = b;
        }
        return found;
    }

    /** A booking field as the form reads it. */
    private static JsonObject field(String value) {
        return obj("value", value, "text", value);
    }

    /** The booking form: the job card and the booking's values, or the job's area and the employer as contact for a new one. */
    private static JsonObject bookingEdit(Req r) {
        JsonObject m = r.member();
        JsonObject g = group(r, false);
        if (!hirer(r)) throw new Refusal(403, "只有雇主可以約時間");
        JsonObject job = r.store.find("jobs", "job_id", s(g, "job_id"));
        JsonObject b = r.store.find("bookings", "booking_id", r.p("booking_id"));
        return ok(list(obj("job_title", s(job, "title"), "company_name", s(r.store.find("companies", "company_id", s(job, "company_id")), "name"),
                "salary", s(job, "salary"), "post_type", 1, "apply_id", s(g, "apply_id"),
                "booking_type", b != null ? s(b, "type") : r.p("booking_type").isEmpty() ? "1" : r.p("booking_type"),
                "booking_datetime", field(s(b, "datetime")), "booking_area", obj("value", s(job, "area_code"), "text", s(job, "area")),
                "booking_address", field(b != null ? s(b, "address") : s(job, "area")),
                "contact_name", field(b != null ? s(b, "contact_name") : s(m, "name")),
                "contact_mobile", field(b != null ? s(b, "contact_mobile") : s(m, "mobile")), "remark", field(s(b, "remark")))));
    }

    /** A booking as its page shows it, to its worker and to the employer of its job. */
    private static JsonObject bookingDetail(Req r) {
        JsonObject m = r.member();
        JsonObject b = r.store.find("bookings", "booking_id", r.p("booking_id"));
        JsonObject job = b == null ? null : r.store.find("jobs", "job_id", s(b, "job_id"));
        if (job == null || !s(b, "worker_id").equals(s(m, "m_id")) && !s(job, "company_id").equals(s(m, "company_id"))) throw new Refusal(404, "查無此面試");
        return ok(list(obj("job_title", s(job, "title"), "company_name", s(r.store.find("companies", "company_id", s(job, "company_id")), "name"),
                "salary", s(job, "salary"), "post_type", 1, "booking_type", s(b, "type").isEmpty() ? "1" : s(b, "type"), "booking_status", s(b, "status"),
                "booking_datetime", s(b, "datetime"), "booking_address", s(b, "address"), "booking_map_point", "",
                "contact_name", s(b, "contact_name"), "contact_mobile", s(b, "contact_mobile"), "remark", s(b, "remark"),
                "worker_name", s(r.store.find("members", "m_id", s(b, "worker_id")), "name"))));
    }

    /**
     * The employer books an interview (booking_type "1") or offers work ("2"), or changes the booking "booking_id"
     * (status "5"); a card of the booking goes to the worker in the conversation.
     */
    private static JsonObject booking(Req r) {
        if (!hirer(r)) throw new Refusal(403, "只有雇主可以約時間");
        JsonObject g = group(r, true);
        JsonObject fields = new JsonObject();
        for (String k : List.of("booking_datetime", "booking_address", "contact_name")) if (r.p(k).isEmpty()) fields.addProperty(k, "請填寫此欄位");
        if (!r.p("contact_mobile").matches("09\\d{8}")) fields.addProperty("contact_mobile", "請輸入正確的手機號碼");
        if (fields.size() > 0) throw new Refusal(406, "資料驗證錯誤", fields);
        JsonObject b = r.store.find("bookings", "booking_id", r.p("booking_id"));
        if (b == null) {
            b = obj("booking_id", r.store.newId(), "job_id", s(g, "job_id"), "worker_id", s(g, "worker_id"), "status", "1");
            r.store.arr("bookings").add(b);
        } else {
            b.addProperty("status", "5");
        }
        String type = r.p("booking_type").equals("2") ? "2" : "1";
        b.addProperty("type", type);
        b.addProperty("datetime", r.p("booking_datetime"));
        b.addProperty("address", r.p("booking_address"));
        for (String k : List.of("contact_name", "contact_mobile", "remark")) b.addProperty(k, r.p(k));
        g.addProperty("booking_type", type);
        g.getAsJsonArray("messages").add(obj("id", r.store.newId(), "from", r.p("m_id"), "content", type.equals("2") ? "上工通知" : "面試邀請",
                "type", type.equals("2") ? "9" : "5", "booking_id", s(b, "booking_id"),
                "date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd HH:mm")), "read", false));
        JsonObject answer = ok(list(obj("booking_id", s(b, "booking_id"))));
        answer.addProperty("booking_id", s(b, "booking_id"));
        return answer;
    }

    /** Whether an accepted interview's time has passed without the employer saying if the worker came. */
    private static boolean unreported(JsonObject b) {
        if (b == null || !s(b, "type").equals("1") || !s(b, "status").equals("2") || b.has("attendance")) return false;
        try {
            return LocalDateTime.parse(s(b, "datetime"), DateTimeFormatter.ofPattern("yyyy-M-d H:m")).isBefore(LocalDateTime.now());
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    /** The chat's attendance bar for the employer: "1" asks whether the worker came, "2" tells the answer given. */
    private static JsonObject attendanceBar(Req r, JsonObject b) {
        if (!hirer(r) || b == null) return obj("ui_attendance_display_status", "0");
        if (b.has("attendance")) return obj("ui_attendance_display_status", "2", "ui_attendance_title", ATTENDANCE.get(s(b, "attendance")));
        if (!unreported(b)) return obj("ui_attendance_display_status", "0");
        String name = s(r.store.find("members", "m_id", s(b, "worker_id")), "name");
        return obj("ui_attendance_display_status", "1", "ui_attendance_title", "面試結果回報",
                "ui_attendance_content", name + " " + s(b, "datetime") + " 有來面試嗎？");
    }

    /** Attendance answers: "2" came, "4" cancelled in advance, "5" did not come. */
    private static final java.util.Map<String, String> ATTENDANCE = java.util.Map.of("2", "已回報：有來面試", "4", "已回報：提前取消", "5", "已回報：沒有出現");

    /** The company's accepted interviews whose time has passed and that wait for an attendance answer; the member (common parameters) names the company. */
    private static JsonObject attendanceList(Req r) {
        String company = s(r.member(), "company_id");
        if (r.store.find("companies", "company_id", company) == null) throw new Refusal(404, "查無此公司");
        JsonArray records = new JsonArray();
        for (JsonElement e : r.store.arr("bookings")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject job = r.store.find("jobs", "job_id", s(b, "job_id"));
            if (!s(job, "company_id").equals(company) || !unreported(b)) continue;
            JsonObject worker = r.store.find("members", "m_id", s(b, "worker_id"));
            records.add(obj("interview_id", s(b, "booking_id"), "interview_datetime", s(b, "datetime"), "worker_id", s(b, "worker_id"),
                    "worker_name", s(worker, "name"), "photo_id", "", "job_title", s(job, "title"), "apply_id", ""));
        }
        return ok(obj("title", "這些面試有來嗎？", "content", "", "records", records));
    }

    /** The employer answers whether the worker came to an accepted interview whose time has passed. */
    private static JsonObject attendance(Req r) {
        JsonObject m = r.member();
        JsonObject b = r.store.find("bookings", "booking_id", r.p("interview_id"));
        JsonObject job = b == null ? null : r.store.find("jobs", "job_id", s(b, "job_id"));
        if (job == null || !s(job, "company_id").equals(s(m, "company_id"))) throw new Refusal(404, "查無此面試");
        if (!ATTENDANCE.containsKey(r.p("attendance_status"))) throw new Refusal(406, "回報狀態錯誤");
        if (!unreported(b) && !b.has("attendance")) throw new Refusal(406, "面試時間還沒到");
        b.addProperty("attendance", r.p("attendance_status"));
        return ok(obj("attendance_status", r.p("attendance_status"),
                "ui_top_tip_bar_data", obj("ui_top_tip_type", "4", "ui_top_tip_text", ATTENDANCE.get(r.p("attendance_status")), "anno_id", "")));
    }

    /** The employer sets an application aside (status "1") with a reason, which goes to the worker in the job's conversation. */
    private static JsonObject applyStatus(Req r) {
        JsonObject m = r.member();
        JsonObject a = r.store.find("applications", "apply_id", r.p("apply_id"));
        JsonObject job = a == null ? null : r.store.find("jobs", "job_id", s(a, "job_id"));
        if (job == null || !s(job, "company_id").equals(s(m, "company_id"))) throw new Refusal(404, "查無此應徵");
        if (!s(a, "status").equals("0")) throw new Refusal(406, "這份應徵已回覆過");
        if (r.p("cancel_reason").isEmpty()) throw new Refusal(406, "請輸入不考慮的原因");
        a.addProperty("status", "1");
        a.addProperty("cancel_reason", r.p("cancel_reason"));
        r.params.put("job_id", s(a, "job_id"));
        r.params.put("worker_id", s(a, "worker_id"));
        return send(r, r.p("cancel_reason"), "");
    }
}
