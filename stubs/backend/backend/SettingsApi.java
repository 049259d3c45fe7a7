/*
 * Stand-in for the app's backend: the endpoints of the settings area and the other screens: the notice center
 * (notices, notice/read), feedback, the rule pages (specification) and the campaign (act, act_share, act_status).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class SettingsApi {
    private static final int PAGE_SIZE = 20;

    private SettingsApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "notices", SettingsApi::notices);
        server.route("PUT", "notice/read", SettingsApi::noticeRead);
        server.route("POST", "feedback", SettingsApi::feedback);
        server.route("GET", "specification", SettingsApi::specification);
        server.route("GET", "act", SettingsApi::act);
        server.route("GET", "act_status", SettingsApi::actStatus);
        server.route("PATCH", "act_share", SettingsApi::actShare);
    }

    /** The member's notices, newest first, a page of PAGE_SIZE; is_read 1 once read. */
    private static JsonObject notices(Req r) {
        JsonObject m = r.member();
        JsonArray mine = new JsonArray();
        JsonArray all = r.store.arr("notices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject notice = all.get(i).getAsJsonObject();
            if (s(notice, "m_id").equals(s(m, "m_id"))) mine.add(notice);
        }
        int page = Math.max(1, r.i("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject notice = mine.get(i).getAsJsonObject();
            data.add(obj("id", s(notice, "notice_id"), "title", s(notice, "title"), "content", s(notice, "content"),
                    "icon_url", s(notice, "icon_url"), "action_link", s(notice, "action_link"),
                    "is_read", notice.get("read").getAsBoolean() ? 1 : 0, "created_at", s(notice, "created_at")));
        }
        JsonObject answer = ok(data);
        answer.add("meta", obj("pagination", obj("total", mine.size(), "count", data.size(), "per_page", PAGE_SIZE,
                "current_page", page, "total_pages", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        return answer;
    }

    /** Marks the member's notice notice_id as read; notice_id "0" marks all of them. */
    private static JsonObject noticeRead(Req r) {
        JsonObject m = r.member();
        String id = r.p("notice_id");
        if (id.isEmpty()) throw new Refusal(406, "缺少通知編號");
        int marked = 0;
        for (JsonElement e : r.store.arr("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (!s(notice, "m_id").equals(s(m, "m_id")) || !(id.equals("0") || id.equals(s(notice, "notice_id")))) continue;
            notice.addProperty("read", true);
            marked++;
        }
        if (marked == 0) throw new Refusal(400, "找不到通知");
        r.server.log("notice/read " + s(m, "m_id") + " " + id);
        return ok(new JsonArray());
    }

    /** Keeps a feedback message; each empty field is refused with its message, as FeedBackNew shows them. */
    private static JsonObject feedback(Req r) {
        JsonObject missing = new JsonObject();
        if (r.p("question").isEmpty()) missing.addProperty("question", "請選擇問題類型");
        if (r.p("msg").isEmpty()) missing.addProperty("msg", "請填寫問題描述");
        if (!r.p("email").matches("[^@\\s]+@[^@\\s]+")) missing.addProperty("email", "請填寫正確的信箱");
        if (missing.size() > 0) throw new Refusal(406, "資料有誤", missing);
        JsonObject entry = new JsonObject();
        r.params.forEach(entry::addProperty);
        r.store.arr("feedbacks").add(entry);
        r.server.log("feedback " + r.p("question") + " from " + r.p("email") + ": " + r.p("msg"));
        return ok(obj("feedback_id", r.store.arr("feedbacks").size()));
    }

    /** The rule and help pages, each as a deep link that opens its web page in the app (target_page 12). */
    private static JsonObject specification(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.arr("specifications")) {
            JsonObject spec = e.getAsJsonObject();
            out.add(obj("title", s(spec, "title"), "link",
                    "target_page=12&url=" + URLEncoder.encode(s(spec, "link"), StandardCharsets.UTF_8)));
        }
        return ok(out);
    }

    /**
     * The campaign page; its image (act_image) a link under the stand-in, as the seed's other images, for which it
     * holds no file; a member's act_ticket_num is the shares recorded for the member.
     */
    private static JsonObject act(Req r) {
        JsonObject act = r.store.data.getAsJsonObject("act").deepCopy();
        act.addProperty("act_image", r.server.url() + s(act, "act_image"));
        JsonObject m = r.optMember();
        act.addProperty("act_ticket_num", m == null ? "0" : String.valueOf(n(m, "act_tickets")));
        return ok(act);
    }

    /** The campaign row of the settings tab: on air, with its title and the in-app page's link (target_page 15). */
    private static JsonObject actStatus(Req r) {
        JsonObject act = r.store.data.getAsJsonObject("act");
        JsonObject m = r.optMember();
        return ok(obj("is_login", m != null, "is_on_air", true, "is_expired", false, "is_first_time", m == null || n(m, "act_tickets") == 0,
                "act_url", "target_page=15", "act_title", s(act, "act_title")));
    }

    /** A member shares the campaign (line, fb or other): one ticket a share. */
    private static JsonObject actShare(Req r) {
        JsonObject m = r.member();
        if (!r.p("share_method").matches("line|fb|other")) throw new Refusal(406, "分享方式錯誤");
        m.addProperty("act_tickets", n(m, "act_tickets") + 1);
        r.server.log("act_share " + s(m, "m_id") + " " + r.p("share_method"));
        return ok(obj("act_ticket_num", String.valueOf(n(m, "act_tickets"))));
    }
}
