/*
 * Stand-in for the app's backend: one job or case as the detail screen shows it, the similar jobs, collecting a job
 * and the saved jobs, a company's page and jobs, applying with the resume (an application is recorded and opens the
 * job's conversation with the employer), sharing and reporting a job, the worker's answers to interview invites and the employer's cancelling them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.s;

public final class JobDetailApi {
    /** Fields a seeded job may carry under the detail's own names; they are shown as they are. */
    private static final List<String> DETAIL = List.of("job_content", "job_address", "job_map_point", "job_require_num",
            "job_env_photos", "job_questions", "job_tags", "job_contact_name", "job_contact_mobile", "job_contact_email",
            "payment_method", "pay_day", "share_tip", "focus_text");

    private JobDetailApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "job", r -> ok(shown(r, "job")));
        server.route("GET", "case", r -> ok(shown(r, "case")));
        server.route("GET", "similar_jobs", JobDetailApi::similarJobs);
        server.route("POST", "collect", JobDetailApi::collect);
        server.route("GET", "collect_jobs", JobDetailApi::collectJobs);
        server.route("GET", "company_detail", JobDetailApi::companyDetail);
        server.route("GET", "company_jobs", JobDetailApi::companyJobs);
        server.route("POST", "apply", JobDetailApi::apply);
        server.route("POST", "job_shared_log", r -> record(r, "job_shares", "job_id", "shared_mid"));
        server.route("POST", "job_report", JobDetailApi::jobReport);
        server.route("POST", "resume_report", JobDetailApi::resumeReport);
        server.route("GET", "interviews_unreplied", JobDetailApi::interviewsUnreplied);
        server.route("PATCH", "booking_status", JobDetailApi::bookingStatus);
    }

    /** The job "job_id" of this kind, or a 404 refusal. */
    static JsonObject job(Req r, String kind) {
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null || !s(job, "kind").equals(kind)) throw new Refusal(404, "找不到這個工作");
        return job;
    }

    /** The job as a list of one; empty when it is not open and the viewer is not its employer (the app says closed). */
    private static JsonArray shown(Req r, String kind) {
        JsonObject job = job(r, kind);
        JsonObject m = r.optMember();
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        boolean own = m != null && s(company, "m_id").equals(s(m, "m_id"));
        return s(job, "status").equals("1") || own ? list(detail(r, job, m)) : new JsonArray();
    }

    /** A job in the shape JobDetailResultData reads. */
    static JsonObject detail(Req r, JsonObject job, JsonObject m) {
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        boolean applied = m != null && Store.contains(Store.strings(m, "apply_records"), s(job, "job_id"));
        JsonObject guardian = m == null ? null : m.getAsJsonObject("guardian");
        int age = m == null ? -1 : Store.age(s(m, "birth"));
        JsonObject d = obj("id", s(job, "job_id"), "hirer_id", s(company, "company_id"), "job_title", s(job, "title"),
                "company_name", s(company, "name"), "company_audit_status", s(company, "audit_status"),
                "date_time", s(job, "date"), "job_salary", s(job, "salary"), "job_work_time", s(job, "work_time"),
                "job_status", s(job, "status"), "audit_status", "2", "is_blocked", 0, "is_expired", 0,
                "social_status", applied ? "2" : "0", "post_type", s(job, "kind").equals("case") ? 2 : 1,
                "is_new_job", job.has("new") && job.get("new").getAsBoolean(),
                "is_needed_for_reply", m != null && !unreplied(r, m).isEmpty(),
                "is_baned_to_apply", m != null && Store.n(m, "penalty") > 0,
                "is_need_nonage_agreement", age >= 0 && age < 18 && !"approved".equals(s(guardian, "status")));
        if (!s(job, "area").isEmpty()) d.addProperty("job_address", s(job, "area"));
        for (String key : DETAIL) if (job.has(key)) d.add(key, job.get(key));
        return d;
    }

    /** Other open jobs of the same kind. */
    private static JsonObject similarJobs(Req r) {
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "找不到這個工作");
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.arr("jobs")) {
            JsonObject other = e.getAsJsonObject();
            if (other == job || !s(other, "kind").equals(s(job, "kind")) || !s(other, "status").equals("1")) continue;
            all.add(detail(r, other, r.optMember()));
        }
        return ok(all);
    }

    /** The member's interview invites still waiting for an answer (seed "bookings", status "1"). */
    static List<JsonObject> unreplied(Req r, JsonObject m) {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : r.store.arr("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "worker_id").equals(s(m, "m_id")) && s(b, "status").equals("1")) all.add(b);
        }
        return all;
    }

    /** Collects the job, or drops it when it is collected already. */
    private static JsonObject collect(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "找不到這個工作");
        JsonArray collected = Store.strings(m, "collect_jobs");
        boolean had = collected.remove(new com.google.gson.JsonPrimitive(s(job, "job_id")));
        if (!had) collected.add(s(job, "job_id"));
        return ok(obj("job_id", s(job, "job_id"), "is_collect", !had));
    }

    /** A page ("page", from 1) of the given items with its pagination, as the paged lists read it. */
    private static JsonObject page(Req r, List<JsonObject> all, int perPage) {
        int page = Math.max(r.i("page", 1), 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
        JsonObject answer = ok(items);
        answer.add("meta", obj("pagination", obj("total", all.size(), "count", items.size(), "per_page", perPage,
                "current_page", page, "total_pages", (all.size() + perPage - 1) / perPage)));
        return answer;
    }

    /** The member's collected jobs, newest first, 20 a page. */
    private static JsonObject collectJobs(Req r) {
        JsonObject m = r.member();
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement id : Store.strings(m, "collect_jobs")) {
            JsonObject job = r.store.find("jobs", "job_id", id.getAsString());
            if (job == null) continue;
            JsonObject d = detail(r, job, m);
            d.addProperty("job_area", s(job, "area"));
            all.add(0, d);
        }
        return page(r, all, 20);
    }

    /** The company "hirer_id" as its page shows it, with its count of open jobs. */
    private static JsonObject companyDetail(Req r) {
        JsonObject company = r.store.find("companies", "company_id", r.p("hirer_id"));
        if (company == null) throw new Refusal(404, "找不到這家公司");
        JsonObject d = obj("company_name", s(company, "name"), "audit_status", s(company, "audit_status"),
                "job_count", String.valueOf(openJobs(r, company).size()));
        for (String key : List.of("company_address", "industry", "company_tel", "staffs", "capital", "description",
                "tags", "photos", "web_url", "fb_url", "ig_url", "apply_count")) {
            if (company.has(key)) d.add(key, company.get(key));
        }
        return ok(d);
    }

    private static List<JsonObject> openJobs(Req r, JsonObject company) {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : r.store.arr("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (s(job, "company_id").equals(s(company, "company_id")) && s(job, "status").equals("1")) all.add(job);
        }
        return all;
    }

    /** The company's open jobs, 10 a page; a page past the end is empty. */
    private static JsonObject companyJobs(Req r) {
        JsonObject company = r.store.find("companies", "company_id", r.p("hirer_id"));
        if (company == null) throw new Refusal(404, "找不到這家公司");
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject job : openJobs(r, company)) all.add(detail(r, job, r.optMember()));
        return page(r, all, 10);
    }

    /**
     * The resume to apply with ("job_id": the member's own, with the job's questions) or, for the job's employer,
     * the resume an applicant sent ("worker_id", "apply_id"), with the answers.
     */
    static JsonObject resume(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        JsonObject application = r.p("worker_id").isEmpty() ? null : application(r, s(job, "job_id"), r.p("worker_id"));
        JsonObject worker = m;
        if (application != null) {
            JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
            if (!s(company, "m_id").equals(s(m, "m_id"))) throw new Refusal(403, "無法查看這份履歷");
            worker = r.store.find("members", "m_id", s(application, "worker_id"));
        }
        JsonObject resume = r.store.find("resumes", "m_id", s(worker, "m_id"));
        JsonObject d = obj("id", s(resume, "m_id"), "worker_id", s(worker, "m_id"), "name", s(worker, "name"),
                "photo", s(worker, "photo"), "email", s(worker, "email"), "mobile", s(worker, "mobile"),
                "birth", s(worker, "birth"), "age", String.valueOf(Store.age(s(worker, "birth"))),
                "live_area", s(resume, "address"), "credit_tag_arr", worker.get("credit_tag_arr"),
                "apply_content", s(application, "content"));
        JsonArray questions = new JsonArray();
        JsonArray asked = job != null && job.has("job_questions") ? job.getAsJsonArray("job_questions") : new JsonArray();
        for (int i = 0; i < asked.size(); i++) {
            questions.add(obj("question", asked.get(i).getAsString(), "sort_num", String.valueOf(i + 1),
                    "answer", s(application, "question_" + (i + 1))));
        }
        d.add("questions", questions);
        JsonObject answer = ok(list(d));
        answer.add("meta", obj("top_bar", obj("is_display", false, "title", "")));
        return answer;
    }

    /** The application of the worker to the job, or null. */
    private static JsonObject application(Req r, String jobId, String workerId) {
        return r.store.find("applications", "job_id", jobId, "worker_id", workerId);
    }

    /**
     * Applies to an open job with the member's resume, the message ("content") and the answers ("question_1".."3"):
     * the application is recorded for the employer. ApplyJob reads a refusal from the body (its status_code,
     * message and per-question messages), so refusals are answered with HTTP 200 here.
     */
    private static JsonObject apply(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null || !s(job, "status").equals("1")) return refused(406, "此工作已關閉", null);
        if (application(r, s(job, "job_id"), s(m, "m_id")) != null) return refused(406, "你已應徵過這個工作", null);
        JsonObject resume = r.store.find("resumes", "m_id", s(m, "m_id"));
        if (resume == null || s(resume, "address").isEmpty()) return refused(406, "請先填寫履歷基本資料", null);
        JsonArray asked = job.has("job_questions") ? job.getAsJsonArray("job_questions") : new JsonArray();
        JsonObject missing = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            missing.addProperty("question_" + i, i <= asked.size() && r.p("question_" + i).isEmpty() ? "請填寫回答" : "");
        }
        if (missing.toString().contains("請填寫回答")) return refused(406, "請回答雇主的問題", missing);
        JsonObject a = obj("apply_id", r.store.newId(), "job_id", s(job, "job_id"), "worker_id", s(m, "m_id"),
                "content", r.p("content"), "question_1", r.p("question_1"), "question_2", r.p("question_2"),
                "question_3", r.p("question_3"), "status", "0");
        r.store.arr("applications").add(a);
        Store.strings(m, "apply_records").add(s(job, "job_id"));
        toConversation(r, job, m, a);
        return obj("status_code", 200, "message", "應徵成功", "data", obj("apply_id", s(a, "apply_id")));
    }

    /** The application as a message (type "6") of the job's conversation with its employer, where he reads it (ChatApi). */
    private static void toConversation(Req r, JsonObject job, JsonObject m, JsonObject a) {
        String hirer = s(r.store.find("companies", "company_id", s(job, "company_id")), "m_id");
        JsonObject g = null;
        for (JsonElement e : r.store.arr("contact_groups")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "job_id").equals(s(job, "job_id")) && s(c, "worker_id").equals(s(m, "m_id")) && s(c, "hirer_id").equals(hirer)) g = c;
        }
        if (g == null) {
            g = obj("group_id", r.store.newId(), "job_id", s(job, "job_id"), "worker_id", s(m, "m_id"), "hirer_id", hirer,
                    "messages", new JsonArray());
            r.store.arr("contact_groups").add(g);
        }
        g.addProperty("apply_id", s(a, "apply_id"));
        g.getAsJsonArray("messages").add(obj("id", r.store.newId(), "from", s(m, "m_id"), "content", "應徵了這份工作", "type", "6",
                "apply_id", s(a, "apply_id"), "date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd HH:mm")),
                "read", false));
    }

    private static JsonObject refused(int status, String message, JsonObject fields) {
        JsonObject body = obj("status", status, "status_code", status, "message", message, "msg_type", 1);
        // ApplyJob reads the first entry of "messages" for any refusal it does not match by text
        body.add("messages", list(fields != null ? fields : obj("question_1", "", "question_2", "", "question_3", "")));
        return body;
    }

    /** Records a report of the job ("kind": the job_report_menu value, "content" optional). */
    private static JsonObject jobReport(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null) throw new Refusal(404, "找不到這個工作");
        if (r.p("kind").isEmpty()) throw new Refusal(406, "請選擇回報原因");
        r.store.arr("reports").add(obj("what", "job", "job_id", s(job, "job_id"), "m_id", s(m, "m_id"),
                "kind", r.p("kind"), "content", r.p("content")));
        return obj("status_code", 200, "message", "成功", "msg", "感謝你的問題回報，我們將與企業聯繫，進行關心。");
    }

    /** Records an employer's report of an applicant ("worker_id") to the employer's job. */
    private static JsonObject resumeReport(Req r) {
        JsonObject m = r.member();
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
        if (job == null || !s(company, "m_id").equals(s(m, "m_id"))) throw new Refusal(403, "無法回報這位求職者");
        if (r.p("kind").isEmpty()) throw new Refusal(406, "請選擇回報原因");
        r.store.arr("reports").add(obj("what", "resume", "job_id", s(job, "job_id"), "m_id", s(m, "m_id"),
                "worker_id", r.p("worker_id"), "kind", r.p("kind"), "content", r.p("content")));
        return obj("status_code", 200, "message", "成功", "msg", "感謝你的問題回報，我們將與求職者聯繫，進行關心。");
    }

    /** Appends the request's fields to a list of the store (a log the tests can read). */
    private static JsonObject record(Req r, String list, String... keys) {
        JsonObject entry = new JsonObject();
        for (String key : keys) entry.addProperty(key, r.p(key));
        r.store.arr(list).add(entry);
        return ok(new JsonObject());
    }

    /** The member's interview invites waiting for an answer. */
    private static JsonObject interviewsUnreplied(Req r) {
        JsonArray records = new JsonArray();
        for (JsonObject b : unreplied(r, r.member())) {
            JsonObject job = r.store.find("jobs", "job_id", s(b, "job_id"));
            JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
            records.add(obj("interview_id", s(b, "booking_id"), "job_title", s(job, "title"),
                    "company_name", s(company, "name"), "interview_datetime", s(b, "datetime")));
        }
        return ok(obj("total", String.valueOf(records.size()), "records", records));
    }

    /**
     * The worker accepts ("2") or declines ("3") an interview invite still waiting for an answer; the employer cancels
     * ("4") a booking of his company's job while it is still on (waiting, accepted or changed).
     */
    private static JsonObject bookingStatus(Req r) {
        JsonObject m = r.member();
        JsonObject b = r.store.find("bookings", "booking_id", r.p("booking_id"));
        JsonObject job = b == null ? null : r.store.find("jobs", "job_id", s(b, "job_id"));
        if (job != null && r.p("booking_status").equals("4") && s(job, "company_id").equals(s(m, "company_id"))) {
            if (!s(b, "status").matches("[125]")) throw new Refusal(406, "這個面試已無法取消");
        } else {
            if (b == null || !s(b, "worker_id").equals(s(m, "m_id"))) throw new Refusal(404, "找不到這個面試邀請");
            if (!r.p("booking_status").matches("[23]")) throw new Refusal(406, "面試回覆錯誤");
            if (!s(b, "status").matches("[15]")) throw new Refusal(406, "這個面試邀請已回覆過");
        }
        b.addProperty("status", r.p("booking_status"));
        return ok(obj("booking_id", s(b, "booking_id"), "booking_status", s(b, "status")));
    }

    /** How many times the job was shared (job_shared_log). */
    public static int shares(BackendServer server, String jobId) {
        return count(server, "job_shares", jobId);
    }

    /** How many applications the job has (the employer sees them). */
    public static int applications(BackendServer server, String jobId) {
        return count(server, "applications", jobId);
    }

    private static int count(BackendServer server, String list, String jobId) {
        synchronized (server.store) {
            int n = 0;
            for (JsonElement e : server.store.arr(list)) if (s(e.getAsJsonObject(), "job_id").equals(jobId)) n++;
            return n;
        }
    }
}
