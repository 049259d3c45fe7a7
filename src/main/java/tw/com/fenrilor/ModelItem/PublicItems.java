/*
 * Holds, in public fields and with no methods, the Android view references and the data of one
 * input item, keeping the views next to the title, hint, value and error strings they show. Items
 * can nest: questionList, work_exp_list and work_period_list hold further PublicItems, and
 * workTimeList holds WorkTimeItem entries. Most string fields start as "" and can be read without
 * a null check. Fields with no initializer, including every view field, start as null and must be
 * set before use.
 */
package tw.com.fenrilor.ModelItem;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class PublicItems {
    public LinearLayout lin_main;
    public View view;

    public EditText edit_input;
    public ImageButton img_show;

    public TextView txtv_time;
    public TextView txtv_date;
    public LinearLayout lin_time;
    public LinearLayout lin_date;

    public TextView txtv_title;
    public TextView item_title;
    public TextView txtv_error;
    public ImageView img_arrow;
    public LinearLayout lin_error;

    public TextView txtv_text;
    public TextView txtv_count;
    public LinearLayout lin_text;

    public TextView txtv_tips;
    public TextView txtv_text_error;
    public LinearLayout lin_input;

    public LinearLayout lin_range_one;
    public LinearLayout lin_range_two;

    public TextView txtv_range_one;
    public TextView txtv_range_two;

    public LinearLayout lin_tips;

    public LinearLayout lin_photo;
    public LinearLayout linRemark;
    public LinearLayout lin_photo_main;
    public ImageView img_photo_main_icon;
    public FrameLayout fra_bcard;
    public FrameLayout fra_store;
    public ImageView item_addview_radio_work_date_img_icon_tips;
    public TextView item_addview_radio_work_date_txtv_type_tips;


    public LinearLayout lin_photo_icon;
    public TextView txtv_photo_icon;
    public ImageView img_photo_1;
    public ImageView img_photo_2;
    public ImageView img_photo_3;
    public ImageView img_photo;
    public ImageView img_avatar;
    public ImageView img_store_photo;
    public ImageView img_store_icon;
    public ImageView img_bcard_photo;
    public ImageView img_bcard_icon;
    public ImageView img_photo_1_icon;
    public ImageView img_photo_2_icon;
    public ImageView img_photo_3_icon;

    public EditText editWorkExp;

    public LinearLayout lin_addview;
    public LinearLayout lin_dialog;

    public TextView txtv_hline;

    public LinearLayout lin_work_time_tips;

    public ImageButton imgbtn_gps;
    public ProgressBar progressBar_gps;

    public String field_name = "";
    public String title = "";
    public String title_action = "";
    public String subTitle = "";
    public String tip_message = "";
    public String type = "";
    public String subType = "";
    public String required = "";
    public String hint = "";
    public String text = "";
    /**
     * ui_type defaults to "1", while most other strings here default to "", so an item that never
     * sets it keeps "1".
     */
    public String ui_type = "1";
    public String booking_map_point = "";
    public String value = "";
    public int listCount = 0;
    /**
     * ShowInfo is a Boolean wrapper with an initial false, so unboxing it cannot throw unless null
     * is assigned later.
     */
    public Boolean ShowInfo = false;

    public String school_id = "";
    public String departmant_id = "";
    public String years = "";

    public Boolean is_audited = false;

    /**
     * edit_maxLength starts at 0 and maxLine at 1. Nothing in this class enforces either value, so
     * any limit depends on the code that reads them.
     */
    public int edit_maxLength = 0;
    public int maxLine = 1;

    public Boolean hasChange = false;

    public RadioGroup groupTop;
    public RadioGroup groupBottom;
    /**
     * These lists, like work_exp_list and work_period_list below, start empty rather than null, so
     * callers can add to them directly. Each new PublicItems gets its own lists.
     */
    public ArrayList<RadioButton> radioButtonList = new ArrayList<>();
    public ArrayList<CheckBoxItem> arrayList = new ArrayList<>();
    public AppCompatImageView ivSalaryPrompt;
    public TextView tvChooseWorkPeriodTitle;
    public TextView tvWorkExperienceTime;
    public TextView tvWorkExperienceContent;
    public TextView tvWorkPeriodContent;
    public TextView tvWorkPeriodEarlyMorning;
    public TextView tvWorkPeriodMorning;
    public TextView tvWorkPeriodMiddle;
    public TextView tvWorkPeriodNight;
    public ArrayList<WorkTimeItem> workTimeList = new ArrayList<>();
    public ArrayList<PublicItems> questionList = new ArrayList<>();

    /**
     * These flags default to true, as do needLine, needTitle and canEdit below. The other Boolean
     * fields here default to false.
     */
    public Boolean isRequired = true;
    public Boolean isShowTips = true;

    public Button btn_tags_1;
    public Button btn_tags_2;
    public Button btn_tags_3;
    public ImageView img_del;

    public String photo_path_id;
    /**
     * The photo strings start as "", but their matching _id fields start as null, so code that
     * reads both must handle the two cases differently.
     */
    public String photo_1 = "";
    public String photo_2 = "";
    public String photo_3 = "";
    public String photo_1_id;
    public String photo_2_id;
    public String photo_3_id;

    public String extra_type;
    public LinearLayout lin_extra_input;
    public LinearLayout lin_extra_text;
    public String extra_text;
    public String extra_hint;

    public String edit_input_type;

    public String error_text;
    public Boolean needLine = true;

    public LinearLayout lin_ouside_text;

    public String achievement_status;
    public String audited_content;
    public String hidden_status;
    public String text_date;
    public String text_time;
    public String date_hint;
    public String time_hint;

    public String value_date;
    public String value_time;

    /**
     * The range_one and range_two triples have the same text, hint and value fields as
     * WorkTimeItem. Here they start null, while WorkTimeItem's start as "".
     */
    public String range_one_text;
    public String range_one_hint;
    public String range_one_value;

    public String range_two_text;
    public String range_two_hint;
    public String range_two_value;
    public int viewHeight;
    public TextView txtv_title_action;

    public TextView txtv_work_time_tips;

    public int onClickId;

    public boolean showGps = false;
    public Boolean needSpace = false;
    public String spaceStr = "";
    public Boolean needTitle = true;
    public Boolean needAdjustSpace = false;
    public Boolean canEdit = true;
    public String push_end_time_text_tmp;
    public String push_end_time_value_tmp;

    public TextView txtv_title_tmp;

    public String action_sub_title;
    public TextView txtv_title_action_sub_title;
    /**
     * The store_, bcard_ and photo_path strings start as "", so they can be compared or displayed
     * without a null check.
     */
    public String store_id = "";
    public String store_path = "";
    public String bcard_id = "";
    public String bcard_path = "";
    public String photo_path = "";

    public int icon;

    public String workShiftRemark;
    public String audit_status;
    public String company_audit_status;
    public JSONObject cardJsonObject;
    public AppCompatTextView tvSalaryTips;
    public String expWorkContent;
    public ArrayList<PublicItems> work_exp_list = new ArrayList<>();
    public TextView txtv_work_exp_job_name;
    public TextView txtv_work_exp_job_type;
    public TextView txtv_work_exp_conp_name;
    public ArrayList<PublicItems> work_period_list = new ArrayList<>();
    public String card_title;
    public String card_subtitle;
    public AppCompatTextView tvAddViewButton;
    public int workSubHeight;
    public int questionPos;
}
