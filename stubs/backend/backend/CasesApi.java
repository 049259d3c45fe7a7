/*
 * Stand-in for the app's backend: the cases tab. The open cases (jobs of kind "case") page by page with keyword
 * and area filters, the online tasks with the member's progress, the megaphone row on a first page, the float ad
 * of the cases list, and the clicks and impressions of those ads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.n;
import static backend.Store.s;

public final class CasesApi {
    /** Items a page. */
    static final int PER_PAGE = 5;

    private CasesApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "cases", CasesApi::cases);
        server.route("GET", "online_task", CasesApi::onlineTasks);
        server.route("GET", "float_ad/cases_list", r -> ok(ad(r, "float", "cases_list")));
        server.route("POST", "ad_click", r -> count(r, "clicks"));
        server.route("POST", "ad_impression", r -> count(r, "impressions"));
    }

    /** The page asked for ("page", from 1) of the list, with its pagination; the megaphone of the place on page 1. */
    private static JsonObject page(Req r, JsonArray all, String place) {
        int page = r.i("page", 1);
        if (page < 1) throw new Refusal(406, "頁數錯誤");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject answer = ok(items);
        answer.add("meta", obj("pagination", obj("count", items.size(), "current_page", page, "per_page", PER_PAGE,
                "total", all.size(), "total_pages", (all.size() + PER_PAGE - 1) / PER_PAGE)));
        JsonObject megaphone = page == 1 ? ad(r, "megaphone", place) : null;
        if (megaphone != null) answer.add("megaphone", megaphone);
        return answer;
    }

    /** Open cases whose title holds the keyword, in the chosen districts ("area": codes) or, if asked, with no address. */
    private static JsonObject cases(Req r) {
        List<String> areas = r.p("area").isEmpty() ? List.of() : Arrays.asList(r.p("area").split(","));
        boolean noAddress = r.p("is_address_no_limit").equals("1");
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.arr("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!s(job, "kind").equals("case") || !s(job, "status").equals("1")) continue;
            if (!s(job, "title").contains(r.p("keyword"))) continue;
            boolean anywhere = s(job, "area_code").isEmpty();
            if ((!areas.isEmpty() || noAddress) && !(areas.contains(s(job, "area_code")) || noAddress && anywhere)) continue;
            JsonObject company = r.store.find("companies", "company_id", s(job, "company_id"));
            all.add(obj("id", s(job, "job_id"), "job_title", s(job, "title"), "company_name", s(company, "name"),
                    "company_audit_status", s(company, "audit_status"), "job_status", s(job, "status"),
                    "job_salary", s(job, "salary"), "job_area", anywhere ? "不限地點" : s(job, "area"),
                    "work_time", s(job, "work_time"), "date_time", s(job, "date"), "is_new_job", job.has("new") && job.get("new").getAsBoolean()));
        }
        return page(r, all, "cases");
    }

    /** The online tasks: done ("2") for a member who finished them, else open ("0"). */
    private static JsonObject onlineTasks(Req r) {
        JsonObject m = r.optMember();
        JsonArray done = m == null ? new JsonArray() : Store.strings(m, "done_tasks");
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.arr("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("status", Store.contains(done, s(task, "id")) ? "2" : "0");
            all.add(task);
        }
        return page(r, all, "online_task");
    }

    /** The running ad of this kind and place (seed "ads"), as the app reads it, or null. */
    private static JsonObject ad(Req r, String kind, String place) {
        for (JsonElement e : r.store.arr("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!s(ad, "kind").equals(kind) || !s(ad, "place").equals(place)) continue;
            JsonObject shown = ad.deepCopy();
            for (String key : List.of("kind", "place", "clicks", "impressions")) shown.remove(key);
            if (kind.equals("float")) shown.addProperty("ad_id", n(ad, "ad_id"));
            // images the seed names by path are served by the stand-in
            for (String key : List.of("click_before_img", "click_after_img", "icon_url")) {
                if (!s(shown, key).isEmpty() && !s(shown, key).startsWith("http")) shown.addProperty(key, r.server.url() + s(shown, key));
            }
            return shown;
        }
        return null;
    }

    /** Counts a click or an impression of the ad "ad_id". */
    private static JsonObject count(Req r, String what) {
        JsonObject ad = r.store.find("ads", "ad_id", r.p("ad_id"));
        if (ad == null) throw new Refusal(400, "找不到廣告");
        ad.addProperty(what, n(ad, what) + 1);
        return ok(obj("ad_id", s(ad, "ad_id"), what, n(ad, what)));
    }

    /** How often the stand-in's ad was clicked. */
    public static int clicks(BackendServer server, String adId) {
        synchronized (server.store) {
            return n(server.store.find("ads", "ad_id", adId), "clicks");
        }
    }
}
