/*
 * Parses a JSON array of ads into AdJobList entries held in this instance's list, then notifies
 * the caller through DataCallback. The same class acts as both the container, whose list is
 * filled, and the element type, whose private fields hold one ad each.
 */
package tw.com.fenrilor.ModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DataCallback;

public class AdJobList {
    public boolean isTextBanner = false;
    private ArrayList<AdJobList> list = new ArrayList<AdJobList>();
    private int ad_id;
    private String ad_url;
    private String ad_title;
    private String ad_content;
    private String ad_tags;
    private String ad_sponsor_name;
    private boolean ad_open;
    private String ad_browse_style;

    public ArrayList<AdJobList> getAdJobList() {
        return this.list;
    }

    public void setDataTran(JSONArray json, DataCallback dataCallback) {
        // Clearing first means each call replaces the earlier result rather than appending to it.
        list.clear();
        for (int i = 0; i < json.length(); i++) {
            // Array slots that are not JSON objects are skipped, so the list can be shorter than
            // the array.
            if (json.optJSONObject(i) != null) {
                JSONObject jsonObject = json.optJSONObject(i);
                AdJobList data = new AdJobList();
                data.ad_id = jsonObject.optInt("ad_id");
                data.ad_url = jsonObject.optString("ad_url");
                data.ad_title = jsonObject.optString("ad_title");
                data.ad_content = jsonObject.optString("ad_content");
                data.ad_tags = jsonObject.optString("ad_tags");
                data.ad_sponsor_name = jsonObject.optString("ad_sponsor_name");
                data.ad_open = jsonObject.optBoolean("ad_open");
                data.ad_browse_style = jsonObject.optString("ad_browse_style");
                list.add(data);
            }
        }
        // Fires once after the loop, even for an empty array. getAdJobList then returns the filled
        // list.
        dataCallback.onDataReady();
    }
}
