/*
 * Base for list rows that can also act as a text banner: ListBanner marks the row as a banner and
 * fills the ad fields from JSON. Subclasses that redeclare id, keyId or sort copy them from super
 * after calling it, since their own fields would otherwise keep their defaults.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONObject;

abstract public class ListBannerItem {
    public String id = "", sort = "";
    public boolean isTextBanner = false;
    /**
     * isGooglePlay and isToApp are strings here, unlike the booleans of the same names in AdData.
     */
    public String adText = "", adUrl, market_id, adImageURL, isGooglePlay, keyId, a_id, target, isToApp, className;
    public String isJobDetail;
    public String hide_market_id;

    public void ListBanner(JSONObject json) {
        // A null json leaves every field at its default, including isTextBanner false.
        if (json != null) {
            // Banner rows always get sort "0" and id "0", whatever the JSON holds.
            this.sort = "0";
            this.isTextBanner = true;
            this.id = "0";
            this.adText = json.optString("adText");
            this.adUrl = json.optString("adUrl");
            this.market_id = json.optString("market_id");
            this.adImageURL = json.optString("adImageURL");
            this.isGooglePlay = json.optString("isGooglePlay");
            this.keyId = json.optString("keyId");
            this.a_id = json.optString("a_id");
            this.target = json.optString("target");
            this.isToApp = json.optString("isToApp");
            this.className = json.optString("className");
        }
    }
}
