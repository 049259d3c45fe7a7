/*
 * Holds one row of a job-application list. It is built in one of two ways: from a server JSON
 * record with a sort number adjusted for the page, or as an in-list text banner through the base
 * class's ListBanner. The one-argument constructor copies id, keyId and sort back from the base
 * class, because these subclass fields hide the base ones of the same name. clone copies row and
 * banner fields into a fresh item.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONObject;

public class ActiveListItem extends ListBannerItem {
    /**
     * Only the fields given an initializer start as empty strings. hide, hideId, selected,
     * job_status and resume_status are never set by either constructor and stay null.
     */
    public String id = "", keyId = "", jsId = "", jobName = "", compName = "", worker_id, send_time = "", recStatus = "", area = "", read_status, hide, hideId, selected, sort = "", job_status, resume_status;
    public String name;
    public ActiveListItem(){}
    /**
     * Copies row fields and the base class's banner fields one at a time into a new item. Fields
     * not listed here, such as name and worker_id, keep their defaults in the copy.
     */
    public ActiveListItem clone() {
        ActiveListItem item = new ActiveListItem();
        item.id = this.id;
        item.keyId = this.keyId;
        item.jsId = this.jsId;
        item.jobName = this.jobName;
        item.compName = this.compName;
        item.send_time = this.send_time;
        item.recStatus = this.recStatus;
        item.area = this.area;
        item.read_status = this.read_status;
        item.sort = this.sort;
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
        return item;
    }
    public ActiveListItem(String keyId, JSONObject json, int pageNum, int pageSized) {
        this.id = keyId;
        this.keyId = keyId;
        this.jsId = json.optString("job_id");
        this.jobName = json.optString("job_title");
        this.compName = json.optString("company_name");
        this.send_time = json.optString("date_time");
        this.recStatus = json.optString("recStatus");
        this.area = json.optString("area");
        // Maps read_status "1" to the label 未讀取 (unread). Every other value, including a missing
        // key, maps to 已讀取 (read).
        this.read_status = (json.optString("read_status").equals("1")) ? "未讀取" : "已讀取";
        this.name = json.optString("name");
        this.worker_id = json.optString("worker_id");
        try {
            // Turns the page-local sort into a list-wide position. With pageNum 3, pageSized 20
            // and sort "5" it gives 5 + 2*20 = 45. A missing or non-numeric sort makes parseInt
            // throw, and sort is left empty.
            this.sort = String.valueOf((Integer.parseInt(json.optString("sort")) + ((pageNum - 1) * pageSized)));
        } catch (Exception e) {
            this.sort = "";
        }
    }

    public ActiveListItem(JSONObject json) {
        ListBanner(json);
        // ListBanner sets the base class's fields, which these of the same name hide.
        this.id = super.id; this.keyId = super.keyId; this.sort = super.sort;
    }
}
