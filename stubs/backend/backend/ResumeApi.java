/*
 * Stand-in for the app's backend: the worker's resume (resume_edit, resume, PATCH resume, resume_photo), the
 * employer's member profile (member_edit, PATCH member), the resume pickers' suggestions (auto_complete/...) and
 * the interview tips' read time (count_read_time). What is saved is stored and comes back on the next read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.s;

final class ResumeApi {
    /** The resume form's fields that are sent as one value (ResumeForm.buildFields, ProFileNew.fillRequestMap). */
    private static final String[] FIELDS = {"photo", "name", "gender", "birth", "age", "live_area", "live_address",
            "email", "mobile", "school_name", "department_name", "school_status", "grade", "apply_content"};
    /** The member profile's fields (ResumeForm.buildVerifyFields). */
    private static final String[] MEMBER_FIELDS = {"name", "mobile", "email", "contact_address"};

    /** The seeded online task of completing the resume. */
    private static final String RESUME_TASK = "2";

    private ResumeApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "resume_edit", r -> ok(list(resumeEdit(r, r.member()))));
        // with a job, the resume an application sends (ApplyJob, the employer's view of an applicant): JobDetailApi
        server.route("GET", "resume", r -> r.p("job_id").isEmpty() ? resume(r) : JobDetailApi.resume(r));
        server.route("PATCH", "resume", ResumeApi::saveResume);
        server.route("POST", "resume_photo", AccountApi::uploadPhoto);
        server.route("GET", "member_edit", r -> ok(list(memberEdit(r.member()))));
        server.route("PATCH", "member", ResumeApi::saveMember);
        server.route("GET", "auto_complete/school", r -> suggest(r, "school"));
        server.route("GET", "auto_complete/department", r -> suggest(r, "department"));
        server.route("GET", "auto_complete/company", r -> suggest(r, "company"));
        server.route("POST", "count_read_time", r -> {
            r.member();
            r.server.log("read time " + r.p("m_id") + " page " + r.p("page_id") + ": " + r.p("count_time") + " s at " + r.p("read_at"));
            return ok(list());
        });
    }

    /** The member's resume (created on first use), its saved form under "form". */
    private static JsonObject resumeOf(Req r, JsonObject m) {
        JsonObject resume = r.store.find("resumes", "m_id", s(m, "m_id"));
        if (resume == null) {
            resume = obj("m_id", s(m, "m_id"), "name", s(m, "name"));
            r.store.arr("resumes").add(resume);
        }
        if (!resume.has("id")) resume.addProperty("id", r.store.newId());
        if (!resume.has("form")) {
            // first read: the form starts from the member's account and the resume's address
            JsonObject form = new JsonObject();
            form.add("name", field(s(resume, "name").isEmpty() ? s(m, "name") : s(resume, "name")));
            form.add("birth", field(s(m, "birth").replace('-', '/')));
            form.add("live_address", field(s(resume, "address")));
            form.add("email", field(s(m, "email")));
            form.add("mobile", field(s(m, "mobile")));
            form.add("photo", field(s(m, "photo")));
            resume.add("form", form);
        }
        return resume;
    }

    private static JsonObject field(String value) {
        return obj("value", value, "text", value);
    }

    /** resume_edit: each field as {value, text}; work experiences, shifts and the ID number as ResumeForm.parseFullData reads them. */
    private static JsonObject resumeEdit(Req r, JsonObject m) {
        JsonObject resume = resumeOf(r, m);
        JsonObject d = obj("id", s(resume, "id"), "reg_type", "1", "is_mobile_edit_allow", true, "mobile_edit_notice", "",
                "id_number", s(m, "id_number"));
        for (Map.Entry<String, JsonElement> e : resume.getAsJsonObject("form").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        return d;
    }

    /** resume (read only): the worker's resume as plain texts, for the employer (worker_id) or the worker. */
    private static JsonObject resume(Req r) {
        JsonObject me = r.member();
        JsonObject worker = r.p("worker_id").isEmpty() ? me : r.store.find("members", "m_id", r.p("worker_id"));
        if (worker == null) throw new Refusal(404, "找不到履歷");
        JsonObject d = obj("id", s(resumeOf(r, worker), "id"));
        for (Map.Entry<String, JsonElement> e : resumeOf(r, worker).getAsJsonObject("form").entrySet()) {
            JsonElement v = e.getValue();
            d.addProperty(e.getKey(), v.isJsonObject() ? s(v.getAsJsonObject(), "text") : v.getAsString());
        }
        return ok(list(d));
    }

    /**
     * PATCH resume: the form as ProFileNew.fillRequestMap sends it; name and mobile are required. The save that
     * completes the resume earns its task's points once, with the popup in meta.point_popup_data.
     */
    private static JsonObject saveResume(Req r) {
        JsonObject m = r.member();
        required(r, "name", "請填寫姓名", "mobile", "請填寫手機");
        JsonObject form = resumeOf(r, m).getAsJsonObject("form");
        for (String f : FIELDS) {
            if (!r.params.containsKey(f)) continue;
            switch (f) {
                case "school_name", "department_name" -> {
                    String base = f.substring(0, f.indexOf('_'));
                    form.add(f, obj("value", r.p(base + "_id"), "text", r.p(f)));
                }
                case "grade" -> form.add(f, obj("value", r.p(f), "text", r.p(f), "years", r.p("grade_years")));
                case "photo" -> form.add(f, field(photoLink(r, form, r.p(f))));
                default -> {
                    // only the value is sent: a changed value is its own text, an unchanged one keeps its text
                    JsonObject old = form.getAsJsonObject(f);
                    form.add(f, obj("value", r.p(f), "text", old != null && s(old, "value").equals(r.p(f)) ? s(old, "text") : r.p(f)));
                }
            }
        }
        // work experiences and shifts: the request holds the whole list
        for (int i = 1; i <= 6; i++) {
            form.remove("work_exp_" + i);
            form.remove("work_exp_" + i + "_content");
            if (!r.p("work_exp_" + i).isEmpty()) form.add("work_exp_" + i, field(r.p("work_exp_" + i)));
            if (!r.p("work_exp_" + i + "_content").isEmpty()) form.addProperty("work_exp_" + i + "_content", r.p("work_exp_" + i + "_content"));
        }
        for (String f : new String[]{"work_shift", "holiday_work_shift"}) {
            form.remove(f);
            if (!r.p(f).isEmpty()) form.add(f, field(r.p(f)));
        }
        form.addProperty("work_shift_remark", r.p("work_shift_remark"));
        if (s(m, "id_number").isEmpty() && !r.p("id_number").isEmpty()) m.addProperty("id_number", r.p("id_number"));
        JsonObject resume = resumeOf(r, m);
        // complete as the resume gate has it (check_app's is_approve_resume_address, apply): with an address
        boolean wasComplete = !s(resume, "address").isEmpty();
        resume.addProperty("name", r.p("name"));
        if (r.params.containsKey("live_address")) resume.addProperty("address", r.p("live_address"));
        JsonObject answer = saved(resume);
        // the save that completes the resume finishes the online task "完成履歷"
        JsonObject popup = wasComplete || s(resume, "address").isEmpty() ? null : PointsApi.finishTask(r, m, RESUME_TASK);
        if (popup != null) answer.getAsJsonObject("meta").add("point_popup_data", popup);
        return answer;
    }

    /** A photo id uploaded by this member becomes its link; anything else (the link already saved) stays. */
    private static String photoLink(Req r, JsonObject form, String photo) {
        if (r.store.photos.containsKey(photo) && s(r.member(), "m_id").equals(r.store.photoOwners.get(photo))) {
            return r.server.url() + "photos/" + photo + ".jpg";
        }
        return photo.isEmpty() || !form.has("photo") ? photo : s(form.getAsJsonObject("photo"), "value");
    }

    /** member_edit: the employer's name, mobile, e-mail, address and the two identity checks, each {value, text}. */
    private static JsonObject memberEdit(JsonObject m) {
        JsonObject d = obj("id", s(m, "m_id"), "reg_type", "1", "is_mobile_edit_allow", true, "mobile_edit_notice", "");
        for (String f : MEMBER_FIELDS) d.add(f, field(s(m, f)));
        d.add("id_card_audited_status", audit(s(m, "id_card_audited_status")));
        d.add("face_audited_status", audit(s(m, "face_audited_status")));
        return d;
    }

    private static JsonObject audit(String status) {
        return obj("value", status.isEmpty() ? "0" : status, "text", status.equals("2") ? "已驗證" : "未驗證");
    }

    /** PATCH member: the employer's profile; the name is required. */
    private static JsonObject saveMember(Req r) {
        JsonObject m = r.member();
        required(r, "name", "請填寫姓名");
        for (String f : MEMBER_FIELDS) if (r.params.containsKey(f) && !f.equals("mobile")) m.addProperty(f, r.p(f));
        return saved(obj("id", s(m, "m_id")));
    }

    private static JsonObject saved(JsonObject o) {
        JsonObject answer = ok(list(obj("id", s(o, "id"))));
        answer.add("meta", obj("is_new_member", false, "is_need_nonage_agreement", false));
        return answer;
    }

    /** A 406 refusal with messages [{field: text}] for the first of the (field, text) pairs left blank. */
    private static void required(Req r, String... fieldTexts) {
        for (int i = 0; i < fieldTexts.length; i += 2) {
            if (r.p(fieldTexts[i]).isEmpty()) throw new Refusal(406, fieldTexts[i + 1], obj(fieldTexts[i], fieldTexts[i + 1]));
        }
    }

    /** auto_complete/{kind}: the seeded names containing the keyword, as {name: {id, years, ...}}; none: an empty list. */
    private static JsonObject suggest(Req r, String kind) {
        JsonObject found = new JsonObject();
        JsonObject all = r.store.data.getAsJsonObject("auto_complete");
        if (all != null && !r.p("keyword").isEmpty()) {
            for (JsonElement e : all.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                String name = s(o, "name");
                o.remove("name");
                if (name.contains(r.p("keyword"))) found.add(name, o);
            }
        }
        return ok(found.size() == 0 ? new JsonArray() : list(found));
    }
}
