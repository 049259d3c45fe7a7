/*
 * Holds one chat message as a flat set of public fields for Gson to fill from JSON. It also
 * carries device-side values: drawable, bitmap, and the isSending and isUploading flags. Because
 * it extends ListBannerItem, the banner fields come along as well.
 */
package tw.com.fenrilor.ModelItem;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * A single chat message. Every SerializedName matches its field name except dateTime, which maps to
 * date_time. drawable and bitmap carry no alias.
 */
public class ContactListItem extends ListBannerItem {

    /**
     * This id hides ListBannerItem's id. Code that reaches the item through the base type reads
     * the base field, not this one.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("send_by_who")
    public int send_by_who;
    @SerializedName("view_type")
    public int view_type;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("who")
    public String who;
    @SerializedName("send_time")
    public String send_time;
    @SerializedName("status")
    public String status;
    /**
     * A boxed Long, so it stays null until set, unlike the int fields, which default to 0.
     */
    @SerializedName("send_time_long")
    public Long send_time_long;
    @SerializedName("isSending")
    public boolean isSending = false;
    @SerializedName("isPhotoResouceGet")
    public boolean isPhotoResouceGet;
    @SerializedName("apply_id")
    public String apply_id;
    @SerializedName("resume_name")
    public String resume_name;
    @SerializedName("resume_age")
    public String resume_age;
    @SerializedName("apply_content")
    public String apply_content;
    /**
     * photo and the video fields start as empty strings. Because the class has a no-argument
     * constructor, Gson keeps these defaults when a key is absent from the JSON.
     */
    @SerializedName("photo")
    public String photo = "";
    @SerializedName("myId")
    public int myId = 0;
    @SerializedName("video_id")
    public String video_id = "";
    @SerializedName("video_link")
    public String video_link = "";
    @SerializedName("video_photo")
    public String video_photo = "";
    @SerializedName("apply_status")
    public String apply_status;
    @SerializedName("interview_id")
    public String interview_id;
    @SerializedName("interview_address")
    public String interview_address;
    @SerializedName("interview_title")
    public String interview_title;
    @SerializedName("interview_datetime")
    public String interview_datetime;
    @SerializedName("booking_type")
    public String booking_type;
    @SerializedName("interview_status")
    public String interview_status;
    @SerializedName("offer_id")
    public String offer_id;
    @SerializedName("offer_title")
    public String offer_title;
    @SerializedName("offer_address")
    public String offer_address;
    @SerializedName("offer_datetime")
    public String offer_datetime;
    @SerializedName("offer_status")
    public String offer_status;
    @SerializedName("resume_status")
    public String resume_status;
    @SerializedName("photo_width")
    public int photo_width;
    @SerializedName("photo_height")
    public int photo_height;
    public Drawable drawable;
    public Bitmap bitmap;
    @SerializedName("isUploading")
    public boolean isUploading;
    @SerializedName("date_time")
    public String dateTime = "";

    /**
     * Gives Gson a constructor to run, so field initializers such as isSending false and myId 0
     * take effect.
     */
    public ContactListItem() {
    }
}
