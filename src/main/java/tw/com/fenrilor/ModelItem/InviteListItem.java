/*
 * Holds one invitation row in a paged list. It is either parsed from a JSON record with a
 * list-wide sort number or built as a text banner through ListBanner, and it can copy itself with
 * clone.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONObject;

public class InviteListItem extends ListBannerItem {
    public String id = "", keyId = "", js_id = "", comp_id = "", invit_time = "", job_name = "", comp_name = "", read_status = "", letter_type = "", reply_status = "", sort = "";

    public InviteListItem() {
    }

    /**
     * Copies invitation and banner fields into a new item one at a time.
     */
    public InviteListItem clone() {
        InviteListItem item = new InviteListItem();
        item.id = this.id;
        item.keyId = this.id;
        item.js_id = this.js_id;
        item.comp_id = this.comp_id;
        item.invit_time = this.invit_time;
        item.job_name = this.job_name;
        item.comp_name = this.comp_name;
        item.read_status = this.read_status;
        item.letter_type = this.letter_type;
        item.reply_status = this.reply_status;
        item.sort = this.sort;
        item.isTextBanner = this.isTextBanner;
        item.id = this.id;
        item.adText = this.adText;
        item.adUrl = this.adUrl;
        item.market_id = this.market_id;
        item.adImageURL = this.adImageURL;
        item.isGooglePlay = this.isGooglePlay;
        item.keyId = this.id;
        item.a_id = this.a_id;
        item.target = this.target;
        item.isToApp = this.isToApp;
        item.className = this.className;
        return item;
    }

    public InviteListItem(String keyId, JSONObject json, int page, int pageSized) {
        // id comes from the record's own id key while keyId is the caller's argument, so the two
        // can differ.
        this.id = json.optString("id");
        this.keyId = keyId;
        this.js_id = json.optString("js_id");
        this.comp_id = json.optString("comp_id");
        this.invit_time = json.optString("invit_time");
        this.job_name = json.optString("job_name");
        // The company name is read from the compName key, not company_name as in the other list
        // items.
        this.comp_name = json.optString("compName");
        this.read_status = json.optString("read_status");
        this.letter_type = json.optString("letter_type");
        this.reply_status = json.optString("reply_status");
        // Adds the same page offset as ActiveListItem: page 2, pageSized 10 and sort "3" give 3 +
        // 10 = 13. Nothing catches a missing or non-numeric sort here, so parseInt's
        // NumberFormatException leaves the constructor.
        this.sort = String.valueOf((Integer.parseInt(json.optString("sort")) + ((page - 1) * pageSized)));
    }

    public InviteListItem(JSONObject json) {
        ListBanner(json);
        // ListBanner sets the base class's fields, which these of the same name hide.
        this.id = super.id; this.keyId = super.keyId; this.sort = super.sort;
    }
}
