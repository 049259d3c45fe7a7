/*
 * Holds one image banner read from JSON. parse fills the fields in place and returns the same
 * object, so calls can be chained.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONObject;

public class BannerItem {

    public int ad_id;
    public String ad_image, ad_url, ad_browse_style, aid = "", aid_time = "";
    public boolean ad_open;

    public BannerItem parse(JSONObject json) {
        ad_id = json.optInt("ad_id");
        ad_image = json.optString("ad_image");
        ad_url = json.optString("ad_url");
        ad_open = json.optBoolean("ad_open");
        ad_browse_style = json.optString("ad_browse_style");
        // When aid or aid_time is absent, the field keeps whatever it held before, so reusing one
        // item across parse calls carries the old value forward.
        if(json.has("aid"))
            aid = json.optString("aid");
        if(json.has("aid_time"))
            aid_time = json.optString("aid_time");
        return this;
    }
}
