/*
 * Stand-in for the app's backend: the worker's job list. The open jobs (seed "jobs" of kind "job") page by page,
 * filtered by the search conditions the list sends (area codes, job type, pay type, work shift, tags, updated
 * within days, distance from lat/lng, keyword); the banner ads of a list position; the member's job subscription,
 * which check_app hands back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.s;

public final class JobsApi {
    /** Jobs a page. */
    static final int PER_PAGE = 5;
    /** The subscription's conditions, as job_subscribe takes them and check_app gives them back. */
    static final List<String> SUBSCRIPTION = List.of("tags", "distance", "area", "work_shift", "job_updated", "keyword", "salary", "job_type");

    private JobsApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "jobs", JobsApi::jobs);
        server.route("GET", "ad_show", JobsApi::adShow);
        server.route("POST", "job_subscribe", JobsApi::subscribe);
        server.route("PATCH", "job_subscribe", r -> {
            if (!r.member().has("job_subscription")) throw new Refusal(404, "尚未訂閱");
            return subscribe(r);
        });
    }

    /**
     * The open jobs that meet every condition sent (each a comma list of keys; any one key matches); the ones the job
     * center published or updated last ("sorted", EmployerApi) come first, the others in the store's order.
     */
    private static JsonObject jobs(Req r) {
        int page = r.i("page", 1);
        if (page < 1) throw new Refusal(406, "頁數錯誤");
        double lat = num(r.p("lat")), lng = num(r.p("lng"));
        boolean located = lat != 0 || lng != 0;
        JsonArray all = new JsonArray();
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : r.store.arr("jobs")) open.add(e.getAsJsonObject());
        open.sort(Comparator.comparingInt((JsonObject j) -> Store.n(j, "sorted")).reversed());
        for (JsonObject job : open) {
            if (!s(job, "kind").equals("job") || !s(job, "status").equals("1")) continue;
            if (!s(job, "title").contains(r.p("keyword")) || !any(r, "area", s(job, "area_code"))
                    || !any(r, "job_type", s(job, "job_type")) || !any(r, "salary", s(job, "salary_type"))
                    || !any(r, "work_shift", s(job, "work_shift"))) continue;
            if (!r.p("tags").isEmpty() && !keys(r, "tags").stream().anyMatch(t -> Store.contains(Store.strings(job, "tags"), t))) continue;
            if (!r.p("job_updated").isEmpty() && LocalDate.parse(s(job, "updated")).isBefore(LocalDate.now().minusDays(r.i("job_updated", 0)))) continue;
            double km = located ? km(lat, lng, num(s(job, "lat")), num(s(job, "lng"))) : -1;
            if (!r.p("distance").isEmpty() && (km < 0 || km > r.i("distance", 0))) continue;
            JsonObject item = item(r.store, job);
            if (km >= 0) item.addProperty("distance", String.format("%.1fkm", km));
            all.add(item);
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject answer = ok(items);
        answer.add("meta", obj("pagination", obj("count", items.size(), "current_page", page, "per_page", PER_PAGE,
                "total", all.size(), "total_pages", (all.size() + PER_PAGE - 1) / PER_PAGE)));
        return answer;
    }

    /** A job of the store as the app's lists read it (PartJobListItem.setJobData); tag keys named from basic_info. */
    static JsonObject item(Store store, JsonObject job) {
        JsonObject company = store.find("companies", "company_id", s(job, "company_id"));
        JsonArray tags = new JsonArray();
        for (JsonElement t : Store.strings(job, "tags")) {
            for (JsonElement named : store.data.getAsJsonObject("basic_info").getAsJsonArray("tag")) {
                if (s(named.getAsJsonObject(), "key").equals(t.getAsString())) tags.add(s(named.getAsJsonObject(), "value"));
            }
        }
        return obj("id", s(job, "job_id"), "job_title", s(job, "title"), "company_name", s(company, "name"),
                "company_audit_status", s(company, "audit_status"), "job_status", s(job, "status"), "post_type", "1",
                "job_salary", s(job, "salary"), "job_area", s(job, "area"), "lat", s(job, "lat"), "lng", s(job, "lng"),
                "date_time", s(job, "date"), "job_tags", tags, "is_new_job", job.has("new") && job.get("new").getAsBoolean());
    }

    /** The banner ads of the list position ("position": seed ads of kind "banner" at that place). */
    private static JsonObject adShow(Req r) {
        JsonArray ads = new JsonArray();
        for (JsonElement e : r.store.arr("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!s(ad, "kind").equals("banner") || !s(ad, "place").equals(r.p("position"))) continue;
            ads.add(obj("ad_id", s(ad, "ad_id"), "ad_image", r.server.url() + s(ad, "ad_image"), "ad_url", s(ad, "ad_url"),
                    "ad_open", s(ad, "ad_open"), "ad_browse_style", s(ad, "ad_browse_style")));
        }
        return ok(ads);
    }

    /** Saves the conditions as the member's job subscription (POST the first time, PATCH, refused without one, after). */
    private static JsonObject subscribe(Req r) {
        JsonObject m = r.member();
        JsonObject sub = new JsonObject();
        for (String key : SUBSCRIPTION) sub.addProperty(key, r.p(key));
        m.add("job_subscription", sub);
        return ok(sub);
    }

    /** How often the stand-in's ad was shown (ad_impression, CasesApi). */
    public static int impressions(BackendServer server, String adId) {
        synchronized (server.store) {
            return Store.n(server.store.find("ads", "ad_id", adId), "impressions");
        }
    }

    /** Whether the job's value is among the keys of the condition (an empty condition takes every job). */
    private static boolean any(Req r, String condition, String value) {
        return r.p(condition).isEmpty() || keys(r, condition).contains(value);
    }

    private static List<String> keys(Req r, String condition) {
        return Arrays.asList(r.p(condition).split(","));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
