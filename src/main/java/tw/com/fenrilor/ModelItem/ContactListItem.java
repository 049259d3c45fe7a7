package tw.com.fenrilor.ModelItem;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import unnamed.FieldAlias;

/**
 * A single chat message. Every FieldAlias matches its field name except dateTime, which maps to
 * date_time. drawable and bitmap carry no alias.
 */
public class ContactListItem extends ListBannerItem {

    @FieldAlias("id")
    public String id;
    @FieldAlias("send_by_who")
    public int send_by_who;
    @FieldAlias("view_type")
    public int view_type;
    @FieldAlias("type")
    public int type;
    @FieldAlias("content")
    public String content;
    @FieldAlias("who")
    public String who;
    @FieldAlias("send_time")
    public String send_time;
    @FieldAlias("status")
    public String status;
    /**
     * A boxed Long, so it is null until assigned. The int fields start at 0 instead.
     */
    @FieldAlias("send_time_long")
    public Long send_time_long;
    @FieldAlias("isSending")
    public boolean isSending = false;
    @FieldAlias("isPhotoResouceGet")
    public boolean isPhotoResouceGet;
    @FieldAlias("apply_id")
    public String apply_id;
    @FieldAlias("resume_name")
    public String resume_name;
    @FieldAlias("resume_age")
    public String resume_age;
    @FieldAlias("apply_content")
    public String apply_content;
    /**
     * photo and the video fields start empty rather than null, so equals can be called on them
     * without a null check.
     */
    @FieldAlias("photo")
    public String photo = "";
    @FieldAlias("myId")
    public int myId = 0;
    @FieldAlias("video_id")
    public String video_id = "";
    @FieldAlias("video_link")
    public String video_link = "";
    @FieldAlias("video_photo")
    public String video_photo = "";
    @FieldAlias("apply_status")
    public String apply_status;
    @FieldAlias("interview_id")
    public String interview_id;
    @FieldAlias("interview_address")
    public String interview_address;
    @FieldAlias("interview_title")
    public String interview_title;
    @FieldAlias("interview_datetime")
    public String interview_datetime;
    @FieldAlias("booking_type")
    public String booking_type;
    @FieldAlias("interview_status")
    public String interview_status;
    @FieldAlias("offer_id")
    public String offer_id;
    @FieldAlias("offer_title")
    public String offer_title;
    @FieldAlias("offer_address")
    public String offer_address;
    @FieldAlias("offer_datetime")
    public String offer_datetime;
    @FieldAlias("offer_status")
    public String offer_status;
    @FieldAlias("resume_status")
    public String resume_status;
    @FieldAlias("photo_width")
    public int photo_width;
    @FieldAlias("photo_height")
    public int photo_height;
    public Drawable drawable;
    public Bitmap bitmap;
    @FieldAlias("isUploading")
    public boolean isUploading;
    /**
     * This is the only field whose alias differs from its name.
     */
    @FieldAlias("date_time")
    public String dateTime = "";

    public ContactListItem() {
    }
}
