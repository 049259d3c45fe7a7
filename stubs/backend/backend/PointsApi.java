/*
 * Stand-in for the app's backend: the points endpoints. The task center with the daily check-in (its points
 * once a day) and the online tasks (their points once, when another Api finds one done), the store's
 * merchandise and its exchange (lowers the member's points, writes a point log and issues a voucher; refused
 * when the item costs more than the balance), the point logs and the member's vouchers (usable, used, or
 * expired once their date has passed).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import javax.imageio.ImageIO;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class PointsApi {
    /** The seeded task that is the daily check-in; the other tasks are the online tasks. */
    private static final String CHECK_IN = "1";

    private PointsApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "task_center", PointsApi::taskCenter);
        server.route("POST", "check_in", PointsApi::checkIn);
        server.route("GET", "merchandises", PointsApi::merchandises);
        server.route("GET", "merchandise", PointsApi::merchandise);
        server.route("POST", "merchandise_exchange", PointsApi::exchange);
        server.route("GET", "point_logs", PointsApi::pointLogs);
        server.route("GET", "vouchers", PointsApi::vouchers);
        server.route("GET", "voucher", PointsApi::voucher);
    }

    private static String points(JsonObject m) {
        return String.valueOf(n(m, "points"));
    }

    private static boolean checkedInToday(JsonObject m) {
        return s(m, "check_in_date").equals(LocalDate.now().toString());
    }

    private static JsonArray onlineTasks(Req r, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.arr("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            if (s(task, "id").equals(CHECK_IN)) continue;
            task.addProperty("status", Store.contains(Store.strings(m, "done_tasks"), s(task, "id")) ? "1" : "0");
            out.add(task);
        }
        return out;
    }

    /** The member's points, the check-in card (active until today's check-in) and the online tasks. */
    private static JsonObject taskCenter(Req r) {
        JsonObject m = r.member();
        JsonObject task = r.store.find("tasks", "id", CHECK_IN);
        boolean done = checkedInToday(m);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            days.add(obj("type", i == 0 && done ? "1" : "0", "points", s(task, "points"), "date", LocalDate.now().plusDays(i).toString()));
        }
        JsonObject card = obj("id", CHECK_IN, "title", s(task, "title"), "icon_url", s(task, "icon_url"),
                "btn_text", done ? "今日已簽到" : "簽到", "btn_active_status", !done, "tip", "", "sub_tasks", days);
        JsonArray cards = new JsonArray();
        cards.add(card);
        return obj("status_code", 200, "message", "", "description_url", r.server.url() + "points", "member_points", points(m),
                "tasks", onlineTasks(r, m), "check_in_tasks", cards);
    }

    private static void log(Req r, JsonObject m, String type, String title, String points) {
        r.store.arr("point_logs").add(obj("id", r.store.newId(), "m_id", s(m, "m_id"), "log_type", type, "title", title,
                "points", points, "date", LocalDate.now().toString(), "image_url", ""));
    }

    private static JsonObject checkIn(Req r) {
        JsonObject m = r.member();
        JsonObject task = r.store.find("tasks", "id", CHECK_IN);
        if (!r.p("task_id").equals(CHECK_IN)) throw new Refusal(400, "找不到任務");
        if (checkedInToday(m)) throw new Refusal(400, "今天已經簽到過了");
        m.addProperty("check_in_date", LocalDate.now().toString());
        m.addProperty("points", n(m, "points") + n(task, "points"));
        log(r, m, "obtain", s(task, "title"), "+" + s(task, "points"));
        return obj("status", 200, "message", "簽到成功", "data", obj("popup_title", "簽到成功",
                "popup_content", "獲得 " + s(task, "points") + " 啾幣", "popup_button_content", "確定", "popup_img_url", ""));
    }

    /**
     * An online task done (ResumeApi: "完成履歷"): its points once, with a point log; the popup the app shows
     * (meta.point_popup_data, as PointPopupData reads it), or null when the task was done before.
     */
    static JsonObject finishTask(Req r, JsonObject m, String id) {
        JsonObject task = r.store.find("tasks", "id", id);
        if (Store.contains(Store.strings(m, "done_tasks"), id)) return null;
        Store.strings(m, "done_tasks").add(id);
        m.addProperty("points", n(m, "points") + n(task, "points"));
        log(r, m, "obtain", s(task, "title"), "+" + s(task, "points"));
        String earned = s(task, "points") + " 啾幣";
        JsonArray bold = new JsonArray();
        bold.add(earned);
        return obj("is_success_finish_task", true, "popup_title", "完成「" + s(task, "title") + "」，獲得 " + earned,
                "popup_btn_text", "任務中心", "popup_btn_display_status", true, "popup_btn_action_link", "target_page=19",
                "popup_bold_keywords", bold);
    }

    private static JsonObject item(Req r) {
        JsonObject item = r.store.find("merchandises", "id", r.p("merchandise_id"));
        if (item == null) throw new Refusal(400, "找不到商品");
        return item;
    }

    private static JsonObject merchandises(Req r) {
        JsonObject m = r.member();
        JsonArray out = new JsonArray();
        if (r.i("page", 1) == 1) {
            for (JsonElement e : r.store.arr("merchandises")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("sell_out_status", n(item, "remain_count") > 0 ? "0" : "1");
                out.add(item);
            }
        }
        return obj("status_code", "200", "message", "成功", "data", out, "meta", obj("member_points", points(m),
                "top_btn", obj("action_link", ""), "task_center_btn", obj("tip", "", "show_icon", false)));
    }

    private static JsonObject merchandise(Req r) {
        JsonObject m = r.member();
        JsonObject item = item(r).deepCopy();
        item.addProperty("btn_text", n(item, "remain_count") > 0 ? "立即兌換" : "已兌換完畢");
        item.addProperty("btn_active_status", n(item, "remain_count") > 0);
        return obj("status_code", "200", "message", "成功", "data", item,
                "meta", obj("member_points", points(m), "top_tip_bar", obj("is_display", false)));
    }

    /** Spends the item's points on a voucher for it; the log entry and the voucher are the member's. */
    private static JsonObject exchange(Req r) {
        JsonObject m = r.member();
        JsonObject item = item(r);
        if (n(item, "remain_count") <= 0) throw new Refusal(400, "商品已兌換完畢");
        if (n(item, "points") > n(m, "points")) throw new Refusal(400, "啾幣不足，無法兌換");
        m.addProperty("points", n(m, "points") - n(item, "points"));
        item.addProperty("remain_count", n(item, "remain_count") - 1);
        item.addProperty("sell_count", n(item, "sell_count") + 1);
        log(r, m, "exchange", s(item, "title"), "-" + s(item, "points"));
        String serial = "SN" + r.store.newKey().substring(0, 10).toUpperCase();
        String code = r.store.newId();
        r.store.photos.put(code, codeImage(serial));
        r.store.arr("vouchers").add(obj("id", r.store.newId(), "m_id", s(m, "m_id"), "title", s(item, "title"), "type", s(item, "type"),
                "image_url", s(item, "image_url"), "expired_date", s(item, "vocher_expired_at"), "is_lock", "0", "status", "0",
                "notice", s(item, "notice"), "serial", serial, "serial_image_url", r.server.url() + "photos/" + code + ".jpg"));
        return ok(obj("title", "兌換成功", "message", "兌換券已放入兌換券庫", "display_type", "1"));
    }

    /** The member's logs of log_type (obtain, exchange), newest first, on one page. */
    private static JsonObject pointLogs(Req r) {
        JsonObject m = r.member();
        JsonArray out = new JsonArray();
        if (r.i("page", 1) == 1) {
            for (JsonElement e : r.store.arr("point_logs")) {
                JsonObject log = e.getAsJsonObject();
                if (s(log, "m_id").equals(s(m, "m_id")) && s(log, "log_type").equals(r.p("log_type"))) out.add(log);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return obj("status_code", "200", "message", "成功", "data", newest, "meta", obj("member_points", points(m),
                "description_url", r.server.url() + "points", "point_hint_text", ""));
    }

    /** The member's vouchers of a status: 0 usable, 1 used, 2 expired (not used by its expiry date). */
    private static JsonObject vouchers(Req r) {
        JsonObject m = r.member();
        JsonArray out = new JsonArray();
        if (r.i("page", 1) == 1) {
            for (JsonElement e : r.store.arr("vouchers")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                if (!s(v, "status").equals("1") && LocalDate.parse(s(v, "expired_date")).isBefore(LocalDate.now())) v.addProperty("status", "2");
                if (s(v, "m_id").equals(s(m, "m_id")) && s(v, "status").equals(r.p("status"))) out.add(v);
            }
        }
        return obj("status_code", "200", "message", "成功", "data", out,
                "meta", obj("member_points", points(m), "popup", obj("display_type", "", "title", "", "message", "")));
    }

    /** The serial's code picture that the voucher shows at the counter: one bar per set bit of each character. */
    private static byte[] codeImage(String serial) {
        BufferedImage img = new BufferedImage(serial.length() * 16, 40, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < serial.length(); i++)
            for (int bit = 0; bit < 8; bit++)
                if ((serial.charAt(i) >> bit & 1) == 1) g.fillRect(i * 16 + bit * 2, 0, 2, 40);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject voucher(Req r) {
        JsonObject m = r.member();
        JsonObject v = r.store.find("vouchers", "id", r.p("voucher_id"));
        if (v == null || !s(v, "m_id").equals(s(m, "m_id"))) throw new Refusal(400, "找不到兌換券");
        return obj("status_code", "200", "message", "成功", "data", obj("id", s(v, "id"), "title", s(v, "title"),
                "notice", s(v, "notice"), "merchandise_image_url", s(v, "image_url"), "serial_number1_image_url", s(v, "serial_image_url"),
                "serial_number1_text", s(v, "serial"), "serial_number2_image_url", "", "serial_number2_text", "",
                "expired_date", s(v, "expired_date")));
    }
}
