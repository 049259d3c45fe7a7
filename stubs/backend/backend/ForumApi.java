/*
 * Stand-in for the app's backend: the forum endpoints. The feed and tag pages (article_list), articles with
 * their replies, likes, collections and hiding, writing, editing and deleting articles with tags and photos,
 * reports, shares, the member's forum persona (nickname, stickers bought with points) and their own posts.
 * Articles and replies live in the store's "articles" and "replies"; the tags, stickers (sceneries) and report
 * items are seeded under "social_tags", "sceneries" and "social_report_items".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.Store.contains;
import static backend.Store.n;
import static backend.Store.s;
import static backend.Store.strings;

public final class ForumApi {
    private static final int PAGE = 20, MAX_TAGS = 8, TITLE_MAX = 30;

    private ForumApi() {
    }

    /** The seeded forum personas (nickname and stickers in use) belong to the members they name. */
    static void seed(Store store) {
        for (JsonElement e : store.arr("forum_personas")) {
            JsonObject m = store.find("members", "m_id", s(e.getAsJsonObject(), "m_id"));
            e.getAsJsonObject().entrySet().forEach(p -> m.add(p.getKey(), p.getValue()));
        }
    }

    static void register(BackendServer server) {
        seed(server.store);
        server.route("GET", "article_list", ForumApi::articleList);
        server.route("GET", "check_community", r -> ok(community(r, r.optMember())));
        server.route("GET", "article", ForumApi::article);
        server.route("GET", "reply_responses", ForumApi::replyResponses);
        server.route("PUT", "article_like", r -> toggle(r, article(r, r.p("article_id")), "likes", "is_like", "like_num"));
        server.route("PUT", "reply_like", r -> toggle(r, reply(r, r.p("reply_id")), "likes", "is_like", "like_num"));
        server.route("PUT", "collect_article", r -> toggle(r, article(r, r.p("article_id")), "collects", "is_collect", "collect_num"));
        server.route("GET", "collect_article", r -> page(r, a -> contains(strings(a, "collects"), s(r.member(), "m_id"))));
        server.route("GET", "self_written_articles", r -> page(r, a -> s(a, "m_id").equals(s(r.member(), "m_id"))));
        server.route("POST", "hide_article", ForumApi::hideArticle);
        server.route("POST", "reply", ForumApi::postReply);
        server.route("DELETE", "reply", ForumApi::deleteReply);
        // The app creates with POST and updates with PUT (ApiService's updateArticle/createArticle); either verb
        // updates when it names an article and creates when it names none.
        server.route("POST", "article", ForumApi::saveArticle);
        server.route("PUT", "article", ForumApi::saveArticle);
        server.route("GET", "article_edit", r -> ok(view(r, own(r, article(r, r.p("article_id"))), r.member())));
        server.route("DELETE", "article", ForumApi::deleteArticle);
        server.route("GET", "search_social_tags", ForumApi::searchTags);
        // a photo for an article: the app puts its photo_id into the content
        server.route("POST", "social_photo", AccountApi::uploadPhoto);
        server.route("POST", "article_shared_log", r -> {
            article(r, r.p("article_id")).addProperty("shares", n(article(r, r.p("article_id")), "shares") + 1);
            return ok(new JsonObject());
        });
        server.route("GET", "social_report_item", r -> ok(r.store.arr("social_report_items")));
        server.route("POST", "article_report", r -> report(r, "article", article(r, r.p("article_id"))));
        server.route("POST", "reply_report", r -> report(r, "reply", reply(r, r.p("reply_id"))));
        server.route("GET", "social_basement", ForumApi::basement);
        server.route("GET", "locker_room", ForumApi::lockerRoom);
        server.route("PUT", "social_member", ForumApi::socialMember);
        server.route("POST", "exchange_scenery", ForumApi::exchangeScenery);
    }

    private static JsonObject article(Req r, String id) {
        JsonObject a = r.store.find("articles", "id", id);
        if (a == null || a.has("deleted")) throw new Refusal(404, "文章不存在");
        return a;
    }

    private static JsonObject reply(Req r, String id) {
        JsonObject a = r.store.find("replies", "id", id);
        if (a == null) throw new Refusal(404, "回覆不存在");
        return a;
    }

    private static JsonObject own(Req r, JsonObject item) {
        if (!s(item, "m_id").equals(s(r.member(), "m_id"))) throw new Refusal(403, "無權限修改");
        return item;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }

    /** The member's forum persona (ForumCommunityModel). */
    private static JsonObject community(Req r, JsonObject m) {
        if (m == null) return new JsonObject();
        return obj("name", s(m, "forum_name"), "head_link", s(m, "forum_head_link"), "current_head_id", s(m, "forum_head_id"),
                "valid_point", String.valueOf(n(m, "points")), "current_wall_id", s(m, "forum_wall"),
                "current_ground_id", s(m, "forum_ground"), "current_left_id", s(m, "forum_left"),
                "current_right_id", s(m, "forum_right"));
    }

    private static String nameOf(Req r, String mid) {
        return s(r.store.find("members", "m_id", mid), "forum_name");
    }

    /** An article or reply as the app reads it (ForumArticleModel), for the member m (null: a guest). */
    private static JsonObject view(Req r, JsonObject a, JsonObject m) {
        String mid = m == null ? "" : s(m, "m_id");
        JsonArray tags = new JsonArray();
        for (JsonElement t : strings(a, "tags")) tags.add(obj("id", t.getAsString(), "name", t.getAsString()));
        return obj("id", s(a, "id"), "offset_id", s(a, "id"), "name", nameOf(r, s(a, "m_id")), "title", s(a, "title"),
                "content", s(a, "content"), "filter_content", s(a, "content"), "date_time", s(a, "date_time"),
                "channel", s(a, "channel_id"), "channel_id", s(a, "channel_id"), "social_tags", tags,
                "like_num", String.valueOf(strings(a, "likes").size()), "collect_num", String.valueOf(strings(a, "collects").size()),
                "reply_num", String.valueOf(replyCount(r, a)),
                "is_like", contains(strings(a, "likes"), mid), "is_collect", contains(strings(a, "collects"), mid),
                "is_owner", !mid.isEmpty() && mid.equals(s(a, "m_id")), "parent_id", s(a, "parent_id"),
                "share_link", r.server.url() + "forum/" + s(a, "id"), "type", a.has("article_id") ? 2 : 1,
                "article_content_items", contentItems(r, s(a, "content")));
    }

    /** An article's replies and their answers (a reply counts none). */
    private static int replyCount(Req r, JsonObject a) {
        if (a.has("article_id")) return 0;
        int replies = 0;
        for (JsonElement e : r.store.arr("replies")) {
            if (s(e.getAsJsonObject(), "article_id").equals(s(a, "id"))) replies++;
        }
        return replies;
    }

    /** The uploaded photos that the content's markers ([[image_id=N]]) name, with their links and sizes (type 2). */
    private static JsonArray contentItems(Req r, String content) {
        JsonArray items = new JsonArray();
        Matcher marker = Pattern.compile("\\[\\[image_id=(\\d+)]]").matcher(content);
        while (marker.find()) {
            String id = marker.group(1);
            if (!r.store.photos.containsKey(id)) continue;
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(r.store.photos.get(id)));
            } catch (IOException e) {
                image = null;
            }
            items.add(obj("type", 2, "value", id, "photo_link", r.server.url() + "photos/" + id + ".jpg",
                    "photo_width", image == null ? null : image.getWidth(), "photo_height", image == null ? null : image.getHeight()));
        }
        return items;
    }

    /** Newest first, PAGE at a time after offset_id, without the articles the member hid. */
    private static JsonObject page(Req r, Predicate<JsonObject> keep) {
        JsonObject m = r.optMember();
        String mid = m == null ? "" : s(m, "m_id");
        int offset = r.p("offset_id").isEmpty() ? Integer.MAX_VALUE : r.i("offset_id", Integer.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store.arr("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("deleted") && !contains(strings(a, "hidden_by"), mid) && n(a, "id") < offset && keep.test(a)) found.add(a);
        }
        found.sort((x, y) -> n(y, "id") - n(x, "id"));
        JsonArray data = new JsonArray();
        for (JsonObject a : found.subList(0, Math.min(PAGE, found.size()))) data.add(view(r, a, m));
        // The lists read the next page's offset from the first item: each carries the page's last id.
        if (!data.isEmpty()) {
            String last = s(data.get(data.size() - 1).getAsJsonObject(), "id");
            for (JsonElement e : data) e.getAsJsonObject().addProperty("offset_id", last);
        }
        return ok(data);
    }

    /** The feed: popular (filter_type 1, most liked first within the page) or latest, by channel, keyword or tag. */
    private static JsonObject articleList(Req r) {
        String channel = r.p("channel_id"), keyword = r.p("keyword"), tag = r.p("tag");
        JsonObject answer = page(r, a -> (channel.isEmpty() || channel.equals(s(a, "channel_id")))
                && (keyword.isEmpty() || s(a, "title").contains(keyword) || s(a, "content").contains(keyword))
                && (tag.isEmpty() || contains(strings(a, "tags"), tag)));
        answer.addProperty("keyword", keyword);
        if (r.p("filter_type").equals("1")) {
            answer.getAsJsonArray("data").asList().sort((x, y) -> n(y.getAsJsonObject(), "like_num") - n(x.getAsJsonObject(), "like_num"));
        }
        return answer;
    }

    /** An article with its replies, oldest first, after offset_id (ForumReplyMessageModel); a first load counts a view. */
    private static JsonObject article(Req r) {
        JsonObject a = article(r, r.p("article_id"));
        int after = r.i("offset_id", 0);
        if (after == 0) a.addProperty("views", n(a, "views") + 1);
        JsonObject m = r.optMember();
        JsonArray replies = new JsonArray();
        for (JsonElement e : r.store.arr("replies")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "article_id").equals(s(a, "id")) && s(x, "parent_id").isEmpty() && n(x, "id") > after) {
                replies.add(view(r, x, m));
            }
        }
        return ok(obj("article_content", view(r, a, m), "reply", replies, "is_preview_load", false));
    }

    /** The answers to a reply (reply_id), oldest first. */
    private static JsonObject replyResponses(Req r) {
        JsonObject m = r.optMember();
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.arr("replies")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "parent_id").equals(r.p("reply_id"))) data.add(view(r, x, m));
        }
        return obj("status_code", 200, "message", "成功", "data", data, "is_preview_load", false);
    }

    /** Turns the member's like (or collection) of the item on or off; answers the new state and count. */
    private static JsonObject toggle(Req r, JsonObject item, String field, String flag, String count) {
        JsonArray who = strings(item, field);
        JsonPrimitive mid = new JsonPrimitive(s(r.member(), "m_id"));
        boolean on = !who.remove(mid);
        if (on) who.add(mid);
        JsonObject answer = ok(community(r, r.member()));
        answer.addProperty(flag, on);
        answer.addProperty(count, String.valueOf(who.size()));
        answer.addProperty("article_id", s(item, "article_id").isEmpty() ? s(item, "id") : s(item, "article_id"));
        return answer;
    }

    private static JsonObject hideArticle(Req r) {
        JsonObject a = article(r, r.p("article_id"));
        JsonPrimitive mid = new JsonPrimitive(s(r.member(), "m_id"));
        if (!strings(a, "hidden_by").contains(mid)) strings(a, "hidden_by").add(mid);
        return ok(view(r, a, r.member()));
    }

    /**
     * A refusal the writing screens read from the success body (HTTP 200, status_code 406): a message naming the
     * nickname (暱稱) leads them to the forum settings, any other is shown.
     */
    private static JsonObject declined(String message) {
        return obj("status_code", 406, "message", message);
    }

    private static final String NEED_NAME = "請先設定社群暱稱";

    /** A reply to the article, or (with reply_id) to a reply. */
    private static JsonObject postReply(Req r) {
        JsonObject m = r.member();
        if (s(m, "forum_name").isEmpty()) return declined(NEED_NAME);
        JsonObject a = article(r, r.p("article_id"));
        String text = r.p("reply_content");
        if (text.isEmpty()) return declined("請輸入回覆內容");
        if (!r.p("reply_id").isEmpty()) reply(r, r.p("reply_id"));
        JsonObject x = obj("id", r.store.newId(), "article_id", s(a, "id"), "parent_id", r.p("reply_id"), "m_id", s(m, "m_id"),
                "title", "", "content", text, "date_time", now());
        r.store.arr("replies").add(x);
        // The reply screen reloads the article's replies on an answer without data, and a reply's answers on one
        // with the new answer (its parent_id).
        JsonObject answer = ok(s(x, "parent_id").isEmpty() ? null : view(r, x, m));
        answer.addProperty("article_id", s(a, "id"));
        answer.addProperty("reply_num", String.valueOf(replyCount(r, a)));
        return answer;
    }

    private static JsonObject deleteReply(Req r) {
        JsonObject x = own(r, reply(r, r.p("reply_id")));
        JsonObject a = article(r, s(x, "article_id"));
        JsonArray all = r.store.arr("replies");
        all.remove(x);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (s(all.get(i).getAsJsonObject(), "parent_id").equals(s(x, "id"))) all.remove(i);
        }
        // as POST reply answers: the article's count (its replies and their answers), which the reply screen shows
        JsonObject answer = ok(view(r, x, r.member()));
        answer.addProperty("reply_num", String.valueOf(replyCount(r, a)));
        return answer;
    }

    /**
     * Writes an article (or, with article_id, changes the member's own): title and content, a channel, tags as
     * "a,b" (at most 8). The member needs a forum nickname first; the message names it (暱稱), as the app reads.
     */
    private static JsonObject saveArticle(Req r) {
        JsonObject m = r.member();
        if (s(m, "forum_name").isEmpty()) return declined(NEED_NAME);
        String title = r.p("title"), content = r.p("content");
        if (title.isEmpty() || content.isEmpty()) return declined("標題及內容不可空白");
        if (title.length() > TITLE_MAX) return declined("標題不可超過30字");
        JsonArray tags = new JsonArray();
        for (String t : r.p("tags").split(",")) {
            if (!t.isBlank() && !contains(tags, t.trim())) tags.add(t.trim());
        }
        if (tags.size() > MAX_TAGS) return declined("標籤最多8個");
        JsonObject a;
        if (r.p("article_id").isEmpty()) {
            a = obj("id", r.store.newId(), "m_id", s(m, "m_id"), "date_time", now());
            r.store.arr("articles").add(a);
        } else {
            a = own(r, article(r, r.p("article_id")));
        }
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("channel_id", r.p("channel_id").isEmpty() ? "1" : r.p("channel_id"));
        a.add("tags", tags);
        for (JsonElement t : tags) {
            if (r.store.find("social_tags", "name", t.getAsString()) == null) {
                r.store.arr("social_tags").add(obj("id", r.store.newId(), "name", t.getAsString(), "tag_type", 1));
            }
        }
        JsonObject answer = ok(view(r, a, m));
        answer.addProperty("article_id", s(a, "id"));
        return answer;
    }

    private static JsonObject deleteArticle(Req r) {
        JsonObject a = own(r, article(r, r.p("article_id")));
        a.addProperty("deleted", true);
        return ok(view(r, a, r.member()));
    }

    /** The tags whose names hold the keyword (all with none), most used first. */
    private static JsonObject searchTags(Req r) {
        String keyword = r.p("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store.arr("social_tags")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "name").contains(keyword)) found.add(t);
        }
        JsonArray data = new JsonArray();
        for (JsonObject t : found) {
            int uses = 0;
            for (JsonElement e : r.store.arr("articles")) if (contains(strings(e.getAsJsonObject(), "tags"), s(t, "name"))) uses++;
            data.add(obj("id", s(t, "id"), "name", s(t, "name"), "tag_type", n(t, "tag_type"), "offset_id", s(t, "id"),
                    "describe", uses + " 篇文章"));
        }
        return ok(data);
    }

    /** A report of an article or reply for one of the report items (answer); one per member and item. */
    private static JsonObject report(Req r, String kind, JsonObject item) {
        JsonObject m = r.member();
        if (r.store.find("social_report_items", "key", r.p("answer")) == null) throw new Refusal(406, "請選擇檢舉原因");
        for (JsonElement e : r.store.arr("social_reports")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "kind").equals(kind) && s(x, "id").equals(s(item, "id")) && s(x, "m_id").equals(s(m, "m_id"))) {
                throw new Refusal(400, "您已檢舉過");
            }
        }
        r.store.arr("social_reports").add(obj("kind", kind, "id", s(item, "id"), "m_id", s(m, "m_id"),
                "answer", r.p("answer"), "other_answer", r.p("other_answer")));
        return obj("status_code", 200, "message", "已收到您的檢舉");
    }

    /** The member's totals over their articles and the stickers in use. */
    private static JsonObject basement(Req r) {
        JsonObject m = r.member();
        int likes = 0, views = 0, replies = 0;
        for (JsonElement e : r.store.arr("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("deleted") || !s(a, "m_id").equals(s(m, "m_id"))) continue;
            likes += strings(a, "likes").size();
            views += n(a, "views");
            replies += replyCount(r, a);
        }
        return ok(obj("article_total_like", String.valueOf(likes), "article_total_views", String.valueOf(views),
                "article_total_replies", String.valueOf(replies), "full_body", s(m, "forum_head_link"),
                "wall", worn(r, m, "forum_wall"), "ground", worn(r, m, "forum_ground"), "footer_tip", ""));
    }

    /** The picture of the sticker the member has in use in [slot], or "" (the app loads it as the room's layer). */
    private static String worn(Req r, JsonObject m, String slot) {
        JsonObject sc = r.store.find("sceneries", "id", s(m, slot));
        return sc == null ? "" : img(r, sc);
    }

    /** The stickers of each kind, which the member owns and uses. */
    private static JsonObject lockerRoom(Req r) {
        JsonObject m = r.member();
        JsonObject room = obj("garment", new JsonArray(), "wall", new JsonArray(), "ground", new JsonArray(),
                "left", new JsonArray(), "right", new JsonArray());
        for (JsonElement e : r.store.arr("sceneries")) {
            JsonObject sc = e.getAsJsonObject();
            boolean owned = n(sc, "point") == 0 || contains(strings(m, "sceneries"), s(sc, "id"));
            String used = s(m, "garment".equals(s(sc, "kind")) ? "forum_head_id" : "forum_" + s(sc, "kind"));
            // the buy sheet's card: enough points to buy (1) or not (2: it leads to the point center)
            boolean enough = n(m, "points") >= n(sc, "point");
            room.getAsJsonArray(s(sc, "kind")).add(obj("id", s(sc, "id"), "type", owned ? 1 : 3, "point", s(sc, "point"),
                    "img_link", img(r, sc), "full_img_link", img(r, sc), "is_used", used.equals(s(sc, "id")),
                    "own_tip", owned ? "已擁有" : "", "buy_tip", owned ? "" : s(sc, "point") + " 點兌換",
                    "card_type", owned ? 0 : enough ? 1 : 2, "card_title", "我的點數 " + n(m, "points"),
                    "card_sub_title", s(sc, "point"), "card_button_text", enough ? "兌換" : "去賺點數"));
        }
        return ok(obj("content", community(r, m), "locker_room", room));
    }

    /** A sticker's picture, served by the stand-in. */
    private static String img(Req r, JsonObject sc) {
        return r.server.url() + s(sc, "img_link");
    }

    /** Sets the nickname (unique, 2-10 characters) and the stickers in use, which must be owned. */
    private static JsonObject socialMember(Req r) {
        JsonObject m = r.member();
        String name = r.p("name");
        if (name.length() < 2 || name.length() > 10) throw new Refusal(406, "暱稱需為2-10個字");
        JsonObject other = r.store.find("members", "forum_name", name);
        if (other != null && other != m) throw new Refusal(406, "此暱稱已被使用");
        String[][] slots = {{"head_id", "forum_head_id"}, {"wall", "forum_wall"}, {"ground", "forum_ground"},
                {"left", "forum_left"}, {"right", "forum_right"}};
        for (String[] slot : slots) {
            String id = r.p(slot[0]);
            if (id.isEmpty()) continue;
            JsonObject sc = r.store.find("sceneries", "id", id);
            if (sc == null || (n(sc, "point") > 0 && !contains(strings(m, "sceneries"), id))) throw new Refusal(406, "尚未擁有此裝扮");
            m.addProperty(slot[1], id);
            if (slot[0].equals("head_id")) m.addProperty("forum_head_link", img(r, sc));
        }
        m.addProperty("forum_name", name);
        return ok(community(r, m));
    }

    /** Buys a sticker with points. */
    private static JsonObject exchangeScenery(Req r) {
        JsonObject m = r.member();
        JsonObject sc = r.store.find("sceneries", "id", r.p("social_scenery_id"));
        if (sc == null) throw new Refusal(404, "找不到此裝扮");
        if (contains(strings(m, "sceneries"), s(sc, "id"))) throw new Refusal(400, "已擁有此裝扮");
        if (n(m, "points") < n(sc, "point")) throw new Refusal(400, "點數不足");
        m.addProperty("points", n(m, "points") - n(sc, "point"));
        strings(m, "sceneries").add(s(sc, "id"));
        return ok(obj("id", s(sc, "id"), "type", 1, "point", s(sc, "point"), "img_link", img(r, sc),
                "full_img_link", img(r, sc), "is_used", false, "own_tip", "已擁有"));
    }

    /** How many times the article was shared (article_shared_log). */
    public static int shares(BackendServer server, String articleId) {
        synchronized (server.store) {
            return n(server.store.find("articles", "id", articleId), "shares");
        }
    }
}
