/*
 * Carries one entry of a job list in public fields, filled from org.json objects by one of four
 * setters chosen by the kind of entry: a regular job, a paid promotion, a section card or an ad.
 * The setters read keys only through the opt methods, so a missing key never throws and instead
 * becomes "", 0 or false. Each setter overwrites only the fields it reads, and every other field
 * keeps its default. setJobData appends to the two lists rather than replacing them.
 * TextBannerData can also fill this object as a text banner.
 */
package tw.com.fenrilor.ModelItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartJobListItem {
    public JSONObject objData;
    public JSONArray jsonArrayData;
    public String id;
    public String photo_path1 = "";
    public String photo_path2 = "";
    public String photo_path3 = "";
    public String job_name;
    public String comp_name;
    public String area;
    public String lng;
    public String lat;
    public String market_id;
    public String hide_market_id;
    public String hideId;
    public String salary;
    public String distance;
    public String job_desc = "";
    public String work_period = "";
    public String phone;
    public String address;
    public String date;
    public String sort;
    public String job_source;
    public String contact_email;
    public String contact_mobile_phone;
    public String contact;
    public String views;
    public String collect_num;
    public String apply_num;
    public String job_status = "";
    public String audit_status = "";
    public String company_audit_status = "";
    public int is_expired = 0;
    /**
     * Both lists start empty and this class only ever adds to them, so calling setJobData twice on
     * one object repeats every tag and grade.
     */
    public List<String> hot_tag = new ArrayList<>();
    public List<String> grade = new ArrayList<>();

    public String keyId;
    public String className;
    public String target;
    public String isGooglePlay;
    public String isToApp;
    public String isJobDetail;
    public double lat_double;
    public double lng_double;
    public String adText;
    public String adUrl;
    public String a_id;
    public String adImageURL;
    public String isfees;
    /**
     * These wrappers are null until setJobData runs. After it they are never null, because
     * optBoolean gives false for a missing key.
     */
    public Boolean is_open;
    public Boolean has_opened;
    public Boolean showUpdatedBtn;
    public boolean isTextBanner = false;
    public boolean hasParams;

    public String searchItem;
    public String promote_type;
    public String title;
    public String subTitle;
    public String titleImg;
    public String actionTitle;
    public int action_type;
    public String action_popup_msg;

    public String ad_tag;
    public String ad_sponsor_name;
    public String ad_browse_style;
    /**
     * Unlike the three Boolean fields above, these start as false, and in this class only
     * setAdJoblsitData changes them.
     */
    public Boolean ad_open = false;
    public Boolean isAd = false;
    public String top_tip;

    public boolean isShowSubscription;

    public boolean is_new_job = false;
    public String postType = "";
    public String has_opened_text;

    public PartJobListItem() {
        isShowSubscription = false;
    }

    /**
     * No method in this class changes cellType, so it stays 0 unless a caller sets it.
     */
    public int cellType = 0;

    /**
     * Copies a job record and maps server key names to field names, for example job_title to
     * job_name and company_name to comp_name. Strings become "" when their key is absent.
     */
    public void setJobData(JSONObject obj) {
        this.id = obj.optString("id");
        this.job_name = obj.optString("job_title");
        this.comp_name = obj.optString("company_name");
        this.top_tip = obj.optString("top_tip");
        this.area = obj.optString("job_area");
        this.date = obj.optString("date_time");
        this.lat = obj.optString("lat");
        this.lng = obj.optString("lng");
        this.salary = obj.optString("job_salary");

        this.distance = obj.optString("distance");
        this.job_desc = obj.optString("job_desc");
        this.work_period = obj.optString("work_period");
        this.sort = obj.optString("sort");
        this.job_source = obj.optString("job_source");
        this.contact = obj.optString("contact");
        this.contact_email = obj.optString("contact_email");
        this.contact_mobile_phone = obj.optString("contact_mobile_phone");
        this.views = obj.optString("views");
        this.collect_num = obj.optString("collect_num");
        this.apply_num = obj.optString("apply_num");
        this.job_status = obj.optString("job_status");
        this.audit_status = obj.optString("audit_status");
        // optInt also parses a numeric string, so "1" gives 1. A missing or non-numeric value
        // gives 0, which matches the field's default.
        this.is_expired = obj.optInt("is_expired");
        this.company_audit_status = obj.optString("company_audit_status");
        this.is_new_job = obj.optBoolean("is_new_job");
        this.is_open = obj.optBoolean("is_open");
        this.has_opened = obj.optBoolean("has_opened");
        this.has_opened_text = obj.optString("has_opened_text");
        this.showUpdatedBtn = obj.optBoolean("showUpdatedBtn");
        this.ad_sponsor_name = obj.optString("ad_sponsor_name");
        this.postType = obj.optString("post_type");
        try {
            this.phone = obj.optString("contact_phone");
            this.address = obj.optString("job_address");
            this.photo_path1 = obj.optString("photo_path1");
            this.photo_path2 = obj.optString("photo_path2");
            this.photo_path3 = obj.optString("photo_path3");
        } catch (Exception ex) {
        }

        // hideId starts equal to id here. setFeesData and the banner constructor in TextBannerData
        // set it from their own keys.
        this.hideId = obj.optString("id");
        // The has check and the null check together skip the loop when the key is absent or holds
        // a non-array value. Each element is read as a string, so a grade array [3, "A"] adds "3"
        // and "A".
        if (obj.has("grade")) {
            JSONArray jar = obj.optJSONArray("grade");
            if (jar != null) {
                for (int jj = 0; jj < jar.length(); jj++) {
                    this.grade.add(jar.optString(jj));
                }
            }
        }
        if (obj.has("job_tags")) {
            JSONArray jar = obj.optJSONArray("job_tags");
            if (jar != null) {
                for (int jjj = 0; jjj < jar.length(); jjj++) {
                    this.hot_tag.add(jar.optString(jjj));
                }
            }
        }
    }

    /**
     * Copies the promotion keys under the same names. The later read replaces the "1" assigned
     * first, so isfees ends holding the JSON value, or "" when the key is absent.
     */
    public void setFeesData(JSONObject objectItem, String adText) {
        this.isfees = "1";
        this.isfees = objectItem.optString("isfees");
        this.adUrl = objectItem.optString("adUrl");
        this.hide_market_id = objectItem.optString("hide_market_id");
        this.adImageURL = objectItem.optString("adImageURL");
        this.a_id = objectItem.optString("a_id");
        this.target = objectItem.optString("target");
        this.isGooglePlay = objectItem.optString("isGooglePlay");
        this.isJobDetail = objectItem.optString("isJobDetail");
        this.market_id = objectItem.optString("market_id");
        this.isToApp = objectItem.optString("isToApp");
        this.keyId = objectItem.optString("keyId");
        this.className = objectItem.optString("className");
        this.hideId = objectItem.optString("id");
    }

    /**
     * Stores a section card's header and action settings. hasParams comes from the caller, not the
     * JSON, and action_type is 0 when its key is missing.
     */
    public void setSectionData(JSONObject cardViewData, boolean hasParams) {
        this.promote_type = cardViewData.optString("promote_type");
        this.title = cardViewData.optString("title");
        this.subTitle = cardViewData.optString("sub_title");
        this.actionTitle = cardViewData.optString("action_title");
        this.titleImg = cardViewData.optString("title_img");
        this.searchItem = cardViewData.optString("search_item");
        this.action_type = cardViewData.optInt("action_type");
        this.action_popup_msg = cardViewData.optString("action_popup_msg");
        this.hasParams = hasParams;
    }

    /**
     * Marks the entry as an ad and reuses job_name and comp_name for the ad title and content. The
     * id is built with optInt, so ad_id 15 or "15" gives "15", and a missing key gives "0".
     */
    public void setAdJoblsitData(JSONObject adData) {
        this.isAd = true;
        this.id = adData.optInt("ad_id") + "";
        this.adUrl = adData.optString("ad_url");
        this.job_name = adData.optString("ad_title");
        this.comp_name = adData.optString("ad_content");
        this.ad_tag = adData.optString("ad_tags");
        this.ad_sponsor_name = adData.optString("ad_sponsor_name");
        this.ad_open = adData.optBoolean("ad_open");
        this.ad_browse_style = adData.optString("ad_browse_style");
    }

}
