/*
 * Stand-in for the app's backend: the account endpoints. Log in with a mobile number and the SMS code (the code
 * "texted" goes to the stand-in's log), verify a mobile, Facebook/Apple login with phone binding, log out,
 * switch between worker and employer, the under-16 and under-18 audits, and photo uploads.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class AccountApi {
    private static final int WAIT_SEC = 60;
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;
    private static final int FB = 2, APPLE = 4;

    private AccountApi() {
    }

    static void register(BackendServer server) {
        server.route("POST", "mobile_login_verify", r -> sendCode(r, null, true));
        server.route("POST", "mobile_login", AccountApi::mobileLogin);
        server.route("POST", "mobile_verification", r -> sendCode(r, r.member(), true));
        server.route("PUT", "mobile_verification", AccountApi::verifyMobile);
        server.route("GET", "check_mobile_binding", AccountApi::checkMobileBinding);
        server.route("POST", "third_party_binding_verification", AccountApi::bindingVerification);
        server.route("PUT", "third_party_binding_verify_code", AccountApi::bindingVerifyCode);
        server.route("POST", "fb_login", r -> thirdPartyLogin(r, "fb_id", r.p("fb_id"), FB));
        server.route("POST", "apple_login", AccountApi::appleLogin);
        server.route("GET", "apple_auth_url", r -> {
            String url = r.server.url() + "apple/auth?state=" + r.store.newKey();
            return obj("status_code", 200, "message", "成功", "url", url, "data", obj("url", url));
        });
        server.route("POST", "logout", AccountApi::logout);
        server.route("PATCH", "switch_mode", AccountApi::switchMode);
        server.route("POST", "photo", AccountApi::uploadPhoto);
        server.route("POST", "nonage_photo", AccountApi::uploadPhoto);
        server.route("POST", "nonage_audit", AccountApi::nonageAudit);
        server.route("GET", "nonage_agreement_edit", AccountApi::nonageAgreementEdit);
        server.route("POST", "nonage_agreement_audit", AccountApi::nonageAgreementAudit);
    }

    /** The login answer the app stores (LoginApiResult). */
    private static JsonObject loginResult(JsonObject m, boolean isNew) {
        return obj("m_id", s(m, "m_id"), "login_key", s(m, "login_key"), "name", s(m, "name"), "email", s(m, "email"),
                "mobile", s(m, "mobile"), "mobile_verify_status", s(m, "mobile_verify_status"), "photo", s(m, "photo"),
                "user_mode", s(m, "user_mode"), "confirm_type", n(m, "confirm_type"), "is_new_member", isNew,
                "push_setting", m.get("push_setting"));
    }

    /** A new login key for the member; a penalised account is kept in worker mode. */
    private static JsonObject login(Req r, JsonObject m, boolean isNew) {
        m.addProperty("login_key", r.store.newKey());
        if (n(m, "penalty") != 0) m.addProperty("user_mode", "1");
        return ok(list(loginResult(m, isNew)));
    }

    /** A member who has yet to accept the member terms (confirm_type 1). */
    private static JsonObject newMember(Req r, String mobile) {
        String mode = r.p("user_mode").equals("2") ? "2" : "1";
        JsonObject m = obj("m_id", r.store.newId(), "name", r.p("name"), "email", r.p("email"), "mobile", mobile,
                "mobile_verify_status", mobile.isEmpty() ? "1" : "2", "login_key", "", "user_mode", mode, "photo", "",
                "birth", "", "confirm_type", 1, "penalty", 0, "fb_id", "", "apple_id", "", "recommend_code", "",
                "push_setting", obj("1", "1", "2", "1", "3", "1", "4", "1", "5", "1"), "points", 0,
                "credit_tag_arr", list(), "is_id_number_exists", false, "collect_jobs", list(), "apply_records", list(),
                "read_announcements", list(new JsonPrimitive("6")), "done_tasks", list());
        r.store.arr("members").add(m);
        return m;
    }

    /**
     * Texts a 4-digit code to the mobile (to the log). As PhoneCheck reads it, a bad number answers status_code 406
     * with messages [{"mobile": text}], and a second request within 60 s answers status_code 400 with the seconds
     * left in wait_for_sec; both inside an HTTP 200, since the app reads them from the success body.
     */
    private static JsonObject sendCode(Req r, JsonObject member, boolean listData) {
        String mobile = r.p("mobile");
        String bad = !mobile.matches("09\\d{8}") ? "手機號碼格式錯誤" : null;
        JsonObject owner = r.store.find("members", "mobile", mobile);
        if (bad == null && member != null && owner != null && owner != member) bad = "此手機號碼已被其他帳號使用";
        if (bad != null) {
            return obj("status_code", 406, "message", bad, "messages", list(obj("mobile", bad)));
        }
        Store.Sms old = r.store.codes.get(mobile);
        long wait = old == null ? 0 : WAIT_SEC - (System.currentTimeMillis() - old.sentAt) / 1000;
        if (wait > 0) {
            JsonObject w = obj("wait_for_sec", wait);
            return obj("status_code", 400, "message", "1分鐘之內不可重複驗證", "data", listData ? list(w) : w);
        }
        Store.Sms sms = new Store.Sms(r.store.newCode());
        r.store.codes.put(mobile, sms);
        r.server.log(BackendServer.SMS + mobile + ": " + sms.code);
        JsonObject w = obj("wait_for_sec", WAIT_SEC);
        return ok(listData ? list(w) : w);
    }

    /** The code texted to mobile, if verify_code matches it and it has not expired. */
    private static Store.Sms checkCode(Req r, String mobile) {
        Store.Sms sms = r.store.codes.get(mobile);
        if (sms == null || !sms.code.equals(r.p("verify_code"))) throw new Refusal(406, "驗證碼錯誤");
        if (System.currentTimeMillis() - sms.sentAt > CODE_LIFE_MS) throw new Refusal(406, "驗證碼已過期，請重新發送");
        return sms;
    }

    /** Logs in the member with this mobile, or registers one. */
    private static JsonObject mobileLogin(Req r) {
        String mobile = r.p("mobile");
        checkCode(r, mobile);
        r.store.codes.remove(mobile);
        JsonObject m = r.store.find("members", "mobile", mobile);
        boolean isNew = m == null;
        if (isNew) m = newMember(r, mobile);
        m.addProperty("mobile_verify_status", "2");
        return login(r, m, isNew);
    }

    /** The logged-in member's new mobile, verified by the code. */
    private static JsonObject verifyMobile(Req r) {
        JsonObject m = r.member();
        String mobile = r.p("mobile");
        checkCode(r, mobile);
        JsonObject owner = r.store.find("members", "mobile", mobile);
        if (owner != null && owner != m) throw new Refusal(406, "此手機號碼已被其他帳號使用");
        r.store.codes.remove(mobile);
        m.addProperty("mobile", mobile);
        m.addProperty("mobile_verify_status", "2");
        return ok(list(loginResult(m, false)));
    }

    private static int loginType(Req r) {
        int type = r.i("login_type", 0);
        if (type != FB && type != APPLE) throw new Refusal(406, "登入方式錯誤");
        return type;
    }

    /** Whether the Facebook/Apple account already belongs to a member with a verified mobile. */
    private static JsonObject checkMobileBinding(Req r) {
        int type = loginType(r);
        String uid = !r.p("user_id").isEmpty() || type == FB ? r.p("user_id") : r.p("id_token");
        if (uid.isEmpty()) throw new Refusal(406, "缺少帳號資料");
        JsonObject m = r.store.find("members", type == FB ? "fb_id" : "apple_id", uid);
        boolean bound = m != null && s(m, "mobile_verify_status").equals("2");
        return obj("status_code", 200, "message", "成功", "is_binding", bound, "user_id", uid, "login_type", type,
                "data", obj("is_binding", bound, "user_id", uid));
    }

    /**
     * Texts a code to bind the mobile to a Facebook/Apple account. A mobile whose member already has another
     * account of that kind answers status_code 400 with a message and link_text (log in without binding).
     */
    private static JsonObject bindingVerification(Req r) {
        int type = loginType(r);
        String uid = r.p("user_id");
        if (uid.isEmpty()) throw new Refusal(406, "缺少帳號資料");
        JsonObject owner = r.store.find("members", "mobile", r.p("mobile"));
        String bound = s(owner, type == FB ? "fb_id" : "apple_id");
        if (!bound.isEmpty() && !bound.equals(uid)) {
            return obj("status_code", 400, "message", "此手機號碼已綁定其他帳號，不綁定手機，直接登入", "link_text", "不綁定手機，直接登入");
        }
        JsonObject answer = sendCode(r, null, false);
        Store.Sms sms = r.store.codes.get(r.p("mobile"));
        if (n(answer, "status_code") == 200) {
            sms.bindUserId = uid;
            sms.bindLoginType = type;
        }
        return answer;
    }

    private static JsonObject bindingVerifyCode(Req r) {
        Store.Sms sms = checkCode(r, r.p("mobile"));
        if (sms.bindUserId == null) throw new Refusal(400, "請重新發送驗證碼");
        sms.verified = true;
        return ok(new JsonObject());
    }

    private static JsonObject appleLogin(Req r) {
        if (r.p("code").isEmpty() || r.p("id_token").isEmpty()) throw new Refusal(406, "Apple 登入資料不完整");
        return thirdPartyLogin(r, "apple_id", r.p("user_id").isEmpty() ? r.p("id_token") : r.p("user_id"), APPLE);
    }

    /**
     * Logs in by a Facebook/Apple account. With a mobile, that mobile must have been verified for this account
     * (third_party_binding_verify_code) and is bound to it; without, the account's member logs in, or a new member
     * without a mobile is made.
     */
    private static JsonObject thirdPartyLogin(Req r, String field, String uid, int type) {
        if (uid.isEmpty()) throw new Refusal(406, "缺少帳號資料");
        JsonObject m = r.store.find("members", field, uid);
        boolean isNew = false;
        String mobile = r.p("mobile");
        if (!mobile.isEmpty()) {
            Store.Sms sms = r.store.codes.get(mobile);
            if (sms == null || !sms.verified || !uid.equals(sms.bindUserId) || sms.bindLoginType != type) {
                throw new Refusal(406, "請先完成手機驗證");
            }
            JsonObject owner = r.store.find("members", "mobile", mobile);
            if (m != null && owner != null && owner != m) throw new Refusal(406, "此手機號碼已被其他帳號使用");
            r.store.codes.remove(mobile);
            if (m == null) m = owner;
            if (m == null) {
                m = newMember(r, mobile);
                isNew = true;
            }
            m.addProperty("mobile", mobile);
            m.addProperty("mobile_verify_status", "2");
        } else if (m == null) {
            m = newMember(r, "");
            isNew = true;
        }
        m.addProperty(field, uid);
        if (s(m, "name").isEmpty()) m.addProperty("name", r.p("name"));
        if (s(m, "email").isEmpty()) m.addProperty("email", r.p("email"));
        return login(r, m, isNew);
    }

    /** Ends the member's login key; a call without a valid one is refused as logged out (401). */
    private static JsonObject logout(Req r) {
        r.member().addProperty("login_key", "");
        return ok(new JsonObject());
    }

    private static JsonObject switchMode(Req r) {
        JsonObject m = r.member();
        if (n(m, "penalty") != 0) throw new Refusal(403, "帳號停權中，無法切換身分");
        m.addProperty("user_mode", s(m, "user_mode").equals("2") ? "1" : "2");
        return ok(obj("user_mode", s(m, "user_mode")));
    }

    /** Keeps the uploaded file (served at /photos/{id}.jpg) as a photo of the member's. */
    static JsonObject uploadPhoto(Req r) {
        JsonObject m = r.member();
        if (r.files.isEmpty()) throw new Refusal(406, "請選擇照片");
        String id = r.store.newId();
        r.store.photos.put(id, r.files.values().iterator().next());
        r.store.photoOwners.put(id, s(m, "m_id"));
        return ok(list(obj("photo_link", photoLink(r, id), "photo_id", id)));
    }

    private static String photoLink(Req r, String id) {
        return r.server.url() + "photos/" + id + ".jpg";
    }

    private static boolean ownPhoto(Req r, JsonObject m, String id) {
        return s(m, "m_id").equals(r.store.photoOwners.get(id));
    }

    /** An under-16 member proves the birth date with an ID photo; the audit then stays pending for review. */
    private static JsonObject nonageAudit(Req r) {
        JsonObject m = r.member();
        JsonObject gate = AppApi.gate(r, m);
        if (gate == null || n(gate, "anno_id") != 7) throw new Refusal(400, "無需驗證年齡");
        if (!ownPhoto(r, m, r.p("photo_id"))) throw new Refusal(406, "請上傳證件照片");
        int age = Store.age(r.p("birth"));
        if (age < 0) throw new Refusal(406, "請選擇出生日期");
        if (age < 16) throw new Refusal(406, "依規定未滿16歲無法使用打工服務");
        m.add("nonage", obj("status", "pending", "birth", r.p("birth"), "photo_id", r.p("photo_id")));
        return obj("status_code", 200, "message", "已送出審核", "anno_info", AppApi.gate(r, m));
    }

    private static JsonObject guardian(Req r) {
        JsonObject m = r.member();
        int age = Store.age(s(m, "birth"));
        if (age < 0 || age >= 18) throw new Refusal(400, "已滿18歲，無需家長同意書");
        return m;
    }

    /** The under-18 member's guardian consent: the photos sent, and whether it may still be sent (is_button_click). */
    private static JsonObject nonageAgreementEdit(Req r) {
        JsonObject g = guardian(r).getAsJsonObject("guardian");
        JsonObject d = obj("agreement_download_link", s(r.store.data.getAsJsonObject("app"), "agreement_download_link"),
                "is_button_click", g == null);
        if (g != null) {
            d.add("agreement_photo", obj("id", s(g, "agreement_photo_id"), "link", photoLink(r, s(g, "agreement_photo_id"))));
            d.add("birth_proof_photo", obj("id", s(g, "birth_proof_photo_id"), "link", photoLink(r, s(g, "birth_proof_photo_id"))));
        }
        return ok(d);
    }

    private static JsonObject nonageAgreementAudit(Req r) {
        JsonObject m = guardian(r);
        if (m.has("guardian")) throw new Refusal(400, "家長同意書審核中");
        String agreement = r.p("agreement_photo_id"), proof = r.p("birth_proof_photo_id");
        if (!ownPhoto(r, m, agreement) || !ownPhoto(r, m, proof)) throw new Refusal(406, "請上傳家長同意書及年齡證明");
        m.add("guardian", obj("status", "pending", "agreement_photo_id", agreement, "birth_proof_photo_id", proof));
        return obj("status_code", 200, "message", "已送出審核");
    }
}
