/*
 * Stand-in for the app's backend: personal verification for cases. The member's ID card data is checked
 * (check_id_card), sent for review (audit_id_card POST, or PUT after a rejection), the selfie is sent
 * (audit_face_photo) or both together (case_profile_audit). Each audit state is kept on the member:
 * id_card_audited_status and face_audited_status, "1" not sent, "2" under review, "3" passed, "4" rejected
 * (with the reason in id_card_audited_content / face_audited_content). The photos are the ones uploaded
 * through POST case_photo (as `photo`, AccountApi). Each sending is logged ("id card of {m_id} under review:
 * {data}", "selfie of {m_id} under review: photo {id}").
 */
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.Store.n;
import static backend.Store.s;

final class VerifyApi {
    private static final Pattern ID = Pattern.compile("[A-Z][12]\\d{8}");
    private static final String[] FIELDS = {"name", "birth", "id_number", "publish_date", "publish_loc",
            "publish_type", "contact_address"};

    private VerifyApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "case_profile_edit", VerifyApi::profileEdit);
        server.route("GET", "analysis_id_card", VerifyApi::analysis);
        server.route("POST", "check_id_card", r -> {
            String bad = check(r, r.member());
            return bad != null ? rejected(bad) : done(null);
        });
        server.route("POST", "audit_id_card", r -> auditIdCard(r, false));
        server.route("PUT", "audit_id_card", r -> auditIdCard(r, true));
        server.route("GET", "case_photo", VerifyApi::casePhoto);
        server.route("POST", "case_photo", AccountApi::uploadPhoto);
        server.route("PUT", "audit_face_photo", VerifyApi::auditFacePhoto);
        server.route("POST", "case_profile_audit", VerifyApi::caseProfileAudit);
    }

    /** Success as these screens read it: an empty message. */
    private static JsonObject done(JsonObject data) {
        JsonObject o = obj("status_code", 200, "message", "");
        if (data != null) o.add("data", data);
        return o;
    }

    /** A refusal the screens show in their notice line (error_type 3), inside an HTTP 200. */
    private static JsonObject rejected(String message) {
        return obj("status_code", 406, "message", message, "error_type", 3);
    }

    private static String status(JsonObject m, String key) {
        String v = s(m, key);
        return v.isEmpty() ? "1" : v;
    }

    private static JsonObject profileEdit(Req r) {
        JsonObject m = r.member();
        JsonObject p = m.has("case_profile") ? m.getAsJsonObject("case_profile") : new JsonObject();
        return done(obj("name", s(p, "name"), "birth", obj("text", s(p, "birth")), "id_number", s(p, "id_number"),
                "publish_date", obj("text", s(p, "publish_date")), "publish_loc", s(p, "publish_loc"),
                "publish_type", n(p, "publish_type"), "contact_address", s(p, "contact_address"),
                "id_card_front_id", s(p, "id_card_front_id"), "audited_content", s(m, "id_card_audited_content")));
    }

    /** The ID number found in the recognised text; the rest is left for the member to fill in. */
    private static JsonObject analysis(Req r) {
        r.member();
        Matcher id = ID.matcher(r.p("text").toUpperCase().replace(" ", ""));
        if (!id.find()) return rejected("無法辨識身分證，請手動填寫資料");
        return done(obj("id_number", id.group()));
    }

    /** Why the sent ID card data can't be taken, or null. */
    private static String check(Req r, JsonObject m) {
        for (String f : FIELDS) if (r.p(f).isEmpty() || r.p(f).equals("0")) return "請填寫完整資料";
        String id = r.p("id_number").toUpperCase();
        if (!ID.matcher(id).matches() || !checksum(id)) return "身分證字號格式錯誤";
        for (com.google.gson.JsonElement e : r.store.arr("members")) {
            JsonObject o = e.getAsJsonObject();
            if (o != m && o.has("case_profile") && id.equals(s(o.getAsJsonObject("case_profile"), "id_number"))) {
                return "此身分證字號已被使用";
            }
        }
        return null;
    }

    /** The checksum of a Taiwanese ID number: the letter's code A=10 ... Z=33, digit weights 1,9,8,...,1,1. */
    private static boolean checksum(String id) {
        int code = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(id.charAt(0)) + 10;
        int sum = code / 10 + (code % 10) * 9;
        for (int i = 1; i < 9; i++) sum += (id.charAt(i) - '0') * (9 - i);
        return (sum + id.charAt(9) - '0') % 10 == 0;
    }

    private static void keepIdCard(Req r, JsonObject m) {
        JsonObject p = new JsonObject();
        for (String f : FIELDS) p.addProperty(f, f.equals("id_number") ? r.p(f).toUpperCase() : r.p(f));
        p.addProperty("id_card_front_id", r.p("id_card_front_id"));
        m.add("case_profile", p);
        m.addProperty("id_card_audited_status", "2");
        m.addProperty("id_card_audited_content", "");
        r.server.log("id card of " + s(m, "m_id") + " under review: " + p);
    }

    /** A first sending (POST) needs a card never sent; a new one (PUT) a rejected card. */
    private static JsonObject auditIdCard(Req r, boolean again) {
        JsonObject m = r.member();
        String st = status(m, "id_card_audited_status");
        if (!st.equals(again ? "4" : "1")) return rejected(st.equals("3") ? "個人資料已驗證通過，無法更改喔" : "送審中無法修改");
        String bad = check(r, m);
        if (bad != null) return rejected(bad);
        keepIdCard(r, m);
        return done(null);
    }

    private static JsonObject casePhoto(Req r) {
        JsonObject m = r.member();
        String id = s(m, "face_photo_id");
        if (id.isEmpty()) return obj("status_code", 200, "message", "", "data", list());
        return obj("status_code", 200, "message", "", "data", list(obj("photo_id", id,
                "photo_link", r.server.url() + "photos/" + id + ".jpg", "audited_content", s(m, "face_audited_content"))));
    }

    /** Why the selfie can't be taken, or null: it must be a photo the member uploaded. */
    private static String face(Req r, JsonObject m) {
        String id = r.p("photo_id");
        return s(m, "m_id").equals(r.store.photoOwners.get(id)) ? null : "請先拍攝自拍照";
    }

    private static void keepFace(Req r, JsonObject m) {
        m.addProperty("face_photo_id", r.p("photo_id"));
        m.addProperty("face_audited_status", "2");
        m.addProperty("face_audited_content", "");
        r.server.log("selfie of " + s(m, "m_id") + " under review: photo " + r.p("photo_id"));
    }

    private static JsonObject auditFacePhoto(Req r) {
        JsonObject m = r.member();
        String st = status(m, "face_audited_status");
        if (st.equals("2") || st.equals("3")) return rejected(st.equals("3") ? "自拍照已驗證通過，無法更改喔" : "送審中無法修改");
        String bad = face(r, m);
        if (bad != null) return rejected(bad);
        keepFace(r, m);
        return done(null);
    }

    /** The step flow: the ID card data and the selfie together; answers the name to show. */
    private static JsonObject caseProfileAudit(Req r) {
        JsonObject m = r.member();
        String bad = check(r, m);
        if (bad == null) bad = face(r, m);
        if (bad != null) return rejected(bad);
        keepIdCard(r, m);
        keepFace(r, m);
        JsonObject o = done(null);
        o.addProperty("name", r.p("name"));
        return o;
    }
}
