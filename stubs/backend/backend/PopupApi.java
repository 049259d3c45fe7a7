/*
 * Stand-in for the app's backend: the popups. act_popup is the campaign's popup over the employer's job center
 * (popup_from "index" at each visit, "post_job" after a posting), shown while the campaign is on air. popup_info is
 * the seed's popup of a popup_type: type 1 only to a penalised worker in the chat about the job of the penalty.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

final class PopupApi {
    private PopupApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "act_popup", PopupApi::actPopup);
        server.route("GET", "popup_info", PopupApi::popupInfo);
    }

    private static JsonObject actPopup(Req r) {
        if (!r.p("popup_from").matches("index|post_job")) throw new Refusal(406, "彈窗來源錯誤");
        JsonObject m = r.member();
        JsonObject act = r.store.data.getAsJsonObject("act");
        return ok(obj("is_login", true, "is_on_air", true, "is_expired", false, "is_first_time", n(m, "act_tickets") == 0,
                "act_url", "target_page=15", "act_title", s(act, "act_title")));
    }

    private static JsonObject popupInfo(Req r) {
        JsonObject m = r.member();
        JsonObject popup = r.store.data.getAsJsonObject("popups").getAsJsonObject(String.valueOf(r.i("popup_type", 0)));
        if (popup == null) throw new Refusal(406, "彈窗類型錯誤");
        boolean penalised = n(m, "penalty") != 0 && r.p("job_id").equals(s(m, "penalty_job_id"));
        return ok(r.i("popup_type", 0) == 1 && !penalised ? new JsonObject() : popup);
    }
}
