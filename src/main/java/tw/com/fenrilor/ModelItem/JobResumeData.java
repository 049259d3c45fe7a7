/*
 * Holds one person's contact details together with the job they concern. It is filled either by
 * Gson through the tags or by the two-argument constructor from a job JSON record.
 * dataIsCompletely tells whether the name, phone and email needed for contact are all present.
 */
package tw.com.fenrilor.ModelItem;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

/**
 * Contact and job details for one job. Every SerializedName matches its field name.
 */
public class JobResumeData {


    @SerializedName("talent_gender")
    public String talent_gender = "";
    @SerializedName("talent_age")
    public String talent_age = "";
    @SerializedName("talent_location")
    public String talent_location = "";
    @SerializedName("talent_email")
    public String talent_email = "";
    @SerializedName("talent_phone")
    public String talent_phone = "";
    @SerializedName("talent_intro")
    public String talent_intro = "";
    @SerializedName("talent_mode")
    public String talent_mode = "";
    @SerializedName("talent_academic")
    public String talent_academic = "";
    @SerializedName("talent_name")
    public String talent_name = "";
    @SerializedName("job_name")
    public String job_name = "";
    @SerializedName("compName")
    public String compName = "";
    @SerializedName("salary")
    public String salary = "";
    @SerializedName("job_link")
    public String job_link = "";
    @SerializedName("job_update")
    public String job_update = "";
    @SerializedName("jobKey")
    public String jobKey = "";
    @SerializedName("hirer_id")
    public String hirer_id = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("view_type")
    public String view_type;

    public JobResumeData() {
    }

    /**
     * Returns true only when talent_name, talent_phone and talent_email are all non-empty; no
     * other field is checked.
     */
    public boolean dataIsCompletely() {
        if (!talent_name.equals("") && !talent_phone.equals("") && !talent_email.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public JobResumeData(String jobKey, JSONObject json) {
        this.hirer_id = json.optString("hirer_id");
        // The talent_ contact fields take the job_contact_ values. Gender, age, location, intro,
        // mode and academic stay empty.
        this.talent_email = json.optString("job_contact_email");
        this.talent_phone = json.optString("job_contact_mobile");
        this.talent_name = json.optString("job_contact_name");
        this.job_name = json.optString("job_title");
        this.compName = json.optString("company_name");
        this.salary = json.optString("job_salary");
        // job_link is not read from the JSON; it is a fixed page address with the jobKey argument
        // inserted before the .html suffix.
        this.job_link = "http://m.jobsite.example/job-detail-" + jobKey + ".html";
        this.job_update = json.optString("date_time");
        this.jobKey = jobKey;
        // status is read from read_status and view_type from type, so these JSON keys differ from
        // the field names.
        this.status = json.optString("read_status");
        this.view_type = json.optString("type");


    }

}
