/*
 * Holds one conversation row in a chat list. It is built from a JSON record whose keyId is passed
 * in separately, or as a text banner through ListBanner, or copied with clone. The banner
 * constructor copies id, keyId and sort back from the base class, because this class redeclares
 * those names and hides the base fields.
 */
package tw.com.fenrilor.ModelItem;

import android.widget.TextView;

import org.json.JSONObject;

import unnamed.TextUtil;

public class ContactInstantItem extends ListBannerItem {

    /**
     * These fields have no initializer, so any not set by the chosen constructor stay null. After
     * the banner constructor, only id, keyId and sort are set at this level.
     */
    public String id, keyId, job_name, name, comp_name, comp_id, jobKey, last_time, last_content, sort, not_read_num, medal_link, job_status, worker_id, hirer_id, hide;
    public String hideId, selected;
    public String salary;
    public String top;
    public String interview_status;
    public String interview_date;
    public String photo_link;
    /**
     * Holds a view rather than data. No constructor here sets it, and clone does not copy it.
     */
    public TextView txtv_itemMsgNum;
    public String group_status;
    public String tag_type;
    /**
     * tag_text and social_status start empty rather than null. tag_text stays empty when
     * ui_tag_data is missing.
     */
    public String tag_text = "";
    public String social_status = "";

    public ContactInstantItem() {
    }

    /**
     * Builds a new item by copying row and banner fields one at a time. Fields left out, such as
     * hirer_id, top, hide, social_status and txtv_itemMsgNum, keep the new item's defaults.
     */
    public ContactInstantItem clone() {
        ContactInstantItem item = new ContactInstantItem();
        item.id = this.id;
        item.job_name = this.job_name;
        item.comp_name = this.comp_name;
        item.comp_id = this.comp_id;
        item.jobKey = this.jobKey;
        item.last_content = this.last_content;
        item.sort = this.sort;
        item.not_read_num = this.not_read_num;
        item.id = this.id;
        item.salary = this.salary;
        item.job_status = this.job_status;
        item.worker_id = this.worker_id;
        item.isTextBanner = this.isTextBanner;
        item.id = this.id;
        item.adText = this.adText;
        item.adUrl = this.adUrl;
        item.market_id = this.market_id;
        item.adImageURL = this.adImageURL;
        item.isGooglePlay = this.isGooglePlay;
        item.keyId = this.keyId;
        item.a_id = this.a_id;
        item.target = this.target;
        item.isToApp = this.isToApp;
        item.className = this.className;
        item.name = this.name;
        item.last_time = this.last_time;
        item.job_name = this.job_name;
        item.interview_status = this.interview_status;
        item.medal_link = this.medal_link;
        item.interview_date = this.interview_date;
        item.photo_link = this.photo_link;
        item.group_status = this.group_status;
        item.tag_text = this.tag_text;
        item.tag_type = this.tag_type;
        return item;
    }

    public ContactInstantItem(String keyId, JSONObject json) {
        this.id = keyId;
        this.keyId = keyId;
        this.job_name = json.optString("job_title");
        this.comp_name = json.optString("company_name");
        this.comp_id = json.optString("hirer_id");
        this.jobKey = json.optString("job_id");
        // The raw last_content is passed through TextUtil.clean before it is stored, so the row
        // keeps the cleaned text.
        this.last_content = TextUtil.clean(json.optString("last_content"));
        this.last_time = json.optString("date_time");
        // sort is kept as the server string, with no page offset added, unlike ActiveListItem and
        // InviteListItem.
        this.sort = json.optString("sort");
        this.not_read_num = json.optString("not_read_num");
        this.job_status = json.optString("job_status");
        this.worker_id = json.optString("worker_id");
        this.hirer_id = json.optString("hirer_id");
        this.name = json.optString("name");
        this.top = json.optString("top");
        this.interview_status = json.optString("interview_status");
        this.interview_date = json.optString("interview_date");
        this.medal_link = json.optString("medal_link");
        this.photo_link = json.optString("photo_link");
        this.group_status = json.optString("group_status");
        this.social_status = json.optString("social_status");
        // has checks only that the key exists. Both tag fields are then read from the nested
        // ui_tag_data object. Without the key, tag_type stays null and tag_text stays empty.
        if (json.has("ui_tag_data")) {
            this.tag_type = json.optJSONObject("ui_tag_data").optString("tag_type");
            this.tag_text = json.optJSONObject("ui_tag_data").optString("tag_text");
        }
    }

    public ContactInstantItem(JSONObject json) {
        ListBanner(json);
        // ListBanner sets the base class's fields, which these of the same name hide.
        this.id = super.id; this.keyId = super.keyId; this.sort = super.sort;
    }
}
