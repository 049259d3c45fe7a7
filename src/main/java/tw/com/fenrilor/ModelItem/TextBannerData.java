/*
 * Builds text banner ad data from defaults or from a JSON object, and each time replaces "&amp;"
 * with "&" in the URL. The first constructor uses the fallback text and AppConfig.url. The second
 * uses the JSON, or the same fallback when the JSON is null. The third writes into a given
 * PartJobListItem instead of into this object.
 */
package tw.com.fenrilor.ModelItem;

import android.graphics.Bitmap;

import java.io.InputStream;

import org.json.JSONObject;

import unnamed.AppConfig;

public class TextBannerData {
    public String adText;
    public String adUrl;
    public String adImageURL = "";
    public String market_id;
    public String keyId = "";
    public String target;
    public String className = "";
    public String a_id = "";
    public boolean isGooglePlay;
    public boolean isToApp;

    public InputStream localInputStream;
    public Bitmap localBitmap;

    /**
     * keyId and isToApp are not assigned here, so they keep "" and false, the same values the null
     * branch of the next constructor gives.
     */
    public TextBannerData() {
        adText = "想找打工人才？即日起企業免費刊登打工職缺！立即點此開啟您的打工職缺！";
        adUrl = AppConfig.url;
        market_id = "";
        adImageURL = "";
        isGooglePlay = false;
        a_id = "";
        target = "2";
        className = "";
        // The pattern has no regex metacharacters, so it matches literally. For example,
        // "a=1&amp;b=2" becomes "a=1&b=2".
        adUrl = adUrl.replaceAll("&amp;", "&");
    }

    /**
     * For a non-null object, absent keys give "" or false in place of the field initializers, so
     * adImageURL, keyId, a_id and className never end up null.
     */
    public TextBannerData(JSONObject textBannerData) {
        if (textBannerData != null) {
            this.adText = textBannerData.optString("adText");
            this.adUrl = textBannerData.optString("adUrl");
            this.market_id = textBannerData.optString("market_id");
            this.adImageURL = textBannerData.optString("adImageURL");
            this.isGooglePlay = textBannerData.optBoolean("isGooglePlay");
            this.keyId = textBannerData.optString("keyId");
            this.a_id = textBannerData.optString("a_id");
            this.target = textBannerData.optString("target");
            this.isToApp = textBannerData.optBoolean("isToApp");
            this.className = textBannerData.optString("className");

        } else {
            this.adText = "想找打工人才？即日起企業免費刊登打工職缺！立即點此開啟您的打工職缺！";
            this.adUrl = AppConfig.url;
            this.market_id = "";
            this.adImageURL = "";
            this.isGooglePlay = false;
            this.a_id = "";
            this.target = "2";
            this.isToApp = false;
            this.className = "";
        }

        adUrl = adUrl.replaceAll("&amp;", "&");
    }

    /**
     * Both arguments must be non-null, because both are dereferenced. This object's own fields
     * keep their defaults, and the banner keys go into jobItem instead. isTextBanner marks jobItem
     * as a banner, its sort and id are fixed to "0", and its hideId is copied from a_id.
     */
    public TextBannerData(JSONObject textBannerData, PartJobListItem jobItem) {
        jobItem.isTextBanner = true;
        jobItem.sort = "0";
        jobItem.id = "0";

        jobItem.hideId = textBannerData.optString("a_id");
        jobItem.adText = textBannerData.optString("adText");
        jobItem.adUrl = textBannerData.optString("adUrl");

        jobItem.market_id = textBannerData.optString("market_id");

        jobItem.adImageURL = textBannerData.optString("adImageURL");
        // jobItem holds these flags as strings, so a JSON true is stored as "true".
        jobItem.isGooglePlay = textBannerData.optString("isGooglePlay");
        jobItem.keyId = textBannerData.optString("keyId");
        jobItem.a_id = textBannerData.optString("a_id");

        jobItem.target = textBannerData.optString("target");
        jobItem.isToApp = textBannerData.optString("isToApp");
        jobItem.className = textBannerData.optString("className");

        jobItem.adUrl = jobItem.adUrl.replaceAll("&amp;", "&");
    }
}
