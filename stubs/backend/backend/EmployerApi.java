/*
 * Stand-in for the app's backend: the employer's side. The job center (the company's postings of the seed's "jobs",
 * published or not), their status (close, submit, publish), order, deletion and close survey; the company record
 * the job manager reads; the posting form (job_edit/case_edit, job/case POST and PATCH) and its content page (the
 * content check, a sample content); the store data and its audit (company_edit, company, company_audit, photos); the
 * company profile (company_detail_edit, company_detail POST); and the paid top exposure (credits, pinning, results,
 * the web pages where packages are bought).
 * A posting of "jobs": job_id, company_id, kind (job|case), title, status ("0" draft, "1" published, "2" closed),
 * audit_status, views, applies, collects, sorted (higher first), on_top, form (the posting form's values).
 * Payment stays outside: nothing here adds exposure credits.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class EmployerApi {
    static final int PER_PAGE = 10;
    /** Company audit passed (AuditStatusType.AuditPassed); publishing a job needs it, a case the member's profile. */
    static final String PASSED = "3";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private EmployerApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "job_center", EmployerApi::jobCenter);
        server.route("GET", "company", EmployerApi::company);
        server.route("PUT", "job_status", r -> status(r, "job"));
        server.route("PUT", "case_status", r -> status(r, "case"));
        server.route("PUT", "job_sorting", EmployerApi::sorting);
        server.route("DELETE", "job", EmployerApi::delete);
        server.route("GET", "survey/question/job_close", r -> ok(r.store.data.getAsJsonObject("job_close_survey")));
        server.route("POST", "survey/answer/job_close", EmployerApi::surveyAnswer);
        server.route("GET", "job_edit", r -> edit(r, "job"));
        server.route("GET", "case_edit", r -> edit(r, "case"));
        server.route("POST", "job", r -> save(r, "job"));
        server.route("POST", "case", r -> save(r, "case"));
        server.route("PATCH", "job", r -> save(r, "job"));
        server.route("PATCH", "case", r -> save(r, "case"));
        server.route("PATCH", "job_content", EmployerApi::content);
        server.route("PATCH", "case_content", EmployerApi::content);
        server.route("GET", "job_content_create", EmployerApi::contentCreate);
        server.route("GET", "salary_advise", EmployerApi::salaryAdvise);
        server.route("GET", "job_keywords_popup", EmployerApi::rules);
        server.route("GET", "company_edit", EmployerApi::storeEdit);
        server.route("POST", "company", r -> storeSave(r, false));
        server.route("PATCH", "company", r -> storeSave(r, false));
        server.route("POST", "company_audit", r -> storeSave(r, true));
        server.route("PATCH", "company_audit", r -> storeSave(r, true));
        server.route("POST", "company_photo", AccountApi::uploadPhoto);
        server.route("POST", "env_photo", AccountApi::uploadPhoto);
        server.route("GET", "company_detail_edit", EmployerApi::companyDetailEdit);
        server.route("POST", "company_detail", EmployerApi::companyDetailSave);
        server.route("GET", "job_ad_available_count", r -> ok(obj("available_count", n(company(r, r.member()), "exposure_credits"))));
        server.route("POST", "job_ad", EmployerApi::pin);
        server.route("GET", "job_top_exposure_info", EmployerApi::exposureInfo);
        server.route("GET", "job_top_exposure_gain", EmployerApi::exposureGain);
        server.route("GET", "web_path_with_login_key", EmployerApi::webPath);
    }

    /** The member's company, or a 400 refusal. */
    private static JsonObject company(Req r, JsonObject m) {
        JsonObject c = r.store.find("companies", "company_id", s(m, "company_id"));
        if (c == null) throw new Refusal(400, "尚未建立公司資料");
        return c;
    }

    /** The posting job_id of the member's company, or a 400 refusal. */
    private static JsonObject posting(Req r, JsonObject company) {
        JsonObject job = r.store.find("jobs", "job_id", r.p("job_id"));
        if (job == null || !s(job, "company_id").equals(s(company, "company_id"))) throw new Refusal(400, "找不到職缺");
        return job;
    }

    private static List<JsonObject> postings(Req r, JsonObject company) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.store.arr("jobs")) {
            if (s(e.getAsJsonObject(), "company_id").equals(s(company, "company_id"))) all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparingInt((JsonObject j) -> n(j, "sorted")).reversed());
        return all;
    }

    private static String auditStatus(JsonObject job) {
        return s(job, "audit_status").isEmpty() ? s(job, "status").equals("0") ? "1" : PASSED : s(job, "audit_status");
    }

    /** The company's published (job_status_type 1) or unpublished (0) postings, newest sorting first. */
    private static JsonObject jobCenter(Req r) {
        JsonObject company = company(r, r.member());
        boolean published = r.i("job_status_type", 1) == 1;
        JsonArray all = new JsonArray();
        for (JsonObject job : postings(r, company)) {
            String status = s(job, "status");
            if (status.equals("1") != published) continue;
            boolean onTop = job.has("on_top") && job.get("on_top").getAsBoolean();
            all.add(obj("id", s(job, "job_id"), "job_title", s(job, "title"), "company_name", s(company, "name"),
                    "date_time", status.equals("1") ? "刊登至 " + s(job.getAsJsonObject("form"), "publish_end_date") : "",
                    "job_salary", s(job, "salary"), "job_area", s(job, "area"), "job_status", status,
                    "audit_status", auditStatus(job), "is_expired", 0, "company_audit_status", s(company, "audit_status"),
                    "case_audit_status", s(r.member(), "case_profile_status"), "views", String.valueOf(n(job, "views")),
                    "apply_num", String.valueOf(n(job, "applies")), "collect_num", String.valueOf(n(job, "collects")),
                    "display_status", status.equals("0") ? "草稿" : status.equals("2") ? "已關閉" : "",
                    "has_opened", !status.equals("0") || job.has("opened"), "showUpdatedBtn", status.equals("1"),
                    "is_on_top", onTop, "is_display_top_exposure_button", status.equals("1") && s(job, "kind").equals("job"),
                    "post_type", s(job, "kind").equals("case") ? 2 : 1));
        }
        int page = Math.max(1, r.i("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject answer = ok(items);
        answer.addProperty("anno_id", "0");
        answer.add("meta", obj("pagination", obj("count", items.size(), "current_page", page, "per_page", PER_PAGE,
                "total", all.size(), "total_pages", (all.size() + PER_PAGE - 1) / PER_PAGE)));
        return answer;
    }

    /** The company record of the job manager: audit status, the member's case profile status, the last draft's kind. */
    private static JsonObject company(Req r) {
        JsonObject m = r.member();
        JsonObject company = company(r, m);
        String lastDraft = "";
        for (JsonObject job : postings(r, company)) {
            if (s(job, "status").equals("0")) {
                lastDraft = s(job, "kind").equals("case") ? "2" : "1";
                break;
            }
        }
        String caseStatus = s(m, "case_profile_status");
        return obj("status_code", 200, "company_id", s(company, "company_id"), "audit_status", s(company, "audit_status"),
                "case_profile_status", caseStatus.isEmpty() ? "1" : caseStatus, "lastDraftType", lastDraft,
                "notice_company_detail_status", "0");
    }

    /**
     * A posting's status: audit_status "2" closes a published one, which keeps that audit status (the job center offers
     * to reopen a closed posting of audit status "2", not "3"); "1" submits it, and it is published at once when
     * the company (a job) or the member's profile (a case) is verified, else refused; job_status "0" keeps it a draft.
     */
    private static JsonObject status(Req r, String kind) {
        JsonObject m = r.member();
        JsonObject job = posting(r, company(r, m));
        if (!s(job, "kind").equals(kind)) throw new Refusal(400, "找不到職缺");
        String message;
        if (r.p("audit_status").equals("2")) {
            if (!s(job, "status").equals("1")) throw new Refusal(406, "職缺未上架");
            job.addProperty("status", "2");
            job.addProperty("audit_status", "2");
            job.addProperty("on_top", false);
            message = "關閉成功";
        } else if (r.p("audit_status").equals("1")) {
            publish(r, m, job);
            message = "送審成功";
        } else {
            job.addProperty("status", "0");
            message = "儲存成功";
        }
        r.server.log(kind + "_status " + s(job, "job_id") + " " + s(job, "status"));
        return obj("status_code", 200, "message", message, "job_id", s(job, "job_id"), "is_new_job", false, "anno_id", 0);
    }

    private static void publish(Req r, JsonObject m, JsonObject job) {
        if (s(job, "kind").equals("case")) {
            if (!s(m, "case_profile_status").equals(PASSED)) throw new Refusal(406, "驗證個人資料才能上架或送審任務喔");
        } else if (!s(company(r, m), "audit_status").equals(PASSED)) {
            throw new Refusal(406, "驗證公司資料才能上架或送審職缺喔");
        }
        job.addProperty("status", "1");
        job.addProperty("audit_status", PASSED);
        job.addProperty("opened", true);
        job.addProperty("sorted", Integer.parseInt(r.store.newId()));
    }

    /** "Update": a published posting moves to the top of the list. */
    private static JsonObject sorting(Req r) {
        JsonObject job = posting(r, company(r, r.member()));
        if (!s(job, "status").equals("1")) throw new Refusal(406, "職缺未上架");
        job.addProperty("sorted", Integer.parseInt(r.store.newId()));
        return ok(obj("job_id", s(job, "job_id")));
    }

    /** Deletes an unpublished posting. */
    private static JsonObject delete(Req r) {
        JsonObject job = posting(r, company(r, r.member()));
        if (s(job, "status").equals("1")) throw new Refusal(406, "上架中的職缺無法刪除");
        r.store.arr("jobs").remove(job);
        return ok(new JsonObject());
    }

    private static JsonObject surveyAnswer(Req r) {
        if (r.p("answer").isEmpty()) throw new Refusal(406, "請選擇原因");
        r.store.arr("job_close_answers").add(obj("job_id", r.p("job_id"), "answer", r.p("answer"), "other", r.p("other_answer")));
        r.server.log("job_close answer " + r.p("job_id") + " " + r.p("answer"));
        return ok(new JsonObject());
    }

    // ---- the posting form ----

    /** Fields the form sends, as the stand-in keeps them in the posting's "form". */
    private static final List<String> FORM = List.of("title", "job_type", "job_content", "job_area", "job_address",
            "payment_method", "pay_day", "salary_type", "salary", "work_time_type", "work_start_date", "work_end_date",
            "work_start_time_1", "work_end_time_1", "publish_start_date", "publish_end_date", "tags", "question_1",
            "question_2", "question_3", "require_num", "contact_name", "job_mobile", "job_email", "env_photo_1", "env_photo_2",
            "env_photo_3", "member_name");

    /**
     * The posting form: each field as {value, text}; a new posting starts with the company, the member as contact
     * and a month's publishing from today.
     */
    private static JsonObject edit(Req r, String kind) {
        JsonObject m = r.member();
        JsonObject company = company(r, m);
        JsonObject values = new JsonObject();
        if (!r.p("job_id").isEmpty()) {
            JsonObject job = posting(r, company);
            if (!s(job, "kind").equals(kind)) throw new Refusal(400, "找不到職缺");
            values = job.has("form") ? job.getAsJsonObject("form").deepCopy() : obj("title", s(job, "title"));
        } else {
            LocalDate today = LocalDate.now();
            values.addProperty("contact_name", s(m, "name"));
            values.addProperty("job_mobile", s(m, "mobile"));
            values.addProperty("job_email", s(m, "email"));
            values.addProperty("publish_start_date", today.toString());
            values.addProperty("publish_end_date", today.plusMonths(1).toString());
            values.addProperty("work_time_type", "1");
            values.addProperty("require_num", "1");
        }
        JsonObject form = new JsonObject();
        form.add("company_name", obj("value", n(company, "company_id"), "text", s(company, "name")));
        form.add("member_name", obj("value", s(m, "m_id"), "text", s(m, "name")));
        form.addProperty("is_audited", s(m, "case_profile_status").equals(PASSED));
        for (String field : FORM) {
            if (field.equals("member_name")) continue;
            String v = s(values, field);
            form.add(field, obj("value", v, "text", text(r, field, v)));
        }
        form.add("mobile_hidden_status", obj("value", "1"));
        form.add("email_hidden_status", obj("value", "1"));
        return ok(list(form));
    }

    /** The shown text of a field's value: a job type's or area's name, a date with slashes. */
    private static String text(Req r, String field, String value) {
        if (field.equals("job_type")) {
            String name = typeName(r, "job_type", value);
            if (name == null) name = typeName(r, "case_type", value);
            if (name != null) return name;
        }
        if (field.equals("work_time_type")) return value.equals("1") ? "不限" : "";
        return field.endsWith("_date") ? value.replace('-', '/') : value;
    }

    /**
     * Keeps a new posting as a draft (POST), or an edit (PATCH, job_id): the form's required fields are checked and
     * each missing one refused with its message, as the form shows them. An edit with job_status "2" and
     * audit_status "1" is submitted (published when verified), else it goes back to draft.
     */
    private static JsonObject save(Req r, String kind) {
        JsonObject m = r.member();
        JsonObject company = company(r, m);
        JsonObject missing = new JsonObject();
        if (r.p("title").isEmpty()) missing.addProperty("title", "請填寫標題");
        if (r.p("job_type").isEmpty()) missing.addProperty("job_type", "請選擇類型");
        if (r.p("job_content").isEmpty()) missing.addProperty("job_content", "請填寫內容");
        if (r.p("salary").isEmpty()) missing.addProperty("salary", "請填寫待遇");
        if (r.p("contact_name").isEmpty() && kind.equals("job")) missing.addProperty("contact_name", "請填寫聯絡人");
        if (missing.size() > 0) throw new Refusal(406, "資料有誤", missing);
        JsonObject job;
        if (r.method.equals("POST")) {
            job = obj("job_id", r.store.newId(), "company_id", s(company, "company_id"), "kind", kind, "status", "0",
                    "audit_status", "1", "views", 0, "applies", 0, "collects", 0);
            job.addProperty("sorted", Integer.parseInt(job.get("job_id").getAsString()));
            r.store.arr("jobs").add(job);
        } else {
            job = posting(r, company);
            job.addProperty("status", "0");
        }
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (FORM.contains(e.getKey())) form.addProperty(e.getKey(), e.getValue());
        }
        job.add("form", form);
        // what the lists read of a posting (as of the seeded jobs and cases)
        job.addProperty("title", r.p("title"));
        job.addProperty("salary", r.p("salary"));
        job.addProperty("area_code", r.p("job_area"));
        job.addProperty("job_type", r.p("job_type"));
        job.addProperty("salary_type", r.p("salary_type"));
        job.addProperty("updated", LocalDate.now().toString());
        job.addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd")));
        if (r.p("job_status").equals("2") && r.p("audit_status").equals("1")) publish(r, m, job);
        r.server.log(kind + " " + r.method + " " + s(job, "job_id") + " " + s(job, "title"));
        JsonObject answer = ok(list(obj("id", s(job, "job_id"))));
        answer.addProperty("job_id", s(job, "job_id"));
        answer.addProperty("message", r.method.equals("POST") ? "儲存成功" : "修改成功");
        return answer;
    }

    /** The content check: a posting may not name the sex it wants (the posting rules). */
    private static JsonObject content(Req r) {
        if (r.p("job_content").matches("(?s).*限[男女].*")) throw new Refusal(406, "內容不符刊登規範：不得限定性別");
        return ok(new JsonObject());
    }

    /**
     * A sample content for the posting's type (job_type_id), named from basic_info: a job type's or a case type's
     * (their keys differ), whether the page asks by itself (content_type_id 2) or through its link (1).
     */
    private static JsonObject contentCreate(Req r) {
        String job = typeName(r, "job_type", r.p("job_type_id"));
        if (job != null) return obj("status_code", 200, "content", job + "：協助現場日常工作，依排班時段上班，無經驗可，有專人教學。");
        String task = typeName(r, "case_type", r.p("job_type_id"));
        if (task != null) return obj("status_code", 200, "content", task + "：依需求完成指定任務，於期限內交付成果，可遠端作業。");
        throw new Refusal(406, r.p("content_type_id").equals("2") ? "請先選擇任務類型" : "請先選擇工作類型");
    }

    /** The name of the type with this key in basic_info's list of types (job_type or case_type), or null. */
    private static String typeName(Req r, String types, String key) {
        for (JsonElement e : r.store.data.getAsJsonObject("basic_info").getAsJsonArray(types)) {
            if (s(e.getAsJsonObject(), "key").equals(key)) return s(e.getAsJsonObject(), "value");
        }
        return null;
    }

    /** The posting rules a popup names (popup_name job_rule, case_rule or employment_low), their key words marked. */
    private static JsonObject rules(Req r) {
        String what = switch (r.p("popup_name")) {
            case "job_rule" -> "職缺";
            case "case_rule" -> "任務";
            case "employment_low" -> "公司介紹";
            default -> throw new Refusal(406, "找不到說明");
        };
        JsonArray marked = new JsonArray();
        marked.add("性別");
        marked.add("年齡");
        return ok(obj("title", "刊登規範", "content", "依就業服務法，" + what + "內容不得限定求職者的性別、年齡等條件。",
                "mark_keywords", marked));
    }

    /**
     * The hourly pay (salary_type "1") of the open jobs of the same type and area, as advice under the form's salary;
     * an offer below it comes with a popup. Nothing to compare with: no advice.
     */
    private static JsonObject salaryAdvise(Req r) {
        int sum = 0, count = 0;
        for (JsonElement e : r.store.arr("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!s(job, "status").equals("1") || !s(job, "salary_type").equals("1") || !s(job, "job_type").equals(r.p("job_type"))
                    || !s(job, "area_code").equals(r.p("job_area"))) continue;
            String digits = s(job, "salary").replaceAll("[^0-9]", "");
            if (digits.isEmpty()) continue;
            sum += Integer.parseInt(digits);
            count++;
        }
        if (count == 0 || !r.p("salary_type").equals("1")) return ok(obj("salary_advise_text", ""));
        int average = sum / count;
        JsonObject advice = obj("salary_advise_text", "附近同類職缺平均時薪 " + average + " 元");
        if (r.i("salary", 0) < average) {
            advice.add("popup_info", obj("title", "待遇建議", "content", "你的時薪低於附近同類職缺的平均 " + average + " 元，提高待遇較容易找到人喔"));
        }
        return ok(advice);
    }

    // ---- the store data (the company form of PostJobStore) ----

    /** The member's store form: each row as {value, text}; the company name's value is its id; a new member's is empty. */
    private static JsonObject storeEdit(Req r) {
        JsonObject c = r.store.find("companies", "company_id", s(r.member(), "company_id"));
        if (c == null) return ok(list(new JsonObject()));
        JsonObject data = obj("id", s(c, "company_id"), "audit_status", s(c, "audit_status"), "audited_content", "",
                "labor_health_insurance", s(c, "labor_health_insurance"),
                "company_name", obj("value", s(c, "company_id"), "text", s(c, "name")),
                "company_address", obj("value", s(c, "address"), "text", s(c, "address")),
                "tax_id_number", obj("value", s(c, "tax_id_number"), "text", s(c, "tax_id_number")));
        for (String photo : List.of("certificate", "id_card")) {
            String id = s(c, photo + "_id");
            data.add(photo + "_photo", obj("value", id, "text", id.isEmpty() ? "" : r.server.url() + "photos/" + id + ".jpg"));
        }
        return ok(list(data));
    }

    /**
     * Keeps the store data (company), creating the member's company the first time; submitting (company_audit) also
     * checks it is complete (name, address, an 8-digit tax id with its document, or an ID card photo) and puts it
     * under review ("2"). A company under review or verified is not changed.
     */
    private static JsonObject storeSave(Req r, boolean audit) {
        JsonObject m = r.member();
        JsonObject c = r.store.find("companies", "company_id", s(m, "company_id"));
        if (c != null && (s(c, "audit_status").equals("2") || s(c, "audit_status").equals(PASSED))) {
            throw new Refusal(406, "公司資料審核中或已通過驗證，無法修改");
        }
        JsonObject wrong = new JsonObject();
        if (r.p("name").isEmpty()) wrong.addProperty("name", "請填寫店家/公司名稱");
        if (audit) {
            if (r.p("company_address").isEmpty()) wrong.addProperty("company_address", "請填寫地址");
            // the form sends the tax id's document (certificate_id) while it shows the tax id row, else the ID card
            boolean byTaxId = r.params.containsKey("certificate_id") || r.params.containsKey("tax_id_number");
            if (byTaxId && r.p("tax_id_number").isEmpty()) wrong.addProperty("tax_id_number", "請填寫統一編號");
            else if (byTaxId && !r.p("tax_id_number").matches("\\d{8}")) wrong.addProperty("tax_id_number", "統一編號格式不對");
            String photo = byTaxId ? "certificate_id" : "id_card_id";
            if (!r.store.photos.containsKey(r.p(photo))) wrong.addProperty(photo, byTaxId ? "請上傳統編文件" : "請上傳身分證件");
        }
        if (wrong.size() > 0) throw new Refusal(406, "資料有誤", wrong);
        if (c == null) {
            c = obj("company_id", r.store.newId(), "m_id", s(m, "m_id"), "exposure_credits", 0);
            r.store.arr("companies").add(c);
            m.addProperty("company_id", s(c, "company_id"));
        }
        c.addProperty("name", r.p("name"));
        for (String key : List.of("company_address", "tax_id_number", "certificate_id", "id_card_id", "labor_health_insurance")) {
            c.addProperty(key, r.p(key));
        }
        c.addProperty("address", r.p("company_address"));
        c.addProperty("audit_status", audit ? "2" : "1");
        r.server.log("company " + s(c, "company_id") + " audit_status " + s(c, "audit_status"));
        return obj("status_code", 200, "company_id", s(c, "company_id"), "message", audit ? "送審成功" : "儲存成功");
    }

    // ---- the company profile ----

    /** What the company profile keeps (company "detail"), as company_detail POST sends it. */
    private static final List<String> DETAIL = List.of("industry", "company_tel", "tel_status", "addr_status", "staffs",
            "tags", "capital_e", "capital_wen", "web_url", "fb_url", "ig_url", "description", "photos");

    /** The company profile's rows, each as {text, value}; photos as a list; the audit row from the company. */
    private static JsonObject companyDetailEdit(Req r) {
        JsonObject company = company(r, r.member());
        JsonObject detail = company.has("detail") ? company.getAsJsonObject("detail") : new JsonObject();
        JsonObject data = obj("company_name", obj("text", s(company, "name"), "value", s(company, "name")),
                "company_address", obj("text", s(company, "address"), "value", s(company, "address")),
                "audit_status", obj("text", s(company, "audit_status"), "value", s(company, "audit_status")),
                "audited_content", obj("text", s(company, "audit_status").equals(PASSED) ? "已驗證" : "未驗證", "value", ""));
        for (String key : DETAIL) {
            if (key.equals("photos")) continue;
            data.add(key, obj("text", s(detail, key), "value", s(detail, key)));
        }
        JsonArray photos = new JsonArray();
        for (String id : s(detail, "photos").split(",")) {
            if (!id.isEmpty()) photos.add(obj("text", r.server.url() + "photos/" + id + ".jpg", "value", id));
        }
        data.add("photos", photos);
        return ok(data);
    }

    /** Keeps the company profile; a link that is not a web address is refused with its field's message. */
    private static JsonObject companyDetailSave(Req r) {
        JsonObject company = company(r, r.member());
        JsonObject wrong = new JsonObject();
        for (String key : List.of("web_url", "fb_url", "ig_url")) {
            if (!r.p(key).isEmpty() && !r.p(key).matches("https?://\\S+")) wrong.addProperty(key, "請填寫正確的網址");
        }
        if (wrong.size() > 0) throw new Refusal(406, "資料有誤", wrong);
        JsonObject detail = new JsonObject();
        for (String key : DETAIL) detail.addProperty(key, r.p(key));
        company.add("detail", detail);
        r.server.log("company_detail " + s(company, "company_id"));
        return ok(new JsonObject());
    }

    // ---- top exposure ----

    /** Pins a published job with one exposure credit; the results count from the views and applies it had then. */
    private static JsonObject pin(Req r) {
        JsonObject company = company(r, r.member());
        JsonObject job = posting(r, company);
        if (!s(job, "status").equals("1")) throw new Refusal(406, "職缺未上架");
        if (n(company, "exposure_credits") <= 0) throw new Refusal(406, "置頂次數不足");
        company.addProperty("exposure_credits", n(company, "exposure_credits") - 1);
        job.addProperty("on_top", true);
        r.store.arr("exposures").add(obj("job_id", s(job, "job_id"), "from", LocalDate.now().format(DAY),
                "to", LocalDate.now().plusDays(7).format(DAY), "views_before", n(job, "views"), "applies_before", n(job, "applies")));
        return ok(obj("available_count", n(company, "exposure_credits")));
    }

    private static List<JsonObject> exposures(Req r, JsonObject company) {
        List<JsonObject> mine = new ArrayList<>();
        JsonArray all = r.store.arr("exposures");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject job = r.store.find("jobs", "job_id", s(all.get(i).getAsJsonObject(), "job_id"));
            if (job != null && s(job, "company_id").equals(s(company, "company_id"))) mine.add(all.get(i).getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject exposureInfo(Req r) {
        JsonObject company = company(r, r.member());
        int online = 0;
        for (JsonObject job : postings(r, company)) if (job.has("on_top") && job.get("on_top").getAsBoolean()) online++;
        return ok(obj("available_count", n(company, "exposure_credits"), "history_count", exposures(r, company).size(),
                "online_count", online));
    }

    /** Each exposure of the company's jobs, newest first: views and applies gained since it started. */
    private static JsonObject exposureGain(Req r) {
        List<JsonObject> mine = exposures(r, company(r, r.member()));
        int page = Math.max(1, r.i("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(mine.size(), page * PER_PAGE); i++) {
            JsonObject ex = mine.get(i);
            JsonObject job = r.store.find("jobs", "job_id", s(ex, "job_id"));
            boolean running = job.has("on_top") && job.get("on_top").getAsBoolean() && s(ex, "views").isEmpty();
            int views = running ? n(job, "views") : n(ex, "views");
            int applies = running ? n(job, "applies") : n(ex, "applies");
            items.add(obj("job_title", s(job, "title"), "status", running ? 1 : 2, "date_text", s(ex, "from") + " - " + s(ex, "to"),
                    "view_text", String.valueOf(views - n(ex, "views_before")), "view_deviation", gain(views, n(ex, "views_before")),
                    "view_flag", views > n(ex, "views_before") ? "up" : "", "apply_text", String.valueOf(applies - n(ex, "applies_before")),
                    "apply_deviation", gain(applies, n(ex, "applies_before")), "apply_flag", applies > n(ex, "applies_before") ? "up" : ""));
        }
        JsonObject answer = ok(items);
        answer.add("meta", obj("pagination", obj("count", items.size(), "current_page", page, "per_page", PER_PAGE,
                "total", mine.size(), "total_pages", (mine.size() + PER_PAGE - 1) / PER_PAGE)));
        return answer;
    }

    /**
     * The web page of top exposure for the type (WebType: 1 buy a package, 2 an exposure's details, 3 the purchases),
     * signed in with the member's login key. The pages are the outside web's: the stand-in names its own address.
     */
    private static JsonObject webPath(Req r) {
        JsonObject m = r.member();
        String page = switch (r.p("type")) {
            case "1" -> "job_ad_pay";
            case "2" -> "job_ad_detail";
            case "3" -> "job_ad_buy_detail";
            default -> throw new Refusal(406, "找不到網頁");
        };
        return ok(obj("web_link", r.server.url() + "web/" + page + "?m_id=" + s(m, "m_id") + "&login_key=" + s(m, "login_key")));
    }

    /** The rise in percent ("+150%"), or "" with nothing to compare with. */
    private static String gain(int now, int before) {
        return before == 0 ? "" : "+" + (now - before) * 100 / before + "%";
    }
}
