/*
 * Holds one saved-job row parsed from JSON, or, through the one-argument constructor, a text
 * banner placed in the same list. Only job_status "1" counts as open.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectJobListItem extends ListBannerItem {

    public String id = "", keyId = "", jobKey = "", job_name = "", comp_name = "", area = "", salary = "", date = "", job_status = "", jobStatus = "";
    public boolean collected = true;
    public boolean loading = false;
    public boolean selected = false;
    public int postType = 1;
    public JSONArray job_tags;
    public CollectJobListItem(JSONObject json, int pageNum, int pageSized) {
        // keyId and jobKey both take the record's id key.
        this.keyId = json.optString("id");
        this.jobKey = json.optString("id");
        this.job_status = json.optString("job_status");
        this.job_name = json.optString("job_title");
        this.comp_name = json.optString("company_name");
        this.area = json.optString("job_area");
        this.salary = json.optString("job_salary");
        this.date = json.optString("date_time");
        this.jobStatus = json.optString("job_status");
        this.job_tags = json.optJSONArray("job_tags");
        this.selected = false;
        this.postType = json.optInt("post_type");
        // For a closed job the shown date is replaced with the label 已關閉 (closed). Any job_status
        // other than "1", including a missing key read as empty, counts as closed.
        if(isClosed())
            this.date = "已關閉";
    }

    public boolean isClosed(){
        // isClosed and isOpen are exact opposites. job_status is never null, because it starts as
        // an empty string and optString returns a string.
        return !this.job_status.equals("1");
    }

    public boolean isOpen(){
        return this.job_status.equals("1");
    }
    public CollectJobListItem(JSONObject json) {
        ListBanner(json);
        // ListBanner sets the base class's fields, which these of the same name hide.
        this.id = super.id; this.keyId = super.keyId;
    }
}
