/*
 * Turns a list of PublicItems into an Android form inside a host activity, and writes the user's
 * edits back into those same items. buildForm walks the list once and picks a build method by each
 * item's type, using a narrower set for read-only profile, invite and booking forms. Each build
 * method stores its inflated views on the item and passes the row to FormHost.addView. Listener
 * factories later change item fields such as value, text and the range values, then notify the
 * host through onItemChanged, updateItem or mode-specific casts. Rows share builder state
 * (jobType, radioValue, the audit statuses, heightOffset), so a row that reads it depends on the
 * rows before it in the list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tw.com.lorvinix.model.data.callApiParameter.request.AuditStatusType;
import tw.com.lorvinix.model.data.callApiParameter.request.HealthInsuranceType;
import tw.com.lorvinix.model.data.callApiParameter.request.SalaryType;
import tw.com.lorvinix.model.data.callApiParameter.request.WorkPeriodType;
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel;
import tw.com.lorvinix.view.jobFeatures.JobFeatures;
import tw.com.lorvinix.view.missionProfileVerify.IDVerify;
import tw.com.lorvinix.view.missionProfileVerify.MissionProfileVerify;
import tw.com.lorvinix.view.missionProfileVerify.SelfieVerify;
import tw.com.fenrilor.AdView;
import tw.com.fenrilor.AutoTextMenu;
import tw.com.fenrilor.FeedBackNew;
import tw.com.fenrilor.GoogleMap_gps;
import tw.com.fenrilor.GpsLocator;
import tw.com.fenrilor.InputPageView;
import tw.com.fenrilor.ModelItem.CheckBoxItem;
import tw.com.fenrilor.ModelItem.DialogMenuItem;
import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.ModelItem.WorkTimeItem;
import tw.com.fenrilor.PhoneCheck;
import tw.com.fenrilor.PhotoReview;
import tw.com.fenrilor.PostJobStore;
import tw.com.fenrilor.ProFileNew;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.UploadPhotoPage;
import tw.com.fenrilor.profileWorkPeriod.ProfileAddWorkPeriodActivity;
import tw.com.beldelix.MenuList;

/**
 * Tied to one host: init casts the host to Context and to PublicActivity and keeps both. The host
 * object must therefore be a PublicActivity that also implements the FormHost interface matching
 * the mode.
 */
public class PublicItemsFormBuilder {
    /**
     * Rows in display order. After buildForm each element also holds references to its own
     * inflated views, and the refresh and listener methods reach those views through it.
     */
    public ArrayList<PublicItems> items;
    /**
     * Receives rows and change events. init recasts it by mode, and later code casts it again to
     * HostView, PostStoreHost, ActivityView or FormErrorListener. A host that lacks the interface
     * for its mode fails with ClassCastException during init.
     */
    public FormHost host;
    public Context context;
    public PublicActivity activity;
    /**
     * Scratch reference to the layout inflated by the build method now running. Build methods
     * overwrite it before adding it to the host.
     */
    public View currentView;
    /**
     * Scratch reference for repeated sub-rows (work experience, work periods, work times,
     * questions) that are inflated into a row's own container rather than the host.
     */
    public View rowView;
    public InputMethodManager inputMethodManager;
    public LayoutInflater inflater;
    /**
     * Title view of the address_type row, kept so onJobTypeSelected can retitle it when the job
     * type changes. It stays null until that title row is built.
     */
    public TextView addressTitleView;
    /**
     * Container for application-question rows, set by buildQuestionSection. rebuildQuestions does
     * nothing while it is null.
     */
    public LinearLayout questionContainer;
    /**
     * Container for work-time slots, set by buildWorkTimeNew. There is one field per builder, so a
     * later work_time_new row replaces it, and refreshWorkTimes then redraws that later row's
     * container.
     */
    public LinearLayout workTimeContainer;
    /**
     * Editor whose window token the focus listener uses to hide the keyboard. It is set by
     * buildSalaryInput and whenever an input row is opened for editing by a tap.
     */
    public EditText focusedEditText;
    /**
     * Together with photoIconBlock, holds the display row and the editor row of the input last
     * opened by a tap. The next tap on another row swaps them back: display row visible, editor
     * gone.
     */
    public LinearLayout photoBlock;
    public LinearLayout photoIconBlock;
    /**
     * Form variant. Compared values include profile, profile_edit, work_exp, postStore, invite,
     * booking, postMission and postpart. It picks the host interface, the dispatch set in
     * buildForm and several per-row rules.
     */
    public String mode = "";
    /**
     * Hides or disables editing. Set by the constructors, and forced to true by init for postStore
     * when the static audit status is "2" or "3".
     */
    public boolean readOnly = false;
    /**
     * Set by the constructor that receives "reInvite"; buildYesNoRadio then disables its buttons.
     */
    public boolean reInvite = false;
    /**
     * Job type code, taken from the job_type row when it is built and from menu selections.
     * buildTitleRow reads it for the address_type title, so job_type must come before address_type
     * in items to affect the first render.
     */
    public String jobType = "";
    /**
     * Value of the radio_location row, captured when that row is built. In postMission the
     * job_area and job_address rows, and in any mode their tips rows, show only when it is "1".
     * The row's radio listener updates the item's value but not this field.
     */
    public String radioValue = "";
    /**
     * Filled by buildVerifyItem. The face row hands both statuses to the host when it is built, so
     * the id-card row must come earlier in items for that call to see its status. The click
     * handlers read both at tap time.
     */
    public String idAuditStatus = "";
    public String faceAuditStatus = "";
    public RefreshLayoutHelper layoutHelper = new RefreshLayoutHelper();
    /**
     * Running sum of measured row heights. Many build methods add their row's height and store the
     * new total in viewHeight, so viewHeight is the offset from the form top to that row's bottom.
     * For example, a title of 60 px and then a row of 120 px give viewHeight 180; the title adds
     * its height but stores nothing.
     */
    public int heightOffset = 0;

    // Link inside the audit notice; opens the feedback page
    public ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            activity.startActivity(new Intent().setClass(activity, FeedBackNew.class));
            activity.setPageTransition(8);
        }
    };

    // Keeps the parent from stealing scroll gestures from a multi-line edit text
    public final View.OnTouchListener parentTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The listener returns false, so the edit text still handles the touch itself.
                    // Calling performClick on release keeps the view's click handling for
                    // accessibility services.
                    v.performClick();
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    // On press and drag the parent scroll container is told not to intercept, so a
                    // multi-line editor inside it scrolls its own text instead of the page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            return false;
        }
    };

    /**
     * readOnly is set before init because init can only raise it to true for postStore, never
     * lower it.
     */
    public PublicItemsFormBuilder(FormHost host, ArrayList<PublicItems> newArrayList, InputMethodManager inputMethodManager, String mode, boolean readOnly) {
        this.readOnly = readOnly;
        init(host, newArrayList, inputMethodManager, mode);
    }

    /**
     * invite selects the variant. "reInvite" sets reInvite and leaves readOnly false, "review"
     * makes the form read-only, and anything else keeps it editable. invite must not be null.
     */
    public PublicItemsFormBuilder(FormHost host, ArrayList<PublicItems> newArrayList, InputMethodManager inputMethodManager, String mode, String invite) {
        if (invite.equals("reInvite")) {
            this.reInvite = true;
        } else if (invite.equals("review")) {
            this.readOnly = true;
        } else {
            this.readOnly = false;
        }
        init(host, newArrayList, inputMethodManager, mode);
    }

    /**
     * Editable form, unless init forces read-only for a postStore form whose audit status is "2"
     * or "3".
     */
    public PublicItemsFormBuilder(FormHost host, ArrayList<PublicItems> newArrayList, InputMethodManager inputMethodManager, String mode) {
        init(host, newArrayList, inputMethodManager, mode);
    }

    /**
     * Must run before buildForm. It stores the list and the IME manager, derives context and
     * activity from the host, applies the postStore read-only rule and checks the host type for
     * the mode.
     */
    public final void init(FormHost host, ArrayList<PublicItems> newArrayList, InputMethodManager inputMethodManager, String mode) {
        this.items = newArrayList;
        this.inputMethodManager = inputMethodManager;
        this.host = host;
        // Host, context and activity are one object, so the host must be a PublicActivity.
        this.context = (Context) host;
        activity = (PublicActivity) context;
        // PublicActivity.auditStatus is static and must be non-null here, because equals is called
        // on it.
        if (mode.equals("postStore") && (PublicActivity.auditStatus.equals("2") || PublicActivity.auditStatus.equals("3"))) {
            this.readOnly = true;
        }
        this.mode = mode;
        // The casts check that the host implements the interface its mode needs. Modes not listed,
        // such as postMission and postpart, require a FormErrorListener.
        if (mode.equals("profile") || mode.equals("profile_edit") || mode.equals("work_exp")) {
            this.host = (HostView) host;
        } else if (mode.equals("postStore")) {
            this.host = (PostStoreHost) host;
        } else if (mode.equals("invite") || mode.equals("booking")) {
            this.host = (ActivityView) host;
        } else {
            this.host = (FormErrorListener) host;
        }
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Renders items into the host. For each item it may add a title row and then a body row chosen
     * by type. In the editable path it then adds an extra row and a tips row. Afterwards postStore
     * rows are reconciled and the submit button is enabled.
     */
    public void buildForm() {
        FormHost formHost = host;
        if (formHost != null) {
            // Clears the host's earlier rows before new ones are added.
            formHost.clearForm();
        }

        // k counts rendered items and becomes listCount, which buildTitleRow uses to give the
        // first row a smaller top margin.
        int k = 0;
        for (PublicItems it : this.items) {
            it.listCount = k;
            // A read-only form drops an empty apply_content item entirely: no title and no body. k
            // is not advanced, so the next item gets the same listCount.
            if (this.readOnly && it.field_name.equals("apply_content") && it.value.equals("")) {
                continue;
            }
            // A title row is added when the item wants one and has a title, or when it is the
            // photo field even without one.
            if ((isNotEmpty(it.title) || it.field_name.equals("photo")) && it.needTitle) {
                buildTitleRow(it);
            }
            // Read-only profile, invite and booking forms use a reduced dispatch with no extra or
            // tips rows. Types not listed here, such as radio, DateTime and tags, fall back to
            // buildGenericItem, which shows the stored text.
            if ((this.mode.equals("profile") || (this.mode.equals("invite") || this.mode.equals("booking"))) && this.readOnly) {
                if (it.type.equals("resume_photo")) {
                    buildPhotoItem(it);
                } else if (it.type.equals("store_photo")) {
                    buildStorePhotoItem(it);
                } else if (it.type.equals("checkbox")) {
                    buildCheckboxItem(it);
                } else if (it.type.equals("card")) {
                    buildCardItem(it);
                } else if (it.type.equals("Review")) {
                    buildReviewItem(it);
                } else if (it.type.equals("line")) {
                    buildLineDivider(it);
                } else if (it.type.equals("user_profile")) {
                    buildUserProfileItem(it);
                } else if (it.type.equals("work_exp")) {
                    buildWorkExpItem(it);
                } else if (it.type.equals("radio_select")) {
                    buildYesNoRadio(it);
                } else if (it.type.equals("yearMonthPicker")) {
                    buildYearMonthPicker(it);
                } else if (it.type.equals("contentDescription")) {
                    buildDescriptionEdit(it);
                } else if (it.type.equals("radioSalaryType")) {
                    buildSalaryInput(it);
                } else if (it.type.equals("workScheduleTimeType")) {
                    buildWorkPeriodItem(it);
                } else {
                    buildGenericItem(it);
                }
            } else {
                // Any type containing "input" goes to buildGenericItem, so input_switch,
                // input_contact and input_count land there too. A type matching no branch adds no
                // body row, though extra and tips rows may still follow.
                if (it.type.contains("input") || it.type.equals("view") || it.type.equals("autoText") || it.type.equals("wheel") || it.type.equals("popmenu") || it.type.equals("input_count")) {
                    buildGenericItem(it);
                } else if (it.type.equals("radio_location")) {
                    buildRadioLocation(it);
                } else if (it.type.equals("range_one")) {
                    buildRangeOneItem(it);
                } else if (it.type.equals("upload_photo")) {
                    buildUploadPhotos(it);
                } else if (it.type.equals("resume_photo")) {
                    buildPhotoItem(it);
                } else if (it.type.equals("store_photo")) {
                    buildStorePhotoItem(it);
                } else if (it.type.equals("radio")) {
                    buildRadioItem(it);
                } else if (it.type.equals("work_time_new")) {
                    buildWorkTimeNew(it);
                } else if (it.type.equals("DateTime")) {
                    buildDateTimeItem(it);
                } else if (it.type.equals("checkbox")) {
                    buildCheckboxItem(it);
                } else if (it.type.equals("tags") || it.type.equals("tags_mission")) {
                    buildTagsMissionItem(it);
                } else if (it.type.equals("tags_payment_method")) {
                    buildPaymentTagsItem(it);
                } else if (it.type.equals("card")) {
                    buildCardItem(it);
                } else if (it.type.equals("Review")) {
                    buildReviewItem(it);
                } else if (it.type.equals("line")) {
                    buildLineDivider(it);
                } else if (it.type.equals("work_exp")) {
                    buildWorkExpItem(it);
                } else if (it.type.equals("radio_select")) {
                    buildYesNoRadio(it);
                } else if (it.type.equals("question")) {
                    buildQuestionSection(it);
                } else if (it.type.equals("verify")) {
                    buildVerifyItem(it);
                } else if (it.type.equals("yearMonthPicker")) {
                    buildYearMonthPicker(it);
                } else if (it.type.equals("contentDescription")) {
                    buildDescriptionEdit(it);
                } else if (it.type.equals("radioSalaryType")) {
                    buildSalaryInput(it);
                } else if (it.type.equals("workScheduleTimeType")) {
                    buildWorkPeriodItem(it);
                }

                // The extra row and then the tips row go after the body row, in that order.
                if (isNotEmpty(it.extra_type)) {
                    buildExtraRow(it);
                }

                if (isNotEmpty(it.tip_message) && it.isShowTips) {
                    buildTipsItem(it);
                }
            }
            k++;
        }
        // Runs after every row is built, because it looks rows up by field name and toggles their
        // views.
        validatePostStoreFields();
        if (mode.equals("postStore")) {
            ((PostStoreHost) this.host).enableSubmitButton();
        }
    }

    public final boolean isNotEmpty(String str) {
        return str != null && !str.equals("");
    }

    /**
     * Rows go through the host, which owns the container. Sub-rows are added to a row's own
     * container instead.
     */
    public final void addToContainer(View view) {
        host.addView(view);
    }

    /**
     * Adds the title row above an item. It stores the title, error and action views on the item
     * and chooses the top padding by position. It then applies per-field action links and adds the
     * row's measured height to heightOffset.
     */
    public final void buildTitleRow(PublicItems items) {
        currentView = inflater.inflate(2131493096, null);
        // lin_text and lin_ouside_text point to the same view here, so code that hides either one
        // hides the whole title row. Body builders such as buildGenericItem later replace lin_text
        // with their own row.
        items.lin_text = currentView.findViewById(2131297843);
        items.lin_ouside_text = currentView.findViewById(2131297843);
        TextView txtv_title = currentView.findViewById(2131299219);
        items.txtv_title = txtv_title;

        // Top padding is 6 dp when the item asks for tighter spacing, 24 dp for the first rendered
        // row (listCount 0) and 40 dp otherwise. At density 2.0, 40 dp becomes 80 px.
        if (items.needAdjustSpace) {
            items.lin_text.setPadding(dpToPx(16), dpToPx(6), dpToPx(16), dpToPx(12));
        } else if (items.listCount != 0) {
            items.lin_text.setPadding(dpToPx(16), dpToPx(40), dpToPx(16), dpToPx(12));
        } else {
            items.lin_text.setPadding(dpToPx(16), dpToPx(24), dpToPx(16), dpToPx(12));
        }

        // A read-only form hides the work_exp title text when there are no entries; the row itself
        // is still added.
        if (readOnly && items.field_name.equals("work_exp") && items.work_exp_list.size() == 0) {
            txtv_title.setVisibility(View.GONE);
        }

        items.txtv_title_tmp = txtv_title;
        items.txtv_error = currentView.findViewById(2131299260);
        // The address title depends on jobType, which only has a value here if the job_type row
        // came earlier in items. onJobTypeSelected updates it later.
        if (items.field_name.equals("address_type")) {
            addressTitleView = txtv_title;
            if (jobType.equals("104")) {
                txtv_title.setText(context.getString(2131820579));
            } else {
                txtv_title.setText(items.title);
            }
        } else {
            txtv_title.setText(items.title);
        }
        // INVISIBLE rather than GONE keeps the space this marker takes.
        if (!items.subType.equals("") && items.subType.equals("sub")) {
            currentView.findViewById(2131299394).setVisibility(View.INVISIBLE);
        }
        // In postStore the id photo title starts hidden. validatePostStoreFields or
        // showPhotoSection shows it when the form switches to id-card mode.
        if (mode.equals("postStore") && items.field_name.equals("idPhoto")) {
            items.lin_ouside_text.setVisibility(View.GONE);
        }
        // While editable, the content field gets an action link. Its tap opens the job-content
        // examples through createRowClickListener.
        if (items.field_name.equals("work_exp_content") && !readOnly) {
            items.txtv_title_action = currentView.findViewById(2131299423);
            items.txtv_title_action.setText(items.title_action);
            items.txtv_title_action.setVisibility(View.VISIBLE);
            items.txtv_title_action.setOnClickListener(createRowClickListener(items));
        }
        // For textRight titles, and input_count titles with empty text, the action view gets text
        // and a listener. Its visibility is not changed here, unlike the blocks below.
        if (items.field_name.equals("textRight") || (items.type.equals("input_count") && (items.text == null || items.text.equals("")))) {
            // In read-only forms these title rows are not added at all
            if (readOnly) {
                return;
            }
            items.txtv_title_action = currentView.findViewById(2131299423);
            items.txtv_title_action.setOnClickListener(createRowClickListener(items));
            items.txtv_title_action.setText(items.title_action);
        }
        // These action links show whenever title_action is non-empty, read-only forms included.
        // title_action must be non-null.
        if ((items.field_name.equals("salary_type") || items.field_name.equals("job_type") || items.field_name.equals("salary") || items.field_name.equals("title"))
                && !items.title_action.equals("")) {
            items.txtv_title_action = currentView.findViewById(2131299423);
            items.txtv_title_action.setText(items.title_action);
            items.txtv_title_action.setVisibility(View.VISIBLE);
            items.txtv_title_action.setOnClickListener(createRowClickListener(items));
        }
        // Tax id, id photo and textRight links also show a subtitle, and only while editable.
        // textRight matches the earlier block too; this one runs last and sets the same view
        // again.
        if ((items.field_name.equals("tax_id_number") || items.field_name.equals("idPhoto") || items.field_name.equals("textRight"))
                && !items.title_action.equals("") && !readOnly) {
            items.txtv_title_action = currentView.findViewById(2131299423);
            items.txtv_title_action_sub_title = currentView.findViewById(2131299424);
            items.txtv_title_action_sub_title.setText(items.action_sub_title);
            items.txtv_title_action.setText(items.title_action);
            items.txtv_title_action.setVisibility(View.VISIBLE);
            items.txtv_title_action_sub_title.setVisibility(View.VISIBLE);
            items.txtv_title_action.setOnClickListener(createRowClickListener(items));
        }

        addToContainer(currentView);
        // measure(0, 0) passes unspecified constraints, so the height is the row's natural height
        // rather than its laid-out height. The title adds to heightOffset but stores no
        // viewHeight; the body row's viewHeight then includes it.
        items.lin_ouside_text.measure(0, 0);
        int height = items.lin_ouside_text.getMeasuredHeight();
        this.heightOffset += height;
    }

    /**
     * Reconciles the postStore photo rows after the form is built. The last item with each field
     * name wins, and items absent from the list are replaced by blank PublicItems.
     */
    public final void validatePostStoreFields() {
        if (mode.equals("postStore")) {
            PublicItems tmpTax = new PublicItems();
            PublicItems tmpStore = new PublicItems();
            PublicItems tmpCard = new PublicItems();
            PublicItems tmpTop = new PublicItems();
            for (PublicItems it2 : this.items) {
                if (it2.field_name.equals("storePhoto")) {
                    tmpStore = it2;
                } else if (it2.field_name.equals("idPhoto")) {
                    tmpCard = it2;
                } else if (it2.field_name.equals("tax_id_number")) {
                    tmpTax = it2;
                } else if (it2.field_name.equals("textRight")) {
                    tmpTop = it2;
                }
            }
            String str = tmpStore.store_id;
            // Applies when there is no store photo id (null, empty or "0") but an id photo id is
            // stored. The form then shows id-card mode: id row and dialog visible, tax id row and
            // store dialog hidden, and the top link relabelled to the id-card sample.
            if (str == null || str.equals("") || tmpStore.store_id.equals("0")) {
                String str2 = tmpCard.photo_path_id;
                if (str2 != null && !str2.equals("") && !tmpCard.photo_path_id.equals("0")) {
                    tmpCard.lin_text.setVisibility(View.VISIBLE);
                    tmpCard.lin_dialog.setVisibility(View.VISIBLE);
                    tmpTax.lin_text.setVisibility(View.GONE);
                    tmpTax.lin_ouside_text.setVisibility(View.GONE);
                    tmpStore.lin_dialog.setVisibility(View.GONE);
                    TextView txtv_title_action = tmpTop.txtv_title_action;
                    if (txtv_title_action != null) {
                        txtv_title_action.setText("查看身分證上傳範例");
                    }
                }
            }
            // While the audit status equals the AuditReviewing or AuditPassed code, the id photo's
            // error text stays hidden.
            if (PublicActivity.auditStatus.equals(AuditStatusType.AuditReviewing.getCode())
                    || PublicActivity.auditStatus.equals(AuditStatusType.AuditPassed.getCode())) {
                TextView txtv_error = tmpCard.txtv_error;
                if (txtv_error != null) {
                    txtv_error.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * True when some idPhoto item has a photo_path_id that is non-null, non-empty and not "0". It
     * checks that an id is stored, not an audit result.
     */
    public final boolean hasVerifiedIdPhoto() {
        for (PublicItems item : items) {
            if (item.field_name.equals("idPhoto")) {
                if (item.photo_path_id != null && !item.photo_path_id.equals("") && !item.photo_path_id.equals("0")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two-option location radio. The first button stands for "2" and the second for "1". The
     * checked id is mapped back the same way, with any id other than the first giving "1".
     */
    public final void buildRadioLocation(PublicItems items) {
        currentView = inflater.inflate(2131493083, null);
        RadioGroup group = currentView.findViewById(2131298426);
        items.lin_main = currentView.findViewById(2131297751);
        items.groupTop = group;
        RadioButton radio_1 = currentView.findViewById(2131298428);
        items.radioButtonList.add(radio_1);
        RadioButton radio_2 = currentView.findViewById(2131298427);
        items.radioButtonList.add(radio_2);
        // radioValue is read by the job_area and job_address rows and their tips, so this row must
        // come before them in items.
        radioValue = items.value;
        if (items.value.equals("2")) {
            radio_1.setChecked(true);
        } else if (items.value.equals("1")) {
            radio_2.setChecked(true);
        }

        // Writes the choice into value and notifies the host. Rows that depend on radioValue are
        // not updated here.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131298428) {
                    items.value = "2";
                } else {
                    items.value = "1";
                }
                host.onItemChanged(items);
            }
        });
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Single-date row. An empty start shows today and stores today as year/month/day without zero
     * padding; for example, month 3 and day 5 give "<year>/3/5". The end half shows its text, or
     * its hint in the hint colour, and its tap reaches pickDate through the row listener.
     */
    public final void buildRangeOneItem(PublicItems items) {
        currentView = inflater.inflate(2131493087, null);
        TextView txtv_text = currentView.findViewById(2131299339);
        if (items.range_one_value != null && !items.range_one_value.equals("")) {
            txtv_text.setText(items.range_one_text);
        } else {
            // 如果開始時間沒有值的話，則設定為當天日期
            txtv_text.setText(todayString());
            items.range_one_value = currentDatePart("year") + "/" + currentDatePart("month") + "/" + currentDatePart("day");
        }

        LinearLayout lin_range_two = currentView.findViewById(2131297784);
        items.txtv_range_two = currentView.findViewById(2131299414);
        // range_two_value and range_two_hint must be non-null. A set end value is also copied into
        // push_end_time_text_tmp and push_end_time_value_tmp.
        if (!items.range_two_value.equals("")) {
            items.txtv_range_two.setText(items.range_two_text);
            items.push_end_time_text_tmp = items.range_two_text;
            items.push_end_time_value_tmp = items.range_two_value;
            items.txtv_range_two.setTextColor(context.getResources().getColor(2131099690));
        } else if (!items.range_two_hint.equals("")) {
            items.txtv_range_two.setText(items.range_two_hint);
            items.txtv_range_two.setTextColor(context.getResources().getColor(2131099863));
        }
        lin_range_two.setOnClickListener(createRowClickListener(items));
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Redraws the work-experience list into lin_addview. The add button is live below 6 entries.
     * At 6 it only gets the disabled background and colour, and keeps any listener set earlier.
     */
    public final void refreshWorkExperience(PublicItems it) {
        it.lin_addview.setVisibility(it.work_exp_list.size() > 0 ? View.VISIBLE : View.GONE);
        if (it.work_exp_list.size() < 6) {
            it.tvAddViewButton.setOnClickListener(createAddWorkExpListener(it));
            it.tvAddViewButton.setBackgroundResource(2131231007);
            it.tvAddViewButton.setTextColor(ContextCompat.getColor(activity, 2131099690));
        } else {
            it.tvAddViewButton.setBackgroundResource(2131230890);
            it.tvAddViewButton.setTextColor(ContextCompat.getColor(activity, 2131100110));
        }
        int index = 0;
        // Rows are drawn only for entries with non-empty value and text, but index counts every
        // entry. The tag stored on the buttons is therefore the entry's position in work_exp_list.
        for (PublicItems workItem : it.work_exp_list) {
            if (!workItem.value.equals("") && !workItem.text.equals("")) {
                rowView = inflater.inflate(2131493076, null);

                workItem.txtv_work_exp_conp_name = rowView.findViewById(2131299159);
                workItem.txtv_work_exp_job_name = rowView.findViewById(2131299161);
                workItem.txtv_work_exp_job_type = rowView.findViewById(2131299162);
                workItem.tvWorkExperienceContent = rowView.findViewById(2131299160);
                workItem.tvWorkExperienceTime = rowView.findViewById(2131299163);
                ImageButton img_edit_work_exp = rowView.findViewById(2131297170);
                ImageButton img_del_work_exp = rowView.findViewById(2131297169);
                img_del_work_exp.setTag("" + index);
                img_edit_work_exp.setTag("" + index);

                // text holds "|||"-separated parts: company, job name, job type, start and end.
                // Missing parts become empty; for example, "A|||B|||C" hides the period line
                // because start and end are blank.
                String[] workString = workItem.text.split("\\|\\|\\|");
                String txtv_work_exp_conp_name = workString.length > 0 ? workString[0] : "";
                String txtv_work_exp_job_name = workString.length > 1 ? workString[1] : "";
                String workExperienceJobType = workString.length > 2 ? workString[2] : "";
                String workExperienceStartTime = workString.length > 3 ? workString[3] : "";
                String workExperienceEndTime = workString.length > 4 ? workString[4] : "";
                // The content line comes from expWorkContent, not from text.
                String workExperienceContent = workItem.expWorkContent;

                workItem.txtv_work_exp_conp_name.setText(txtv_work_exp_conp_name);
                workItem.txtv_work_exp_job_name.setText(txtv_work_exp_job_name);
                workItem.txtv_work_exp_job_type.setText(workExperienceJobType);

                // The period line needs both ends and is formatted by a string resource with two
                // arguments.
                if (AppUtils2.isBlank(workExperienceStartTime) || AppUtils2.isBlank(workExperienceEndTime)) {
                    workItem.tvWorkExperienceTime.setVisibility(View.GONE);
                } else {
                    workItem.tvWorkExperienceTime.setVisibility(View.VISIBLE);
                    workItem.tvWorkExperienceTime.setText(context.getString(2131821386, workExperienceStartTime, workExperienceEndTime));
                }
                if (AppUtils2.isBlank(workExperienceContent)) {
                    workItem.tvWorkExperienceContent.setVisibility(View.GONE);
                } else {
                    workItem.tvWorkExperienceContent.setVisibility(View.VISIBLE);
                    workItem.tvWorkExperienceContent.setText(workExperienceContent);
                }
                it.lin_addview.addView(rowView);
                // Edit and delete buttons are wired when userMode is "1" and the form is editable.
                // Both open the same editor screen, with the row's tag index as pos.
                String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();

                if (userMode.equals("1") && !readOnly) {
                    img_edit_work_exp.setOnClickListener(createAddWorkExpListener(it));
                    img_del_work_exp.setOnClickListener(createAddWorkExpListener(it));
                }
                if (readOnly) {
                    img_del_work_exp.setVisibility(View.GONE);
                    img_edit_work_exp.setVisibility(View.GONE);
                }
            }
            index++;
        }
    }

    /**
     * Clears and redraws the question rows, so their positions and delete listeners match
     * questionList after an add or remove.
     */
    public final void rebuildQuestions(PublicItems items) {
        if (this.questionContainer != null) {
            this.questionContainer.removeAllViews();
            addQuestionRows(items);
        }
    }

    /**
     * Public entry point that delegates to rebuildWorkExperienceRows. It is a no-op before
     * buildWorkExpItem has run.
     */
    public void reloadWorkExperience(PublicItems items) {
        rebuildWorkExperienceRows(items);
    }

    /**
     * Avatar row with a medal badge. The bottom padding is read after loadMedalIcon runs: 0 when
     * the badge is visible, 24 dp when not. The photo URL in text is loaded when it is non-empty
     * and not "0" and the activity is not finishing. Load errors are printed, and the row is still
     * added.
     */
    public final void buildPhotoItem(PublicItems items) {
        currentView = inflater.inflate(2131493081, null);
        ViewGroup img_personal_photo = currentView.findViewById(2131297773);
        ImageView img_photo = currentView.findViewById(2131296683);
        AppCompatImageView ivMedal = currentView.findViewById(2131297574);

        AppUtils.INSTANCE.loadMedalIcon(activity, ivMedal, AppPreferences.Companion.getLazyInstance().getMedalObject());

        img_personal_photo.setPadding(0, 0, 0, dpToPx(ivMedal.getVisibility() == View.VISIBLE ? 0 : 24));

        // The photo area uses the shared row listener. That listener starts a resume photo upload
        // in editable forms and stops early in read-only ones.
        img_personal_photo.setOnClickListener(createRowClickListener(items));

        ivMedal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.INSTANCE.showMedalPopup(activity, AppPreferences.Companion.getLazyInstance().getMedalObject());
            }
        });

        items.img_avatar = img_photo;
        if (items.text != null && !items.text.equals("") && !items.text.equals("0")) {
            try {
                if (!this.activity.isFinishing()) {
                    ImageLoader2.with(this.activity).load(items.text)
                            .apply(GlideOptionsHolder.Companion.getInstance().photoOptions(this.activity, 438, 546))
                            .into(img_photo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        addToContainer(currentView);
        img_personal_photo.measure(0, 0);
        int height = img_personal_photo.getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Fills the work-period list from work_period_list, and the remark row from workShiftRemark.
     * When some entry has a value, the list shows and the add button hides. Otherwise the list
     * hides and the add button opens the period editor.
     */
    public final void buildWorkPeriodList(PublicItems it) {
        if (AppUtils2.isNotBlank(it.workShiftRemark)) {
            if (it.linRemark != null) {
                it.linRemark.setVisibility(View.VISIBLE);
            }
            if (it.tvWorkPeriodContent != null) {
                it.tvWorkPeriodContent.setText(it.workShiftRemark);
            }
        } else {
            if (it.linRemark != null) {
                it.linRemark.setVisibility(View.GONE);
            }
        }

        // Field names of entries with non-blank values, in list order. An empty result means
        // nothing has been chosen yet.
        List<String> nonNullFieldNames = collectWorkPeriodFieldNames(it.work_period_list);
        if (nonNullFieldNames.size() > 0) {
            if (it.lin_addview != null) {
                it.lin_addview.setVisibility(View.VISIBLE);
            }
            if (it.tvAddViewButton != null) {
                it.tvAddViewButton.setVisibility(View.GONE);
            }
            String previousFieldName = "";
            int index = 0;
            for (PublicItems workItem : it.work_period_list) {
                if (AppUtils2.isNotBlank(workItem.value)) {
                    rowView = inflater.inflate(2131493071, null);

                    workItem.tvChooseWorkPeriodTitle = rowView.findViewById(2131298831);
                    workItem.tvWorkPeriodMorning = rowView.findViewById(2131298829);
                    workItem.tvWorkPeriodMiddle = rowView.findViewById(2131298828);
                    workItem.tvWorkPeriodNight = rowView.findViewById(2131298830);
                    workItem.tvWorkPeriodEarlyMorning = rowView.findViewById(2131298827);
                    View view = rowView.findViewById(2131299458);
                    ImageButton imgButtonEdit = rowView.findViewById(2131297155);
                    imgButtonEdit.setTag(String.valueOf(index));
                    String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();
                    // Edit buttons are hidden for userMode "2" or read-only forms. Otherwise a
                    // work_shift row shows one, and a later row shows one only if the row before
                    // it had no value. With weekday and holiday both set, only the weekday row
                    // gets the button; with weekday empty, the holiday row gets it.
                    if (userMode.equals("2") || readOnly) {
                        imgButtonEdit.setVisibility(View.GONE);
                    } else {
                        if (workItem.field_name.equals("work_shift") || !nonNullFieldNames.contains(previousFieldName)) {
                            imgButtonEdit.setOnClickListener(createAddWorkPeriodListener(it));
                            imgButtonEdit.setVisibility(View.VISIBLE);
                        } else {
                            imgButtonEdit.setVisibility(View.GONE);
                        }
                    }

                    // The divider hides on the last list position. index also counts skipped
                    // entries, so a skipped last entry leaves a divider under the row above it.
                    view.setVisibility(index == it.work_period_list.size() - 1 ? View.GONE : View.VISIBLE);

                    // holiday_work_shift rows get one title resource, all other rows the other.
                    workItem.tvChooseWorkPeriodTitle.setText(context.getString(workItem.field_name.equals("holiday_work_shift")
                            ? 2131821402 : 2131821418));
                    String workShiftValue = workItem.value;

                    // Each shift chip shows when value contains that WorkPeriodType code as a
                    // substring, so a single value can light several chips.
                    workItem.tvWorkPeriodMorning.setVisibility(AppUtils2.isNotBlank(workShiftValue) && workShiftValue.contains(WorkPeriodType.MORNING.getCode())
                            ? View.VISIBLE : View.GONE);

                    workItem.tvWorkPeriodMiddle.setVisibility(AppUtils2.isNotBlank(workShiftValue) && workShiftValue.contains(WorkPeriodType.MIDDLE.getCode())
                            ? View.VISIBLE : View.GONE);

                    workItem.tvWorkPeriodNight.setVisibility(AppUtils2.isNotBlank(workShiftValue) && workShiftValue.contains(WorkPeriodType.NIGHT.getCode())
                            ? View.VISIBLE : View.GONE);

                    workItem.tvWorkPeriodEarlyMorning.setVisibility(AppUtils2.isNotBlank(workShiftValue) && workShiftValue.contains(WorkPeriodType.EARLY_MORNING.getCode())
                            ? View.VISIBLE : View.GONE);
                    it.lin_addview.addView(rowView);
                }
                // previousFieldName and index advance for skipped entries as well.
                previousFieldName = workItem.field_name;
                index++;
            }
        } else {
            if (it.lin_addview != null) {
                it.lin_addview.setVisibility(View.GONE);
            }
            if (it.tvAddViewButton != null) {
                it.tvAddViewButton.setOnClickListener(createAddWorkPeriodListener(it));
                it.tvAddViewButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Salary editor. It mirrors typing into text and value but, unlike createTextWatcher, does not
     * notify the host. The delete icon uses the row listener, whose last branch clears the editor.
     */
    public final void buildSalaryInput(PublicItems items) {
        currentView = inflater.inflate(2131493090, null);
        items.edit_input = currentView.findViewById(2131296902);
        items.tvSalaryTips = currentView.findViewById(2131299042);
        items.ivSalaryPrompt = currentView.findViewById(2131297568);
        items.edit_input.setText(items.value);
        items.edit_input.setHint(items.hint);
        items.edit_input.setHintTextColor(activity.getResources().getColor(2131099863));
        items.img_del = currentView.findViewById(2131297161);
        items.img_del.setOnClickListener(createRowClickListener(items));
        // maxLine 1 makes a single-line field; other counts allow wrapping up to that many lines.
        if (items.maxLine == 1) {
            items.edit_input.setMaxLines(1);
            items.edit_input.setSingleLine(true);
        } else {
            items.edit_input.setMaxLines(items.maxLine);
            items.edit_input.setSingleLine(false);
        }
        // A positive edit_maxLength caps the input length; 0 or less leaves it uncapped.
        if (items.edit_maxLength > 0) {
            try {
                InputFilter[] filterArray = {new InputFilter.LengthFilter(items.edit_maxLength)};
                items.edit_input.setFilters(filterArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // edit_input_type "email", "num" or "password" selects the keyboard; other values keep the
        // layout's input type.
        if (items.edit_input_type != null) {
            switch (items.edit_input_type) {
                case "email":
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case "num":
                    items.edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "password":
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                default:
                    break;
            }
        }
        // This editor becomes the one whose window token the focus listener uses to hide the
        // keyboard.
        focusedEditText = items.edit_input;
        // Runs once at build, so an already-filled salary shows or hides its tip straight away.
        refreshSalaryTips();
        items.edit_input.setOnFocusChangeListener(createFocusListener(items));
        items.edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                items.text = inputStr;
                items.value = inputStr;
                // Tips refresh from 3 characters on, and shorter input hides both tip views. This
                // matches refreshSalaryTips, which also needs 3 characters.
                if (inputStr.length() >= 3) {
                    refreshSalaryTips();
                } else {
                    if (items.tvSalaryTips != null) {
                        items.tvSalaryTips.setVisibility(View.GONE);
                    }
                    if (items.ivSalaryPrompt != null) {
                        items.ivSalaryPrompt.setVisibility(View.GONE);
                    }
                }
            }
        });
        addToContainer(currentView);
    }

    /**
     * Draws one row per WorkTimeItem into workTimeContainer. The first row gets the plain title
     * and no top padding; later rows get the title marked optional, 24 dp of padding and a delete
     * button. Each half opens the time picker. Set values show in the normal colour; empty ones
     * show the parent item's hints.
     */
    public final void buildWorkTimeList(PublicItems itP) {
        int index = 0;
        for (WorkTimeItem it : itP.workTimeList) {
            if (workTimeContainer != null) {
                rowView = inflater.inflate(2131493088, null);
                TextView txtv_work_time_title = rowView.findViewById(2131299219);
                txtv_work_time_title.setText(index == 0 ? "工作時段" : "工作時段（選填）");
                txtv_work_time_title.setTextColor(ContextCompat.getColor(context, 2131099858));
                txtv_work_time_title.setVisibility(View.VISIBLE);
                LinearLayout lin_row = rowView.findViewById(2131297847);
                lin_row.setPadding(0, index == 0 ? dpToPx(0) : dpToPx(24), 0, 0);
                LinearLayout lin_range_one = rowView.findViewById(2131297783);
                LinearLayout lin_range_two = rowView.findViewById(2131297784);
                it.txtv_range_one = rowView.findViewById(2131299412);
                it.txtv_range_two = rowView.findViewById(2131299414);
                // Clear icons start hidden, and pickWorkTime hides them again after a pick.
                it.img_range_one_clear = rowView.findViewById(2131297271);
                it.img_range_one_clear.setVisibility(View.GONE);
                it.img_range_one_clear.setOnClickListener(createClearRangeListener(it));
                it.img_range_two_clear = rowView.findViewById(2131297272);
                it.img_range_two_clear.setVisibility(View.GONE);
                it.img_range_two_clear.setOnClickListener(createClearRangeListener(it));
                lin_range_one.setOnClickListener(createPickRangeListener(it, "one"));
                lin_range_two.setOnClickListener(createPickRangeListener(it, "two"));
                if (!it.range_one_value.equals("")) {
                    it.txtv_range_one.setText(it.range_one_text);
                    it.txtv_range_one.setTextColor(context.getResources().getColor(2131099690));
                } else {
                    it.img_range_one_clear.setVisibility(View.GONE);
                    it.txtv_range_one.setText(itP.range_one_hint);
                    it.txtv_range_one.setTextColor(context.getResources().getColor(2131099863));
                }
                if (!it.range_two_value.equals("")) {
                    it.txtv_range_two.setText(it.range_two_text);
                    it.txtv_range_two.setTextColor(context.getResources().getColor(2131099690));
                } else {
                    it.txtv_range_two.setText(itP.range_two_hint);
                    it.txtv_range_two.setTextColor(context.getResources().getColor(2131099863));
                }

                // worktime_pos records the slot's index in workTimeList.
                it.worktime_pos = index;
                // The first slot gets no delete button. The remove listener captures this index,
                // and refreshWorkTimes rebuilds every row, so the captured indexes match the list
                // again after a removal.
                if (index != 0) {
                    ImageButton img_del_work_time = rowView.findViewById(2131297381);
                    img_del_work_time.setVisibility(View.VISIBLE);
                    img_del_work_time.setOnClickListener(createRemoveWorkTimeListener(itP, index));
                }
                lin_row.setVisibility(View.VISIBLE);
                workTimeContainer.addView(rowView);
            }
            index++;
            // Measured after each row, so workSubHeight ends as the container's height with all
            // slots in it.
            workTimeContainer.measure(0, 0);
            itP.workSubHeight = workTimeContainer.getMeasuredHeight();
        }
    }

    /**
     * 更新期間類型Ui
     */
    public final void updateWorkDateTips(PublicItems items) {
        // Sets the period-type label and its explanation from value and the range dates. Dates are
        // parsed as yyyy-MM-dd, so they must use dashes; a parse failure is printed and leaves the
        // labels as they were. Value "1" gives the short-term label in postMission and the
        // long-term label elsewhere.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        switch (items.value) {
            case "1":
                if (mode.equals("postMission")) {
                    String shortTag = "";
                    shortTag = shortTag + "短期";
                    items.item_addview_radio_work_date_txtv_type_tips.setText("期間類型：" + shortTag);
                    items.txtv_work_time_tips.setText("短期：少於半年的打工");
                } else {
                    String longTag = "";
                    longTag = longTag + "長期";
                    items.item_addview_radio_work_date_txtv_type_tips.setText("期間類型：" + longTag);
                    items.txtv_work_time_tips.setText("長期：不限時間的打工");
                }
                break;
            // "2" is a single date. It gets the temporary tag, plus summer when the start month is
            // 6 to 9 and winter when it is 1 or 2; for example, a July start gives temporary and
            // summer.
            case "2":
                try {
                    String tagNames = "";
                    String tagContent;

                    tagNames = tagNames + "臨時";
                    tagContent = "臨時：僅 1 天的打工";

                    Date startDate = simpleDateFormat.parse(items.range_one_value);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);

                    //假日判斷是否有包到寒暑假
                    if (calendar.get(Calendar.MONTH) + 1 >= 6 && calendar.get(Calendar.MONTH) + 1 < 10) {
                        tagNames = tagNames + "、暑假";
                        tagContent = tagContent + "\n暑假：6 月到 9 月的打工";
                    } else if (calendar.get(Calendar.MONTH) + 1 >= 1 && calendar.get(Calendar.MONTH) + 1 < 3) {
                        tagNames = tagNames + "、寒假";
                        tagContent = tagContent + "\n寒假：1 月到 2 月的打工";
                    }
                    items.item_addview_radio_work_date_txtv_type_tips.setText("期間類型：" + tagNames);

                    if (tagNames.startsWith("、")) {
                        tagNames.replace("、", "");
                    }
                    items.txtv_work_time_tips.setText(tagContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // "3" is a date span, and both dates must parse. Day counts use whole-day integer
            // division of millisecond gaps, truncated toward zero.
            case "3":
                try {
                    String tagNames = "";
                    String tagContent = "";
                    Date startDate = simpleDateFormat.parse(items.range_one_value);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    Date endDate = simpleDateFormat.parse(items.range_two_value);
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(endDate);

                    Date todayDate = new Date();
                    Calendar todayCalendar = Calendar.getInstance();
                    todayCalendar.setTime(todayDate);
                    // days is the gap from now to the start. The temporary tag needs a start
                    // within 15 days and a span of at most 30 days; for example, a start in 10
                    // days with a 20-day span qualifies.
                    long days = (calendar.getTimeInMillis() - todayCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                    if (days <= 15) {
                        long daysEnd = (endCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                        if (daysEnd <= 30) {
                            tagNames = tagNames + "臨時";
                            tagContent = tagContent + "臨時：15 天內開始上班的短期打工";
                        }
                    }

                    // A separator follows the temporary tag when present. A span under 180 days
                    // then adds short-term and anything longer adds long-term, so the example
                    // above ends as temporary plus short-term.
                    if (!tagNames.equals("")) {
                        tagNames = tagNames + "、";
                    }
                    if (!tagContent.equals("")) {
                        tagContent = tagContent + "\n";
                    }
                    days = (endCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                    if (days < 180) {
                        tagNames = tagNames + "短期";
                        tagContent = tagContent + "短期：少於半年的打工";
                    } else {
                        tagNames = tagNames + "長期";
                        tagContent = tagContent + "長期：超過半年的打工";
                    }

                    //假日判斷是否有包到寒暑假
                    if (calendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                        // Holiday tags need start and end in the same year. Summer needs a start
                        // month of 6 or later and an end month of 9 or earlier. Winter needs an
                        // end month of 1 or 2; the start month is at least 1, so that test rests
                        // on the end month alone.
                        if (calendar.get(Calendar.MONTH) + 1 >= 6 && endCalendar.get(Calendar.MONTH) + 1 < 10) {
                            tagNames = tagNames + "、暑假";
                            tagContent = tagContent + "\n暑假：6 月到 9 月的打工";
                        } else if (calendar.get(Calendar.MONTH) + 1 >= 1 && endCalendar.get(Calendar.MONTH) + 1 < 3) {
                            tagNames = tagNames + "、寒假";
                            tagContent = tagContent + "\n寒假：1 月到 2 月的打工";
                        }
                    }
                    items.item_addview_radio_work_date_txtv_type_tips.setText("期間類型：" + tagNames);

                    if (tagNames.indexOf("、") == 0) {
                        tagNames.replace("、", "");
                    }
                    items.txtv_work_time_tips.setText(tagContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Job summary card built from cardJsonObject. Company names longer than 10 characters are cut
     * to 10 plus "...", so a 12-character name shows its first 10 and the dots.
     */
    public final void buildCardItem(PublicItems items) {
        currentView = inflater.inflate(2131493069, null);
        LinearLayout lin_card_mission_area = currentView.findViewById(2131297692);
        TextView txtv_card_job_name = currentView.findViewById(2131299219);
        TextView txtv_card_store_name = currentView.findViewById(2131299215);
        TextView txtv_card_salary = currentView.findViewById(2131299217);
        txtv_card_job_name.setText(items.cardJsonObject.optString("job_title"));
        if (items.cardJsonObject.optString("company_name").length() > 10) {
            String store_name = items.cardJsonObject.optString("company_name").substring(0, 10) + "...";
            txtv_card_store_name.setText(store_name);
        } else {
            txtv_card_store_name.setText(items.cardJsonObject.optString("company_name"));
        }
        txtv_card_salary.setText(items.cardJsonObject.optString("salary"));
        lin_card_mission_area.setOnClickListener(createRowClickListener(items));

        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Period value "1" hides the separator; "2" hides the end date and separator; "3" shows both.
     * Other values change nothing, and "1" leaves the end-date view as it was.
     */
    public final void refreshWorkTimeVisibility(PublicItems items) {
        if (items.value.equals("1")) {
            items.txtv_hline.setVisibility(View.GONE);
        } else if (items.value.equals("2")) {
            items.txtv_hline.setVisibility(View.GONE);
            items.lin_range_two.setVisibility(View.GONE);
            items.txtv_hline.setVisibility(View.GONE);
        } else if (items.value.equals("3")) {
            items.txtv_hline.setVisibility(View.VISIBLE);
            items.lin_range_two.setVisibility(View.VISIBLE);
            items.txtv_hline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the values of the checked boxes, joined by commas in list order; for example, boxes
     * "1" and "3" give "1,3", and no checked boxes give "". Every box is also restyled: checked
     * boxes get the selected background and normal text colours.
     */
    public final String collectCheckedValues(PublicItems items) {
        String result = "";
        int selectedCount = 0;
        for (CheckBoxItem it2 : items.arrayList) {
            if (it2.status) {
                if (selectedCount != 0) {
                    result = result + "," + it2.value;
                } else {
                    result = result + it2.value;
                }
                selectedCount++;
                it2.lin_class.setBackgroundResource(2131230948);
                it2.txtv_class_title.setTextColor(this.context.getResources().getColor(2131099690));
                it2.txtv_class_text.setTextColor(this.context.getResources().getColor(2131099690));
            } else {
                it2.lin_class.setBackgroundResource(2131230941);
                it2.txtv_class_title.setTextColor(this.context.getResources().getColor(2131099690));
                it2.txtv_class_text.setTextColor(this.context.getResources().getColor(2131100035));
            }
        }
        return result;
    }

    /**
     * Swaps the icon on the input_switch row according to ShowInfo.
     */
    public final void updateShowInfoIcon(PublicItems items) {
        if (items.ShowInfo) {
            items.img_show.setImageResource(2131231921);
        } else {
            items.img_show.setImageResource(2131231920);
        }
    }

    /**
     * Acts only on the job_type item. It notifies the host and retitles the address row, using one
     * string for code "104" and another for every other code.
     */
    public final void onJobTypeSelected(PublicItems items) {
        if (items.field_name.equals("job_type")) {
            host.onItemChanged(items);
            if (this.addressTitleView != null) {
                if (items.value.equals("104")) {
                    this.addressTitleView.setText(this.context.getString(2131820579));
                } else {
                    this.addressTitleView.setText(this.context.getString(2131820583));
                }
            }
        }
    }

    /**
     * Switches postStore between id-card and tax-document verification. Passing "tax_id_number"
     * shows the id photo and health-insurance rows, hides the tax row and store dialog, and
     * relabels the top link. Anything else shows the tax row and store dialog, hides the id photo
     * and health rows, and relabels the link. The host must be a PostStoreHost.
     */
    public final void showPhotoSection(String str) {
        PublicItems rowCard = new PublicItems();
        PublicItems rowTax = new PublicItems();
        PublicItems rowStore = new PublicItems();
        PublicItems rowTop = new PublicItems();
        PublicItems rowHealth = new PublicItems();
        // The last item with each field name wins, and missing items stay blank PublicItems.
        for (PublicItems it2 : this.items) {
            if (it2.field_name.equals("idPhoto")) {
                rowCard = it2;
            } else if (it2.field_name.equals("tax_id_number")) {
                rowTax = it2;
            } else if (it2.field_name.equals("storePhoto")) {
                rowStore = it2;
            } else if (it2.field_name.equals("textRight")) {
                rowTop = it2;
            } else if (it2.field_name.equals("labor_health_insurance")) {
                rowHealth = it2;
            }
        }
        if (str.equals("tax_id_number")) {
            rowCard.lin_text.setVisibility(View.VISIBLE);
            rowCard.lin_dialog.setVisibility(View.VISIBLE);
            rowTax.lin_text.setVisibility(View.GONE);
            rowTax.lin_ouside_text.setVisibility(View.GONE);
            rowTax.lin_input.setVisibility(View.GONE);
            rowStore.lin_dialog.setVisibility(View.GONE);

            rowHealth.lin_text.setVisibility(View.VISIBLE);
            rowHealth.groupTop.setVisibility(View.VISIBLE);

            rowTop.txtv_title_action.setText("查看身分證上傳範例");
            if (rowCard.store_path != null && !rowCard.store_path.equals("")) {
                rowCard.lin_photo_icon.setVisibility(View.GONE);
                rowCard.lin_photo_main.setVisibility(View.VISIBLE);
            } else {
                rowCard.lin_photo_icon.setVisibility(View.VISIBLE);
                rowCard.lin_photo_main.setVisibility(View.GONE);
            }
        } else {
            rowCard.lin_text.setVisibility(View.GONE);
            rowCard.lin_dialog.setVisibility(View.GONE);
            rowTax.lin_text.setVisibility(View.VISIBLE);
            rowTax.lin_ouside_text.setVisibility(View.VISIBLE);
            rowStore.lin_dialog.setVisibility(View.VISIBLE);

            rowTop.txtv_title_action.setText("查看統編文件上傳範例");

            rowHealth.lin_text.setVisibility(View.GONE);
            rowHealth.groupTop.setVisibility(View.GONE);

            if (rowStore.store_path != null && !rowStore.store_path.equals("")) {
                rowStore.lin_photo_icon.setVisibility(View.GONE);
                rowStore.lin_photo_main.setVisibility(View.VISIBLE);
            } else {
                rowStore.lin_photo_icon.setVisibility(View.VISIBLE);
                rowStore.lin_photo_main.setVisibility(View.GONE);
            }
        }
        ((PostStoreHost) this.host).enableSubmitButton();
    }

    /**
     * Toggles tag str in a comma-separated value, where str2 is "," + str. A present tag is
     * removed as ",tag" if that occurs, else as the bare tag: "6,7" minus 7 gives "6", and minus 6
     * gives ",7". A missing tag is appended as ",tag", or set alone when value is empty. Matching
     * is by substring. The button's background follows the new state.
     */
    public final void toggleTagButton(PublicItems items, Button button, String str, String str2) {
        if (items.value.contains(str)) {
            if (items.value.contains(str2)) {
                items.value = items.value.replace(str2, "");
            } else {
                items.value = items.value.replace(str, "");
            }
            button.setBackgroundResource(2131230929);
        } else {
            if (items.value.length() >= 1) {
                items.value = items.value + str2;
            } else {
                items.value = str;
            }
            button.setBackgroundResource(2131230949);
        }
    }

    /**
     * Photo block for storePhoto or idPhoto. It sets per-field labels in postStore and an audit
     * message from PublicActivity.auditStatus. It stores the frame and image views on the item,
     * loads existing photos and, in read-only forms, hides empty frames.
     */
    public final void buildStorePhotoItem(PublicItems items) {
        currentView = inflater.inflate(2131493092, null);
        TextView txtTop = currentView.findViewById(2131299391);
        ImageView img_warn = currentView.findViewById(2131297267);
        TextView txtTips = currentView.findViewById(2131299335);
        TextView txtvPhotoBottom = currentView.findViewById(2131299393);
        items.txtv_error = currentView.findViewById(2131299411);
        items.lin_dialog = currentView.findViewById(2131297710);

        items.txtv_photo_icon = txtTips;
        if (mode.equals("postStore")) {
            if (items.field_name.equals("idPhoto")) {
                items.lin_dialog.setVisibility(View.GONE);
                img_warn.setImageResource(2131231173);
                txtTips.setText("上傳身分證正面照");
            } else {
                img_warn.setImageResource(2131231185);
                txtTips.setText("上傳發票章/統編文件");
            }
        }
        // For status "3", characters 23 to 27 of the message become a coloured, underlined link to
        // the feedback page. The resource string must be at least 27 characters long or setSpan
        // throws. LinkMovementMethod makes the span respond to taps.
        if (PublicActivity.auditStatus.equals("1")) {
            txtTop.setText(activity.getString(2131821723));
        } else if (PublicActivity.auditStatus.equals("2")) {
            txtTop.setText(activity.getString(2131821720));
        } else if (PublicActivity.auditStatus.equals("3")) {
            SpannableString ss = new SpannableString(activity.getString(2131821722));
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131099754)), 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(this.clickableSpan, 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtTop.setText(ss);
            txtTop.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (PublicActivity.auditStatus.equals("4")) {
            txtTop.setText(activity.getString(2131821721));
        }
        items.fra_store = currentView.findViewById(2131296988);
        items.fra_store.setOnClickListener(createRowClickListener(items));
        items.img_store_icon = currentView.findViewById(2131297299);
        items.img_store_photo = currentView.findViewById(2131297300);

        items.fra_bcard = currentView.findViewById(2131296982);
        items.fra_bcard.setOnClickListener(createRowClickListener(items));
        items.img_bcard_icon = currentView.findViewById(2131297225);
        items.img_bcard_photo = currentView.findViewById(2131297227);

        items.lin_photo = currentView.findViewById(2131297773);

        items.lin_photo_main = currentView.findViewById(2131297775);
        items.img_photo = currentView.findViewById(2131297265);
        items.lin_photo_icon = currentView.findViewById(2131297774);
        items.img_photo_main_icon = currentView.findViewById(2131297268);
        items.lin_photo.setOnClickListener(createRowClickListener(items));
        // An existing store photo swaps the upload icon for the preview. A read-only form with no
        // photo hides the frame and its label.
        if (items.field_name.equals("storePhoto")) {
            if (items.store_path != null && !items.store_path.equals("")) {
                items.img_store_icon.setImageResource(2131231599);
                items.lin_photo_icon.setVisibility(View.GONE);
                items.lin_photo_main.setVisibility(View.VISIBLE);
                try {
                    ImageLoader.Companion.loadWithPlaceholder(activity, items.store_path, 4, items.img_photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (readOnly) {
                items.fra_store.setVisibility(View.GONE);
                currentView.findViewById(2131299390).setVisibility(View.GONE);
            }
        } else if (items.field_name.equals("idPhoto")) {
            // idPhoto uses photo_path the same way, and loads only while the activity is not
            // finishing.
            if (items.photo_path != null && !items.photo_path.equals("")) {
                items.img_store_icon.setImageResource(2131231599);
                items.lin_photo_icon.setVisibility(View.GONE);
                items.lin_photo_main.setVisibility(View.VISIBLE);
                try {
                    if (!activity.isFinishing()) {
                        ImageLoader2.with(activity).load(items.photo_path)
                                .apply(GlideOptionsHolder.Companion.getInstance().idPhotoOptions(activity, items.img_store_photo.getWidth(), items.img_store_photo.getHeight()))
                                .into(items.img_photo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (readOnly) {
                items.fra_store.setVisibility(View.GONE);
                currentView.findViewById(2131299390).setVisibility(View.GONE);
            }
        }
        // bcard_path must be non-null. When it is empty, read-only forms hide the card frame and
        // its label.
        if (!items.bcard_path.equals("")) {
            items.img_bcard_icon.setImageResource(2131231599);
            try {
                if (!activity.isFinishing()) {
                    ImageLoader2.with(activity).load(items.bcard_path)
                            .apply(GlideOptionsHolder.Companion.getInstance().businessCardOptions(activity, items.img_bcard_photo.getWidth(), items.img_bcard_photo.getHeight()))
                            .into(items.img_bcard_photo);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (readOnly) {
            items.fra_bcard.setVisibility(View.GONE);
            currentView.findViewById(2131299205).setVisibility(View.GONE);
        }
        addToContainer(currentView);
    }

    /**
     * Four fixed boxes with values "1" to "4". A box starts checked when value contains its digit,
     * so "1,3" checks the first and third. collectCheckedValues then applies the styles; its
     * result is dropped, leaving value as it came.
     */
    public final void buildCheckboxItem(PublicItems items) {
        currentView = inflater.inflate(2131493072, null);
        items.txtv_text_error = currentView.findViewById(2131299411);
        items.lin_error = currentView.findViewById(2131297711);
        CheckBoxItem item0 = new CheckBoxItem();
        ArrayList<CheckBoxItem> arrayList = new ArrayList<>();
        item0.lin_class = currentView.findViewById(2131297697);
        // The index given to the listener is the box's position in arrayList, which the listener
        // flips.
        item0.lin_class.setOnClickListener(createCheckboxListener(items, 0));
        item0.value = "1";
        if (items.value.contains("1")) {
            item0.status = true;
        }
        item0.txtv_class_title = currentView.findViewById(2131299221);
        item0.txtv_class_text = currentView.findViewById(2131299220);
        arrayList.add(item0);

        CheckBoxItem item1 = new CheckBoxItem();
        item1.lin_class = currentView.findViewById(2131297698);
        item1.lin_class.setOnClickListener(createCheckboxListener(items, 1));
        item1.value = "2";
        if (items.value.contains("2")) {
            item1.status = true;
        }
        item1.txtv_class_title = currentView.findViewById(2131299223);
        item1.txtv_class_text = currentView.findViewById(2131299222);
        arrayList.add(item1);

        CheckBoxItem item2 = new CheckBoxItem();
        item2.lin_class = currentView.findViewById(2131297699);
        item2.lin_class.setOnClickListener(createCheckboxListener(items, 2));
        item2.value = "3";
        if (items.value.contains("3")) {
            item2.status = true;
        }
        item2.txtv_class_title = currentView.findViewById(2131299225);
        item2.txtv_class_text = currentView.findViewById(2131299224);
        arrayList.add(item2);

        CheckBoxItem item3 = new CheckBoxItem();
        item3.lin_class = currentView.findViewById(2131297700);
        item3.lin_class.setOnClickListener(createCheckboxListener(items, 3));
        item3.value = "4";
        if (items.value.contains("4")) {
            item3.status = true;
        }
        item3.txtv_class_title = currentView.findViewById(2131299227);
        item3.txtv_class_text = currentView.findViewById(2131299226);
        arrayList.add(item3);

        items.arrayList = arrayList;
        collectCheckedValues(items);

        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Tag buttons for codes "6" and "7". tags_mission hides the first button (GONE) and keeps the
     * third's space (INVISIBLE); the third button gets no listener here. value is split on commas
     * and empty parts are skipped, so a leading comma left by toggleTagButton does no harm.
     */
    public final void buildTagsMissionItem(PublicItems items) {
        currentView = inflater.inflate(2131493093, null);
        items.btn_tags_1 = currentView.findViewById(2131296587);
        items.btn_tags_2 = currentView.findViewById(2131296588);
        items.btn_tags_3 = currentView.findViewById(2131296589);
        items.btn_tags_1.setOnClickListener(createRowClickListener(items));
        items.btn_tags_2.setOnClickListener(createRowClickListener(items));

        if (items.type.equals("tags_mission")) {
            items.btn_tags_1.setVisibility(View.GONE);
            items.btn_tags_3.setVisibility(View.INVISIBLE);
        }

        if (items.value != null && !items.value.equals("")) {
            String[] tmpStringArray = items.value.split(",");
            for (String currTagValue : tmpStringArray) {
                if (currTagValue != null && !currTagValue.equals("")) {
                    if (currTagValue.equals("6")) {
                        items.btn_tags_1.setBackgroundResource(2131230949);
                    } else if (currTagValue.equals("7")) {
                        items.btn_tags_2.setBackgroundResource(2131230949);
                    }
                }
            }
        }
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    public final boolean isIdPhotoVerified() {
        return hasVerifiedIdPhoto();
    }

    /**
     * Payment tags for codes "1" to "3". The row listener maps these buttons to "1" to "3" only
     * when field_name is payment_method, and to "6" to "8" otherwise. This row must carry that
     * field name for taps to round-trip.
     */
    public final void buildPaymentTagsItem(PublicItems items) {
        currentView = inflater.inflate(2131493093, null);
        items.btn_tags_1 = currentView.findViewById(2131296587);
        items.btn_tags_2 = currentView.findViewById(2131296588);
        items.btn_tags_3 = currentView.findViewById(2131296589);
        items.btn_tags_1.setVisibility(View.VISIBLE);
        items.btn_tags_1.setText(context.getText(2131820578));
        items.btn_tags_2.setVisibility(View.VISIBLE);
        items.btn_tags_2.setText(context.getText(2131820594));
        items.btn_tags_3.setVisibility(View.VISIBLE);
        items.btn_tags_3.setText(context.getText(2131820584));
        items.btn_tags_1.setOnClickListener(createRowClickListener(items));
        items.btn_tags_2.setOnClickListener(createRowClickListener(items));
        items.btn_tags_3.setOnClickListener(createRowClickListener(items));

        if (items.value != null && !items.value.equals("")) {
            String[] tmpStringArray = items.value.split(",");
            for (String currTagValue : tmpStringArray) {
                if (currTagValue != null && !currTagValue.equals("")) {
                    if (currTagValue.equals("1")) {
                        items.btn_tags_1.setBackgroundResource(2131230949);
                    } else if (currTagValue.equals("2")) {
                        items.btn_tags_2.setBackgroundResource(2131230949);
                    } else if (currTagValue.equals("3")) {
                        items.btn_tags_3.setBackgroundResource(2131230949);
                    }
                }
            }
        }
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Read-only detail line with an icon; nothing is added when text is empty. booking_address
     * rows also open the map screen through host.startActivityForItem with this item.
     */
    public final void buildReviewItem(PublicItems items) {
        currentView = inflater.inflate(2131493089, null);
        if (items.text != null && !items.text.equals("")) {
            LinearLayout lin_booking_data = currentView.findViewById(2131297795);
            ImageView img_icon = currentView.findViewById(2131297280);
            ImageView img_more = currentView.findViewById(2131297222);
            ((TextView) currentView.findViewById(2131299362)).setText(items.text);
            img_icon.setImageResource(items.icon);
            if (items.field_name.equals("booking_address")) {
                img_more.setVisibility(View.VISIBLE);
                lin_booking_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity.getPageContext(), GoogleMap_gps.class);
                        host.startActivityForItem(intent, items);
                    }
                });
            }
            addToContainer(currentView);
            currentView.findViewById(2131297751).measure(0, 0);
            int height = currentView.findViewById(2131297751).getMeasuredHeight();
            items.viewHeight = this.heightOffset += height;
        }
    }

    /**
     * General row for display, menu, picker and text-input types. It wires the row tap when
     * canEdit is set and styles the text by editability. It applies field-specific rules (mobile
     * status, GPS, grade, location, contact links) and, for input types, prepares the editor that
     * createRowClickListener swaps in.
     */
    public final void buildGenericItem(PublicItems items) {
        // textRight has its content in the title row's action link, so no body row is built.
        if (items.field_name.equals("textRight")) {
            return;
        }
        currentView = inflater.inflate(2131493094, null);
        items.txtv_text = currentView.findViewById(2131299410);
        items.item_title = currentView.findViewById(2131297377);
        items.lin_text = currentView.findViewById(2131297843);
        items.lin_main = currentView.findViewById(2131297751);
        if (items.canEdit) {
            items.lin_text.setOnClickListener(createRowClickListener(items));
        }

        items.txtv_text_error = currentView.findViewById(2131299411);
        items.lin_error = currentView.findViewById(2131297711);

        if (!items.needLine) {
            currentView.findViewById(2131299510).setVisibility(View.GONE);
        }
        // Records the job type for later title and example lookups.
        if (items.field_name.equals("job_type")) {
            jobType = items.value;
        }
        // Non-editable rows use the hint colour, except id_number, which keeps the normal colour
        // and shows a tip on tap. An empty contact_name shows a placeholder name. text must be
        // non-null.
        if (!items.canEdit) {
            if (items.field_name.equals("id_number")) {
                items.txtv_text.setTextColor(context.getResources().getColor(2131099690));
                items.lin_text.setOnClickListener(createIdNumberListener(items));
            } else {
                items.txtv_text.setTextColor(context.getResources().getColor(2131099863));
            }
            if (items.text.equals("")) {
                if (items.field_name.equals("contact_name")) {
                    items.txtv_text.setText("O 先生 / 小姐");
                }
            } else {
                items.txtv_text.setText(items.text);
            }
        } else if (!items.text.equals("")) {
            // Editable rows show text in the normal colour, or the hint when text is empty; with
            // both empty the view is left as inflated.
            items.txtv_text.setText(items.text);
            items.txtv_text.setTextColor(context.getResources().getColor(2131099690));
        } else if (!items.hint.equals("")) {
            items.txtv_text.setHint(items.hint);
            items.txtv_text.setTextColor(context.getResources().getColor(2131099863));
        }
        // In read-only forms grade shows only when the school_status row's text equals the
        // in-school label. A missing school_status row or null title view throws; the catch prints
        // it and grade stays visible.
        if (this.readOnly && items.field_name.equals("grade")) {
            try {
                PublicItems sub_items = null;
                for (PublicItems publicItems : this.items) {
                    if (publicItems.field_name.equals("school_status")) {
                        sub_items = publicItems;
                        break;
                    }
                }
                if (sub_items.text.equals("就學中")) {
                    items.lin_ouside_text.setVisibility(View.VISIBLE);
                    items.lin_text.setVisibility(View.VISIBLE);
                } else {
                    items.lin_ouside_text.setVisibility(View.GONE);
                    items.lin_text.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // In postMission the location rows follow the radioValue captured from the radio_location
        // row.
        if ((items.field_name.equals("job_area") || items.field_name.equals("job_address")) && this.mode.equals("postMission")) {
            if (this.radioValue.equals("1")) {
                items.lin_main.setVisibility(View.VISIBLE);
            } else {
                items.lin_main.setVisibility(View.GONE);
            }
        }
        TextView txtv_status = currentView.findViewById(2131299432);
        // The mobile row shows its verification state from the activity's field setting: "2" reads
        // as verified, any other value as not verified.
        if (items.field_name.equals("mobile")) {
            txtv_status.setVisibility(View.VISIBLE);
            if (activity.getFieldSetting("mobile", "verify_status").equals("2")) {
                txtv_status.setText("已驗證");
                txtv_status.setTextColor(ContextCompat.getColor(context, 2131099754));
            } else {
                txtv_status.setText("未驗證");
                txtv_status.setTextColor(ContextCompat.getColor(context, 2131099844));
            }
        }
        // The GPS button appears when requested and the form is editable. Its tap reaches
        // GpsLocator through the row listener.
        if (items.showGps && !readOnly) {
            items.imgbtn_gps = currentView.findViewById(2131297318);
            items.imgbtn_gps.setVisibility(View.VISIBLE);
            items.imgbtn_gps.setOnClickListener(createRowClickListener(items));
            items.progressBar_gps = currentView.findViewById(2131298414);
        }
        // Display-type rows show the arrow only when the form is editable and, in profile_edit,
        // when the host allows mobile edits.
        if (items.type.equals("view") || items.type.equals("menu") || items.type.equals("autoText")) {
            ImageView img_more2 = currentView.findViewById(2131297222);
            if (readOnly) {
                img_more2.setVisibility(View.INVISIBLE);
            } else if (mode.equals("profile_edit") && !((HostView) host).isMobileEditAllowed()) {
                img_more2.setVisibility(View.INVISIBLE);
            } else {
                img_more2.setVisibility(View.VISIBLE);
            }
        } else if (items.type.contains("input")) {
            // input_switch adds a switch row. Tapping the row or its icon flips ShowInfo and swaps
            // the icon.
            if (items.type.equals("input_switch")) {
                LinearLayout lin_switch = currentView.findViewById(2131297828);
                lin_switch.setVisibility(View.VISIBLE);
                items.item_title.setVisibility(View.VISIBLE);
                items.item_title.setText(items.title);
                lin_switch.setOnClickListener(createShowInfoListener(items));
                items.img_show = currentView.findViewById(2131297295);
                items.img_show.setOnClickListener(createShowInfoListener(items));
                updateShowInfoIcon(items);
            }
            // input_count shows a counter that createTextWatcher updates as length/max.
            if (items.type.equals("input_count")) {
                LinearLayout lin_input_count = currentView.findViewById(2131297706);
                lin_input_count.setVisibility(View.VISIBLE);

                items.txtv_count = currentView.findViewById(2131299243);
            }
            if (items.type.equals("input_contact")) {
                items.item_title.setPadding(DensityUtils.dpToPx(this.context, 8.0f), DensityUtils.dpToPx(this.context, 4.0f), DensityUtils.dpToPx(this.context, 8.0f), DensityUtils.dpToPx(this.context, 8.0f));
                items.item_title.setVisibility(View.VISIBLE);
                items.item_title.setText(items.title);
            }
            // This clear button's id reaches the last branch of the row listener, which empties
            // the editor; the text watcher then clears value as well.
            ImageButton img_del2 = currentView.findViewById(2131297317);
            img_del2.setOnClickListener(createRowClickListener(items));
            items.lin_input = currentView.findViewById(2131297733);
            // The row listener later hides the display row and shows this editor's row in its
            // place.
            items.edit_input = currentView.findViewById(2131296904);
            items.edit_input.setText(items.text);
            items.edit_input.setHint(items.hint);
            items.edit_input.setHintTextColor(activity.getResources().getColor(2131099863));
            if (items.maxLine == 1) {
                items.edit_input.setMaxLines(1);
                items.edit_input.setSingleLine(true);
            } else {
                items.edit_input.setMaxLines(items.maxLine);
                items.edit_input.setSingleLine(false);
            }
            if (items.edit_maxLength > 0) {
                try {
                    InputFilter[] filterArray = {new InputFilter.LengthFilter(items.edit_maxLength)};
                    items.edit_input.setFilters(filterArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (items.edit_input_type != null) {
                if (items.edit_input_type.equals("num")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (items.edit_input_type.equals("email")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (items.edit_input_type.equals("password")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
            // Focus shows or hides the keyboard. Text changes are mirrored into text and value and
            // reported to the host.
            items.edit_input.setOnFocusChangeListener(createFocusListener(items));
            items.edit_input.addTextChangedListener(createTextWatcher(items));
        }
        // Long job content and tags are cut to maxLine lines with a trailing ellipsis.
        if (items.field_name.equals("job_content") || items.field_name.equals("job_tags")) {
            items.txtv_text.setMaxLines(items.maxLine);
            items.txtv_text.setEllipsize(TextUtils.TruncateAt.END);
        }
        // In profile mode with userMode "2", email and mobile rows show the raw value in a second
        // text view. They become mail and dial actions that also post a contact_method_click
        // event.
        if (mode.equals("profile") && AppPreferences.Companion.getLazyInstance().getUserMode().equals("2")) {
            if (items.field_name.equals("email")) {
                TextView txtv_booking_data2 = currentView.findViewById(2131299413);
                txtv_booking_data2.setVisibility(View.VISIBLE);
                txtv_booking_data2.setText(items.value);
                items.txtv_text.setVisibility(View.GONE);
                items.lin_text.setOnClickListener(createContactEmailListener(items.value));
            } else if (items.field_name.equals("mobile")) {
                TextView txtv_booking_data3 = currentView.findViewById(2131299413);
                txtv_booking_data3.setVisibility(View.VISIBLE);
                items.txtv_text.setVisibility(View.GONE);
                txtv_booking_data3.setText(items.value);
                items.lin_text.setOnClickListener(createDialListener(items.value));
            }
        }
        addToContainer(currentView);
        items.lin_main.measure(0, 0);
        int height = items.lin_main.getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Worker summary card with the name and photo from cardJsonObject and an info button wired to
     * the row listener. Its height is not added to heightOffset.
     */
    public final void buildUserProfileItem(PublicItems items) {
        currentView = inflater.inflate(2131493070, null);

        ImageView img_user_profile = currentView.findViewById(2131297233);
        TextView txtv_worker_profile_name = currentView.findViewById(2131299216);
        Button btn_worker_profile_info = currentView.findViewById(2131296511);
        txtv_worker_profile_name.setText(items.cardJsonObject.optString("worker_name"));
        btn_worker_profile_info.setOnClickListener(createRowClickListener(items));

        if (!activity.isFinishing()) {
            ImageLoader2.with(activity).load(items.cardJsonObject.optString("worker_photo"))
                    .apply(GlideOptionsHolder.Companion.getInstance().photoOptions(activity, 350, 350))
                    .into(img_user_profile);
        }

        addToContainer(currentView);
    }

    /**
     * Field names of the entries whose value is not blank, in order. A null or empty input gives
     * an empty list.
     */
    public final List<String> collectWorkPeriodFieldNames(ArrayList<PublicItems> list) {
        boolean hasItems = list != null && list.size() > 0;
        List<String> fieldNames = new ArrayList<>();
        if (hasItems) {
            for (PublicItems item : list) {
                if (AppUtils2.isNotBlank(item.value)) {
                    fieldNames.add(item.field_name);
                }
            }
        }
        return fieldNames;
    }

    /**
     * Opens the time picker for a DateTime row. A stored "HH:mm" supplies the start time,
     * otherwise 08:00; a value without a colon or with non-numbers throws from parseInt here. The
     * minute is passed divided by ten, so 30 becomes 3.
     */
    public final void showStartTimePicker(PublicItems items) {
        int defaultHour;
        int defaultMin;
        if (items.value_time != null && !items.value_time.equals("")) {
            String[] timestamp = items.value_time.split(":");
            defaultHour = Integer.parseInt(timestamp[0]);
            defaultMin = Integer.parseInt(timestamp[1]);
        } else {
            defaultMin = 0;
            defaultHour = 8;
        }
        DialogHelper.showTimePicker((Activity) context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                String outputHour;
                String outputMinute;
                // Minutes up to 5 are treated as tens: 3 becomes "30" and 0 becomes "00". Larger
                // minutes are kept and zero-padded. Hours are zero-padded too, so 9 gives "09".
                if (selectedMinute > 5) {
                    outputHour = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                    outputMinute = selectedMinute < 10 ? "0" + selectedMinute : "" + selectedMinute;
                } else {
                    outputHour = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                    int minute = selectedMinute * 10;
                    outputMinute = minute < 10 ? "0" + minute : "" + minute;
                }

                items.value_time = outputHour + ":" + outputMinute;
                items.text_time = outputHour + ":" + outputMinute;
                items.txtv_time.setText(items.text_time);
                items.txtv_time.setTextColor(ContextCompat.getColor(context, 2131099690));
                // Invite forms also ask the ActivityView host to refresh.
                if (mode.equals("invite")) {
                    ((ActivityView) host).refresh();
                }
            }
        }, defaultHour, defaultMin / 10);
    }

    /**
     * Shared watcher for generic input and question rows. After each change it mirrors the text
     * into text and value and updates the input_count counter. It enables submit for postStore,
     * refreshes invite forms, then calls onItemChanged.
     */
    public final TextWatcher createTextWatcher(PublicItems items) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                items.text = s.toString();
                items.value = s.toString();
                if (items.type.equals("input_count")) {
                    // The counter reads length/max, for example "20/20". Reaching the maximum
                    // shows a toast naming the limit and switches the counter to the warning
                    // colour.
                    items.txtv_count.setText(s.length() + "/" + items.edit_maxLength);
                    if (s.length() >= items.edit_maxLength) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "最多只能" + items.edit_maxLength + "字");
                        items.txtv_count.setTextColor(activity.getResources().getColor(2131100063));
                    } else {
                        items.txtv_count.setTextColor(activity.getResources().getColor(2131099856));
                    }
                }
                if (mode.equals("postStore")) {
                    ((PostStoreHost) host).enableSubmitButton();
                }
                if (mode.equals("invite")) {
                    ((ActivityView) host).refresh();
                }
                host.onItemChanged(items);
            }
        };
    }

    /**
     * Work-time edits matter only to postpart salary tips, which refresh once both the start and
     * the end of the slot are set.
     */
    public final void onWorkTimeChanged(WorkTimeItem workTimeItem) {
        if (!mode.equals("postpart")) {
            return;
        }
        String startTime = workTimeItem.range_one_value;
        String endTime = workTimeItem.range_two_value;
        if (AppUtils2.isNotBlank(startTime) && AppUtils2.isNotBlank(endTime)) {
            refreshSalaryTips();
        }
    }

    /**
     * Time picker for one half ("one" or "two") of a work-time slot. A stored "HH:mm" prefills it,
     * and parts that fail to parse fall back to 0 through the caught exception. The chosen time is
     * written to that half's value and text, and its label takes the normal colour.
     */
    public final void pickWorkTime(WorkTimeItem it, String pos) {
        int defaultMin = 0;
        int defaultHour = 0;
        try {
            String[] timestamp;
            if (pos.equals("one") && !it.range_one_value.equals("")) {
                timestamp = it.range_one_value.split(":");
            } else if (pos.equals("two") && !it.range_two_value.equals("")) {
                timestamp = it.range_two_value.split(":");
            } else {
                timestamp = null;
            }
            defaultHour = timestamp != null && timestamp.length > 0 && AppUtils2.isNotBlank(timestamp[0]) ? Integer.parseInt(timestamp[0]) : 0;
            if (timestamp != null && timestamp.length > 1 && AppUtils2.isNotBlank(timestamp[1])) {
                defaultMin = Integer.parseInt(timestamp[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogHelper.showTimePicker((Activity) this.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                String selectedHourStr = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                String selectedMinuteStr;
                // Same minute rule as showStartTimePicker: 5 or less counts as tens, so 4 is
                // stored as "40".
                if (selectedMinute > 5) {
                    selectedMinuteStr = selectedMinute < 10 ? "0" + selectedMinute : "" + selectedMinute;
                } else {
                    int minute = selectedMinute * 10;
                    selectedMinuteStr = minute < 10 ? "0" + minute : "" + minute;
                }
                if (pos.equals("one")) {
                    it.range_one_value = selectedHourStr + ":" + selectedMinuteStr;
                    it.range_one_text = selectedHourStr + ":" + selectedMinuteStr;
                    it.txtv_range_one.setText(it.range_one_text);
                    it.txtv_range_one.setTextColor(ContextCompat.getColor(context, 2131099690));
                    it.img_range_one_clear.setVisibility(View.GONE);
                } else if (pos.equals("two")) {
                    it.range_two_value = selectedHourStr + ":" + selectedMinuteStr;
                    it.range_two_text = selectedHourStr + ":" + selectedMinuteStr;
                    it.txtv_range_two.setText(it.range_two_text);
                    it.txtv_range_two.setTextColor(ContextCompat.getColor(context, 2131099690));
                    it.img_range_two_clear.setVisibility(View.GONE);
                }

                // Lets postpart forms refresh the salary tip with the new slot.
                onWorkTimeChanged(it);
            }
        }, defaultHour, defaultMin / 10);
    }

    /**
     * Two-digit zero-padded form, so 5 gives "05"; larger numbers keep their digits.
     */
    public final String formatTwoDigits(int number) {
        return String.format(Locale.getDefault(), "%02d", Integer.valueOf(number));
    }

    /**
     * Tips line under a row. Location rows follow radioValue; other tips show.
     */
    public final void buildTipsItem(PublicItems items) {
        currentView = inflater.inflate(2131493095, null);
        items.lin_tips = currentView.findViewById(2131297846);
        items.txtv_tips = currentView.findViewById(2131299419);
        items.txtv_tips.setText(items.tip_message);
        if (items.field_name.equals("job_area") || items.field_name.equals("job_address")) {
            if (radioValue.equals("1")) {
                items.lin_tips.setVisibility(View.VISIBLE);
            } else {
                items.lin_tips.setVisibility(View.GONE);
            }
        } else {
            items.lin_tips.setVisibility(View.VISIBLE);
        }
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Opens the date picker for date-like rows. The prefill comes from the half tapped
     * (onClickId), from the end value for range_one rows, or from value otherwise, split on "-".
     * Parts that fail keep the defaults: today's date, and 1995 as the year for birth. afterStart
     * is the day after range_one_value, or now when it is blank or unparsable.
     */
    public final void pickDate(PublicItems it, int viewId) {
        int currentYear = currentDatePart("year");
        int month = currentDatePart("month");
        int day = currentDatePart("day");
        int year = it.field_name.equals("birth") ? 1995 : currentYear;
        String[] array;
        int onClickId = it.onClickId;
        if (onClickId == 2131297783) {
            array = it.range_one_value.split("-");
        } else if (onClickId == 2131297784) {
            array = it.range_two_value.split("-");
        } else if (it.type.equals("range_one")) {
            array = it.range_two_value.split("-");
        } else {
            array = it.value.split("-");
        }
        try {
            // Year, month and day are parsed in turn, and a failure stops at that part. A value
            // with only a year part sets the year and keeps today's month and day.
            year = Integer.parseInt(array[0], 10);
            month = Integer.parseInt(array[1], 10);
            day = Integer.parseInt(array[2], 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String dateString = it.range_one_value;
            if (AppUtils2.isNotBlank(dateString)) {
                calendar1.setTime(dateFormatYMD.parse(dateString));
                calendar1.add(Calendar.DATE, 1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long afterStart = calendar1.getTimeInMillis();
        // isDuration marks the end-date half of a work_time_type row.
        boolean isDuration = viewId == 2131297784 && it.field_name.equals("work_time_type");
        DialogHelper.showDatePicker((Activity) this.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // selectedMonth is zero-based, so 2 becomes "03" after adding one and padding.
                String monthStr = formatTwoDigits(selectedMonth + 1);
                String dayStr = formatTwoDigits(selectedDay);
                // booking_datetime writes its own date fields and refreshes the invite form. It
                // does not reach host.updateItem, which every other branch calls below.
                if (it.field_name.equals("booking_datetime")) {
                    it.value_date = selectedYear + "-" + monthStr + "-" + dayStr;
                    it.text_date = selectedYear + "/" + monthStr + "/" + dayStr;
                    it.txtv_date.setText(it.text_date);
                    it.txtv_date.setTextColor(ContextCompat.getColor(context, 2131099690));
                    if (mode.equals("invite")) {
                        ((ActivityView) host).refresh();
                    }
                } else {
                    // birth stores value as year-MM-dd and text as year/MM/dd, for example
                    // "<year>-03-05" and "<year>/03/05".
                    if (it.field_name.equals("birth")) {
                        it.value = selectedYear + "-" + monthStr + "-" + dayStr;
                        it.text = selectedYear + "/" + monthStr + "/" + dayStr;
                    } else {
                        int clickedId = it.onClickId;
                        // Start half: sets the start and adjusts the end as described below. When
                        // value is "2" it reports the choice to the host, then refreshes the
                        // period labels.
                        if (clickedId == 2131297783) {
                            it.range_one_value = selectedYear + "-" + monthStr + "-" + dayStr;
                            it.range_one_text = selectedYear + "/" + monthStr + "/" + dayStr;
                            try {
                                Date endDate = dateFormatYMD.parse(it.range_two_value);
                                Calendar.getInstance().setTime(endDate);
                                Date startDate = dateFormatYMD.parse(it.range_one_value);
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.setTime(startDate);
                                // When the new start is on or after the end, the end moves
                                // forward: seven days in postMission, one month otherwise.
                                // Otherwise, in postMission only, a span longer than 604 800
                                // seconds (seven days) is cut back to start plus seven days; e.g. a
                                // start on the 1st with an end on the 20th gives an end on the 8th.
                                // An empty or unparsable end is caught and left as is.
                                if (startDate.compareTo(endDate) >= 0) {
                                    if (mode.equals("postMission")) {
                                        calendar2.add(Calendar.DATE, 7);
                                    } else {
                                        calendar2.add(Calendar.MONTH, 1);
                                    }
                                    it.range_two_value = calendar2.get(Calendar.YEAR) + "-" + formatTwoDigits(calendar2.get(Calendar.MONTH) + 1)
                                            + "-" + formatTwoDigits(calendar2.get(Calendar.DATE));
                                    it.range_two_text = calendar2.get(Calendar.YEAR) + "/" + formatTwoDigits(calendar2.get(Calendar.MONTH) + 1)
                                            + "/" + formatTwoDigits(calendar2.get(Calendar.DATE));
                                } else if (mode.equals("postMission") && (endDate.getTime() - startDate.getTime()) / 1000L > 604800L) {
                                    calendar2.add(Calendar.DATE, 7);
                                    it.range_two_value = calendar2.get(Calendar.YEAR) + "-" + formatTwoDigits(calendar2.get(Calendar.MONTH) + 1)
                                            + "-" + formatTwoDigits(calendar2.get(Calendar.DATE));
                                    it.range_two_text = calendar2.get(Calendar.YEAR) + "/" + formatTwoDigits(calendar2.get(Calendar.MONTH) + 1)
                                            + "/" + formatTwoDigits(calendar2.get(Calendar.DATE));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only value "2" reports choice 1. The host must be a
                            // FormErrorListener.
                            if (it.value.equals("2")) {
                                sendWorkTypeChoice(it, 1);
                            }
                            updateWorkDateTips(it);
                        } else if (clickedId == 2131297784) {
                            // End half: sets the end. For work_time_type, an end on or before the
                            // start pulls the start back to one month before the end, written
                            // without zero padding (month 2, day 5 gives "<year>-2-5"). Value "3"
                            // reports choice 2, and the labels then refresh.
                            it.range_two_value = selectedYear + "-" + monthStr + "-" + dayStr;
                            it.range_two_text = selectedYear + "/" + monthStr + "/" + dayStr;
                            if (it.field_name.equals("work_time_type")) {
                                try {
                                    Date endDate = dateFormatYMD.parse(it.range_two_value);
                                    Calendar calendar3 = Calendar.getInstance();
                                    calendar3.setTime(endDate);
                                    Date startDate = dateFormatYMD.parse(it.range_one_value);
                                    Calendar.getInstance().setTime(startDate);
                                    if (startDate.compareTo(endDate) >= 0) {
                                        calendar3.add(Calendar.MONTH, -1);
                                        it.range_one_value = calendar3.get(Calendar.YEAR) + "-" + (calendar3.get(Calendar.MONTH) + 1) + "-"
                                                + calendar3.get(Calendar.DATE);
                                        it.range_one_text = calendar3.get(Calendar.YEAR) + "/" + (calendar3.get(Calendar.MONTH) + 1) + "/"
                                                + calendar3.get(Calendar.DATE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (it.value.equals("3")) {
                                    sendWorkTypeChoice(it, 2);
                                }
                                updateWorkDateTips(it);
                            }
                        } else if (it.type.equals("range_one")) {
                            // range_one rows store the pick as their end date.
                            it.range_two_value = selectedYear + "-" + monthStr + "-" + dayStr;
                            it.range_two_text = selectedYear + "/" + monthStr + "/" + dayStr;
                        } else {
                            it.value = selectedYear + "-" + monthStr + "-" + dayStr;
                            it.text = selectedYear + "/" + monthStr + "/" + dayStr;
                        }
                    }
                    host.updateItem(it);
                }
            }
        }, year, month, day, afterStart, isDuration, it.field_name, this.mode);
    }

    /**
     * Date and time halves of a booking row. Empty text_date or text_time shows the hint in the
     * hint colour, so both must be non-null. Taps go through the row listener: a booking_datetime
     * field opens its update dialog, and other fields reach pickDate or showStartTimePicker by the
     * half tapped.
     */
    public final void buildDateTimeItem(PublicItems items) {
        currentView = inflater.inflate(2131493073, null);
        items.lin_date = currentView.findViewById(2131297707);
        items.lin_time = currentView.findViewById(2131297844);
        items.txtv_date = currentView.findViewById(2131299245);
        items.txtv_time = currentView.findViewById(2131299415);
        items.lin_date.setOnClickListener(createRowClickListener(items));
        items.lin_time.setOnClickListener(createRowClickListener(items));
        if (items.text_date.equals("")) {
            items.txtv_date.setText(items.date_hint);
            items.txtv_date.setTextColor(context.getResources().getColor(2131099863));
        } else {
            items.txtv_date.setText(items.text_date);
            items.txtv_date.setTextColor(context.getResources().getColor(2131099690));
        }
        if (items.text_time.equals("")) {
            items.txtv_time.setText(items.time_hint);
            items.txtv_time.setTextColor(context.getResources().getColor(2131099863));
        } else {
            items.txtv_time.setText(items.text_time);
            items.txtv_time.setTextColor(context.getResources().getColor(2131099690));
        }
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Applies a work_time menu choice to the extra and end-date views. The extra row shows first;
     * then "1" hides it, "2" hides the end date and separator, and "3" shows them. It needs
     * lin_text set and the extra, end-date and separator views present.
     */
    public final void updateRangeTwoVisibility(PublicItems items) {
        if (items.lin_text != null) {
            items.lin_extra_text.setVisibility(View.VISIBLE);
            if (items.value.equals("1")) {
                items.lin_extra_text.setVisibility(View.GONE);
            } else if (items.value.equals("2")) {
                items.lin_range_two.setVisibility(View.GONE);
                items.txtv_hline.setVisibility(View.GONE);
            } else if (items.value.equals("3")) {
                items.lin_range_two.setVisibility(View.VISIBLE);
                items.txtv_hline.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Three photo slots. The row is added before its views are looked up. Each non-empty photo URL
     * loads into its slot while the activity is not finishing, and a successful load swaps that
     * slot's icon. Frame taps go to createRowClickListener, which maps frame ids to upload slots 1
     * to 3.
     */
    public final void buildUploadPhotos(PublicItems items) {
        addToContainer(currentView = inflater.inflate(2131493097, null));
        FrameLayout fra_upload_1 = currentView.findViewById(2131296987);
        FrameLayout fra_upload_3 = currentView.findViewById(2131296991);
        FrameLayout fra_upload_2 = currentView.findViewById(2131296990);
        items.img_photo_1 = currentView.findViewById(2131297263);
        items.img_photo_2 = currentView.findViewById(2131297308);
        items.img_photo_3 = currentView.findViewById(2131297304);
        items.img_photo_1_icon = currentView.findViewById(2131297262);
        items.img_photo_2_icon = currentView.findViewById(2131297307);
        items.img_photo_3_icon = currentView.findViewById(2131297303);
        items.txtv_error = currentView.findViewById(2131299411);
        if (!items.photo_1.equals("") && !activity.isFinishing()) {
            ImageLoader2.with(activity).load(items.photo_1).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    items.img_photo_1_icon.setImageResource(2131231598);
                    // Returning false lets the loader go on and set the image into the target as
                    // usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed load changes nothing here and leaves error handling to the loader.
                    return false;
                }
            }).apply(GlideOptionsHolder.Companion.getInstance().uploadPhotoOptions(activity, items.img_photo_1_icon.getWidth(), items.img_photo_1_icon.getHeight())).into(items.img_photo_1);
        }
        if (!items.photo_2.equals("") && !activity.isFinishing()) {
            ImageLoader2.with(activity).load(items.photo_2).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    items.img_photo_2_icon.setImageResource(2131231598);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).apply(GlideOptionsHolder.Companion.getInstance().uploadPhotoOptions(activity, items.img_photo_2_icon.getWidth(), items.img_photo_2_icon.getHeight())).into(items.img_photo_2);
        }
        if (!items.photo_3.equals("") && !activity.isFinishing()) {
            ImageLoader2.with(activity).load(items.photo_3).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    items.img_photo_3_icon.setImageResource(2131231598);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).apply(GlideOptionsHolder.Companion.getInstance().uploadPhotoOptions(activity, items.img_photo_3_icon.getWidth(), items.img_photo_3_icon.getHeight())).into(items.img_photo_3);
        }
        fra_upload_1.setOnClickListener(createRowClickListener(items));
        fra_upload_3.setOnClickListener(createRowClickListener(items));
        fra_upload_2.setOnClickListener(createRowClickListener(items));
    }

    /**
     * Reads one part of today's date from the system clock: "year", "month" (1 to 12) or "day".
     * Any other part returns 0. Each call reads the clock again.
     */
    public final int currentDatePart(String part) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (part.equals("year")) {
            return year;
        }
        if (part.equals("month")) {
            return month;
        }
        if (part.equals("day")) {
            return day;
        }
        return 0;
    }

    /**
     * Today as year/month/day without zero padding, so month 3 and day 5 give "<year>/3/5".
     */
    public final String todayString() {
        String year = "" + currentDatePart("year");
        String yearMonth = year + "/" + currentDatePart("month");
        return yearMonth + "/" + currentDatePart("day");
    }

    /**
     * Verification status row for the id card or the selfie. It shows the optional spacing label,
     * colours the status text by value and records the status for the click rules. On tap it
     * either explains why no change is allowed or opens the matching verification screen with the
     * current status.
     */
    public final void buildVerifyItem(PublicItems items) {
        currentView = inflater.inflate(2131493098, null);
        TextView txtv_status = currentView.findViewById(2131296386);
        if (items.needSpace) {
            currentView.findViewById(2131296385).setVisibility(View.VISIBLE);
            txtv_status.setVisibility(View.VISIBLE);
            if (!items.spaceStr.equals("")) {
                txtv_status.setText(items.spaceStr);
            }
        } else {
            currentView.findViewById(2131296385).setVisibility(View.GONE);
            currentView.findViewById(2131296386).setVisibility(View.GONE);
        }
        TextView txtv_title = currentView.findViewById(2131296387);
        TextView txtv_booking_data = currentView.findViewById(2131296384);
        txtv_booking_data.setText(items.text);
        // Values "2" and "3" hide the arrow, matching the states in which the tap handler refuses
        // to open a screen.
        if (items.value.equals("2") || items.value.equals("3")) {
            ((ImageView) currentView.findViewById(2131296383)).setVisibility(View.INVISIBLE);
        }
        if (items.field_name.equals("id_card_audited_status")) {
            idAuditStatus = items.value;
        } else if (items.field_name.equals("face_audited_status")) {
            faceAuditStatus = items.value;
            // The host cast sits inside the try, so a host that is not a HostView only prints the
            // error.
            try {
                ((HostView) this.host).onTypeSelected(idAuditStatus, faceAuditStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (items.value.equals("1") || items.value.equals("2")) {
            txtv_booking_data.setTextColor(ContextCompat.getColor(activity, 2131099844));
        } else if (items.value.equals("3")) {
            txtv_booking_data.setTextColor(ContextCompat.getColor(activity, 2131099754));
        } else if (items.value.equals("4")) {
            txtv_booking_data.setTextColor(ContextCompat.getColor(activity, 2131099677));
        }
        txtv_title.setText(items.title);
        ConstraintLayout cl_verify = currentView.findViewById(2131296382);
        cl_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Id card: "2" and "3" show messages (still under review; already approved)
                // instead of opening IDVerify.
                if (items.field_name.equals("id_card_audited_status")) {
                    if (idAuditStatus.equals("2")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "送審中無法修改");
                    } else if (idAuditStatus.equals("3")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "個人資料已驗證通過，無法更改喔");
                    } else {
                        intent.setClass(activity, IDVerify.class);
                        bundle.putString("auditStatus", items.value);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                } else if (items.field_name.equals("face_audited_status")) {
                    // Selfie: the id-card status is checked first ("1" asks to submit the id card
                    // first, "4" asks to resubmit it), then the selfie's own "2" or "3". Otherwise
                    // SelfieVerify opens.
                    if (idAuditStatus.equals("1")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "請先送審身分證，才能審核自拍照");
                    } else if (idAuditStatus.equals("4")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "身分證送審失敗，請先重新送審");
                    } else if (items.value.equals("2")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "送審中無法修改");
                    } else if (items.value.equals("3")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "自拍照已驗證通過，無法更改喔");
                    } else {
                        intent.setClass(activity, SelfieVerify.class);
                        bundle.putString("auditStatus", items.value);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
            }
        });
        addToContainer(currentView);
    }

    /**
     * Requests a salary tip for postpart forms. It scans items for job area, job type, work-time
     * slots, salary type and salary. With both job fields, a daily salary type and a salary of 3
     * or more characters, the host is asked for the tip; otherwise the salary item's tip views are
     * hidden.
     */
    public void refreshSalaryTips() {
        if (host != null && mode.equals("postpart")) {
            Map<String, String> workTimeBlock = new HashMap<>();
            String salaryTypeValue = "";
            String salaryValue = "";
            String jobArea = "";
            boolean hasJobType = false;
            boolean hasJobArea = false;
            boolean isDailySalary = false;
            boolean hasSalary = false;
            PublicItems itemSalary = null;
            String jobTypeValue = "";
            for (PublicItems it : items) {
                switch (it.field_name) {
                    case "job_area":
                        // A blank job area or job type returns at once, leaving the tip views as
                        // they are, wherever the salary row sits in the list.
                        hasJobArea = AppUtils2.isNotBlank(it.value);
                        if (hasJobArea) {
                            jobArea = it.value;
                            break;
                        }
                        return;
                    case "job_type":
                        hasJobType = AppUtils2.isNotBlank(it.value);
                        if (hasJobType) {
                            jobTypeValue = it.value;
                            break;
                        }
                        return;
                    case "work_time_type":
                        // Slots become 1-based keys; two slots give work_start_time_1,
                        // work_end_time_1, work_start_time_2 and work_end_time_2, blank values
                        // included.
                        if (it.workTimeList != null && it.workTimeList.size() > 0) {
                            int index = 1;
                            for (WorkTimeItem workTimeItem : it.workTimeList) {
                                String startVal = workTimeItem.range_one_value;
                                String endVal = workTimeItem.range_two_value;
                                workTimeBlock.put("work_start_time_" + index, startVal);
                                workTimeBlock.put("work_end_time_" + index, endVal);
                                index++;
                            }
                        }
                        break;
                    case "salary_type":
                        isDailySalary = AppUtils2.isNotBlank(it.value) && it.value.equals(SalaryType.DailySalary.getCode());
                        if (isDailySalary) {
                            salaryTypeValue = it.value;
                        }
                        break;
                    case "salary":
                        // "99" fails the length rule and hides the tip, while "150" passes.
                        // itemSalary is kept either way so its tip can be hidden.
                        hasSalary = AppUtils2.isNotBlank(it.value) && it.value.length() >= 3;
                        if (hasSalary) {
                            salaryValue = it.value;
                        }
                        itemSalary = it;
                        break;
                    default:
                        break;
                }
            }
            if (hasJobType && hasJobArea && isDailySalary && hasSalary) {
                host.requestSalaryTips(itemSalary, jobTypeValue, salaryTypeValue, salaryValue, jobArea, workTimeBlock);
            } else if (itemSalary != null) {
                if (itemSalary.tvSalaryTips != null) {
                    itemSalary.tvSalaryTips.setVisibility(View.GONE);
                }
                if (itemSalary.ivSalaryPrompt != null) {
                    itemSalary.ivSalaryPrompt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens the work-experience editor for result with request code 40. pos is -1 when the tapped
     * view has no tag, and a present tag must be a number.
     */
    public final View.OnClickListener createAddWorkExpListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Row buttons carry their index in the tag; the add button carries none
                Object tag = v.getTag();
                bundle.putInt("pos", tag != null ? Integer.parseInt(tag.toString()) : -1);
                intent.putExtras(bundle);
                intent.setClass(activity.getPageContext(), ProfileWorkExpActivity.class);
                activity.startActivityForResult(intent, 40);
                activity.setPageTransition(2);
            }
        };
    }

    /**
     * Tapping a non-editable id number makes the host show its tip with a contact link.
     */
    public View.OnClickListener createIdNumberListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HostView) host).showTipWithContactLink();
            }
        };
    }

    /**
     * Clears and redraws the work-experience rows. It is a no-op until buildWorkExpItem has set
     * lin_addview.
     */
    public final void rebuildWorkExperienceRows(PublicItems items) {
        if (items.lin_addview != null) {
            items.lin_addview.removeAllViews();
            refreshWorkExperience(items);
        }
    }

    /**
     * Opens the work-period editor for result with request code 41, passing the stored weekday and
     * holiday shift values and the remark. It reacts only to the add button and the row edit
     * button, matched by id.
     */
    public final View.OnClickListener createAddWorkPeriodListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (v.getId() == 2131299044 || v.getId() == 2131297155) {
                    intent.setClass(activity.getPageContext(), ProfileAddWorkPeriodActivity.class);
                    if (items.work_period_list != null && items.work_period_list.size() > 0) {
                        for (PublicItems workItem : items.work_period_list) {
                            String value = workItem.value;
                            if (AppUtils2.isNotBlank(value)) {
                                if (workItem.field_name.equals("work_shift")) {
                                    bundle.putString("weekdayWorkShiftValue", value);
                                } else if (workItem.field_name.equals("holiday_work_shift")) {
                                    bundle.putString("holidayWorkShiftValue", value);
                                }
                            }
                        }
                    }
                    bundle.putString("workShiftDescription", items.workShiftRemark);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 41);
                    activity.setPageTransition(2);
                }
            }
        };
    }

    /**
     * Multi-line work-content editor. Typing updates value only, not text, and does not notify the
     * host. The touch listener keeps scrolling inside the editor, and clearFocus drops any focus
     * the new editor took.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void buildDescriptionEdit(PublicItems items) {
        currentView = inflater.inflate(2131493067, null);
        EditText editTextDesc = currentView.findViewById(2131296901);
        items.editWorkExp = editTextDesc;
        editTextDesc.setHint(items.hint);
        editTextDesc.setText(items.value);
        editTextDesc.clearFocus();
        editTextDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                items.value = s.toString();
            }
        });
        editTextDesc.setOnTouchListener(parentTouchListener);
        addToContainer(currentView);
    }

    /**
     * Same pattern as rebuildWorkExperienceRows, applied to work periods.
     */
    public void refreshWorkPeriodList(PublicItems it) {
        if (it.lin_addview != null) {
            it.lin_addview.removeAllViews();
            buildWorkPeriodList(it);
        }
    }

    /**
     * Divider row; only its height is recorded.
     */
    public final void buildLineDivider(PublicItems items) {
        addToContainer(currentView = inflater.inflate(2131493079, null));
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * The period views must be on the item before buildWorkPeriodList, which reads them.
     */
    public final void buildWorkPeriodItem(PublicItems items) {
        currentView = inflater.inflate(2131493100, null);
        items.tvAddViewButton = currentView.findViewById(2131299044);
        items.lin_addview = currentView.findViewById(2131297965);
        items.linRemark = currentView.findViewById(2131297967);
        items.tvWorkPeriodContent = currentView.findViewById(2131299045);
        buildWorkPeriodList(items);
        addToContainer(currentView);
    }

    /**
     * Adds an empty time slot and redraws while there are fewer than 3; a fourth attempt shows a
     * limit message instead. The id check filters taps from other views.
     */
    public final View.OnClickListener createAddWorkTimeListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == 2131296492) {
                    if (items.workTimeList.size() < 3) {
                        WorkTimeItem it = new WorkTimeItem();
                        items.workTimeList.add(it);
                        refreshWorkTimes(items);
                    } else {
                        ToastHelper.getInstance().showCenteredMessage(activity, "最多只能三個時段");
                    }
                }
            }
        };
    }

    /**
     * Reads a JSON menu from the app's assets through the activity and parses it.
     */
    public final List<DialogMenuItem> loadDialogMenuItems(String filename) {
        return parseMenuItems(activity.readAssetJson(filename));
    }

    /**
     * pos is the slot index captured when the row was drawn.
     */
    public final View.OnClickListener createRemoveWorkTimeListener(PublicItems items, int pos) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.workTimeList.remove(pos);
                refreshWorkTimes(items);
            }
        };
    }

    /**
     * Parses a JSON array into DialogMenuItem objects through Gson, with a TypeToken keeping the
     * list's element type. Malformed JSON gives an empty list. Callers also test the result for
     * null.
     */
    public final List<DialogMenuItem> parseMenuItems(String jsonString) {
        try {
            TypeToken<List<DialogMenuItem>> typeToken = new TypeToken<List<DialogMenuItem>>() {};
            return new Gson().fromJson(jsonString, typeToken.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Period-type row with three radio choices ("1", "2", "3"), the start and end date halves, an
     * explanation toggle and the work-time slots. The saved value checks a button and shows the
     * date area for "2" and "3"; postMission hides choice "1". Choices then update value,
     * visibility and labels.
     */
    public final void buildWorkTimeNew(PublicItems items) {
        currentView = inflater.inflate(2131493086, null);

        LinearLayout lin_work_date_radio = currentView.findViewById(2131297782);

        items.item_addview_radio_work_date_txtv_type_tips = currentView.findViewById(2131297380);
        items.item_addview_radio_work_date_img_icon_tips = currentView.findViewById(2131297378);
        items.txtv_work_time_tips = currentView.findViewById(2131299440);
        items.lin_work_time_tips = currentView.findViewById(2131297860);
        // The slot container sits inside a nested view, and buildWorkTimeList below needs it set.
        workTimeContainer = currentView.findViewById(2131299523).findViewById(2131297669);
        RadioGroup group_top = currentView.findViewById(2131297379);
        RadioButton btn0 = currentView.findViewById(2131298450);
        RadioButton btn1 = currentView.findViewById(2131298448);
        RadioButton btn2 = currentView.findViewById(2131298452);
        if (mode.equals("postMission")) {
            btn0.setVisibility(View.GONE);
        }

        if (!items.value.equals("")) {
            items.item_addview_radio_work_date_txtv_type_tips.setVisibility(View.VISIBLE);
            items.item_addview_radio_work_date_img_icon_tips.setVisibility(View.VISIBLE);
            if (items.value.equals("1")) {
                btn0.setChecked(true);
            } else if (items.value.equals("2")) {
                btn1.setChecked(true);
                lin_work_date_radio.setVisibility(View.VISIBLE);
            } else if (items.value.equals("3")) {
                btn2.setChecked(true);
                lin_work_date_radio.setVisibility(View.VISIBLE);
            }
        }

        currentView.findViewById(2131299509).setVisibility(View.GONE);
        View lin_work_time = currentView.findViewById(2131299508);

        items.lin_range_one = lin_work_time.findViewById(2131297783);
        // Both halves use the row listener, which sends range taps to pickDate by their view ids.
        items.lin_range_one.setOnClickListener(createRowClickListener(items));
        items.lin_range_two = lin_work_time.findViewById(2131297784);
        items.lin_range_two.setOnClickListener(createRowClickListener(items));

        // 開始時間
        items.txtv_range_one = lin_work_time.findViewById(2131299412);
        // 結束時間
        items.txtv_range_two = lin_work_time.findViewById(2131299414);

        // The halves' clear icons are hidden in this row.
        lin_work_time.findViewById(2131297271).setVisibility(View.GONE);
        lin_work_time.findViewById(2131297272).setVisibility(View.GONE);

        items.txtv_range_one.setText(items.range_one_text);
        items.txtv_range_one.setTextColor(ContextCompat.getColor(activity, 2131099690));
        items.txtv_range_two.setText(items.range_two_text);
        items.txtv_range_two.setTextColor(ContextCompat.getColor(activity, 2131099690));

        items.txtv_hline = lin_work_time.findViewById(2131299278);
        refreshWorkTimeVisibility(items);
        // Labels are computed once at build from the stored value and dates.
        updateWorkDateTips(items);

        Button btn_add = currentView.findViewById(2131296492);
        btn_add.setOnClickListener(createAddWorkTimeListener(items));

        // A new choice shows the label row, collapses the explanation and recomputes visibility
        // and labels. It does not notify the host.
        group_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                items.item_addview_radio_work_date_img_icon_tips.setVisibility(View.VISIBLE);
                items.item_addview_radio_work_date_txtv_type_tips.setVisibility(View.VISIBLE);
                items.lin_work_time_tips.setVisibility(View.GONE);
                if (i == 2131298450) {
                    items.value = "1";
                    lin_work_date_radio.setVisibility(View.GONE);
                } else if (i == 2131298448) {
                    items.value = "2";
                    lin_work_date_radio.setVisibility(View.VISIBLE);
                } else if (i == 2131298452) {
                    items.value = "3";
                    lin_work_date_radio.setVisibility(View.VISIBLE);
                }
                refreshWorkTimeVisibility(items);
                updateWorkDateTips(items);
            }
        });

        // The tips icon toggles the explanation block.
        currentView.findViewById(2131297378).setOnClickListener(createWorkDateTipsListener(items));
        buildWorkTimeList(items);
        addToContainer(currentView);
        currentView.findViewById(2131297847).measure(0, 0);
        int height = currentView.findViewById(2131297847).getMeasuredHeight();
        items.viewHeight = heightOffset += height;
    }

    /**
     * Extra row under an item, built from the generic layout. It shows extra_text, adds an arrow
     * for view or menu extra types or, for input-type items, an editor for the extra text. That
     * editor replaces items.edit_input, so later code reaching the item's editor gets this one.
     */
    public final void buildExtraRow(PublicItems items) {
        currentView = inflater.inflate(2131493094, null);
        if (isNotEmpty(items.extra_text)) {
            TextView txtv_text = currentView.findViewById(2131299410);
            items.txtv_text = txtv_text;
            if (!items.extra_text.equals("")) {
                txtv_text.setText(items.extra_text);
                txtv_text.setTextColor(context.getResources().getColor(2131099690));
            } else if (!items.extra_hint.equals("")) {
                txtv_text.setText(items.extra_hint);
                txtv_text.setTextColor(context.getResources().getColor(2131099863));
            }
        }
        if (items.extra_type.equals("view") || items.extra_type.equals("menu")) {
            ((ImageView) currentView.findViewById(2131297222)).setVisibility(View.VISIBLE);
        } else if (items.type.contains("input")) {
            items.lin_extra_input = currentView.findViewById(2131297733);
            items.edit_input = currentView.findViewById(2131296904);
            items.edit_input.setText(items.extra_text);
            items.edit_input.setHint(items.extra_hint);
            if (items.edit_input_type != null) {
                if (items.edit_input_type.equals("num")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (items.edit_input_type.equals("email")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (items.edit_input_type.equals("password")) {
                    items.edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
            items.edit_input.setOnFocusChangeListener(createFocusListener(items));
        }
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Clears and redraws the time slots. It is a no-op before buildWorkTimeNew.
     */
    public final void refreshWorkTimes(PublicItems it) {
        if (workTimeContainer != null) {
            workTimeContainer.removeAllViews();
            buildWorkTimeList(it);
        }
    }

    /**
     * Reports a period choice to the host: id 1 comes from the start-date case and 2 from the
     * end-date case in pickDate. The host must be a FormErrorListener.
     */
    public final void sendWorkTypeChoice(PublicItems items, int id) {
        ((FormErrorListener) host).onItemValueChanged(items, id);
    }

    /**
     * Work-experience block with an add button, enabled while there are fewer than 6 entries, and
     * a list filled by refreshWorkExperience. With no entries the list hides, and the title row
     * shows for editable userMode "1" forms and hides otherwise. The item therefore needs a title
     * row built first.
     */
    public final void buildWorkExpItem(PublicItems items) {
        currentView = inflater.inflate(2131493099, null);
        AppCompatTextView tvAddViewButton = currentView.findViewById(2131299043);
        tvAddViewButton.setText(context.getString(2131821389));
        tvAddViewButton.setVisibility(View.VISIBLE);
        if (items.work_exp_list.size() < 6) {
            tvAddViewButton.setOnClickListener(createAddWorkExpListener(items));
            tvAddViewButton.setBackgroundResource(2131231007);
            tvAddViewButton.setTextColor(ContextCompat.getColor(activity, 2131099690));
        } else {
            tvAddViewButton.setBackgroundResource(2131230890);
            tvAddViewButton.setTextColor(ContextCompat.getColor(activity, 2131099840));
        }
        items.tvAddViewButton = tvAddViewButton;
        items.lin_addview = currentView.findViewById(2131297963);

        if (items.work_exp_list.size() != 0) {
            refreshWorkExperience(items);
        } else {
            items.lin_addview.setVisibility(View.GONE);

            String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();

            if (userMode.equals("1") && !readOnly) {
                items.lin_text.setVisibility(View.VISIBLE);
            } else {
                items.lin_text.setVisibility(View.GONE);
            }
        }
        addToContainer(currentView);
        currentView.findViewById(2131297964).measure(0, 0);
        int height = currentView.findViewById(2131297964).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * pos is the question's index when it was drawn; rebuildQuestions redraws so the indexes match
     * again.
     */
    public final View.OnClickListener createRemoveQuestionListener(int pos, PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.questionList.remove(pos);
                rebuildQuestions(items);
            }
        };
    }

    /**
     * Start and end year/month pickers. Values are stored as "year/month" and shown in their text
     * views. The end picker is opened with true and may return an empty second part, in which case
     * only the first part is stored. A stored end equal to a specific string resource is passed
     * back as the year.
     */
    public final void buildYearMonthPicker(PublicItems items) {
        currentView = inflater.inflate(2131493068, null);
        ViewGroup constraintLayoutStart = currentView.findViewById(2131296732);
        ViewGroup constraintLayoutEnd = currentView.findViewById(2131296731);

        TextView tv_year_month_picker_start = currentView.findViewById(2131299037);
        TextView tv_year_month_picker_end = currentView.findViewById(2131299035);

        items.txtv_range_one = tv_year_month_picker_start;
        items.txtv_range_two = tv_year_month_picker_end;

        tv_year_month_picker_start.setHint(items.range_one_hint);
        tv_year_month_picker_end.setHint(items.range_two_hint);

        String range_start_value = items.range_one_value;
        String range_end_value = items.range_two_value;

        if (AppUtils2.isNotBlank(range_start_value)) {
            tv_year_month_picker_start.setText(range_start_value);
        }
        if (AppUtils2.isNotBlank(range_end_value)) {
            tv_year_month_picker_end.setText(range_end_value);
        }

        constraintLayoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String year = "";
                String month = "";
                // An existing value is split on "/" to prefill the picker; anything else opens it
                // empty.
                if (AppUtils2.isNotBlank(items.range_one_value) && items.range_one_value.contains("/")) {
                    String[] array = items.range_one_value.split("/");
                    year = array.length > 0 ? array[0] : "";
                    month = array.length > 1 ? array[1] : "";
                }
                DatePickerDialogFragment.Companion.newInstance(year, month, false, new StringPairListener() {
                    @Override
                    public void onPairReceived(String first, String second) {
                        String valueMonthYear = first + "/" + second;
                        items.range_one_value = valueMonthYear;
                        if (items.txtv_range_one != null) {
                            items.txtv_range_one.setText(valueMonthYear);
                        }
                    }
                }).show(activity.getSupportFragmentManager(), "clItemQualificationStartMain");
            }
        });

        constraintLayoutEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String year = "";
                String month = "";
                if (AppUtils2.isNotBlank(items.range_two_value) && items.range_two_value.contains("/")) {
                    String[] array = items.range_two_value.split("/");
                    year = array.length > 0 ? array[0] : "";
                    month = array.length > 1 ? array[1] : "";
                } else if (AppUtils2.isNotBlank(items.range_two_value) && items.range_two_value.equals(context.getString(2131821540))) {
                    year = context.getString(2131821540);
                }
                DatePickerDialogFragment.Companion.newInstance(year, month, true, new StringPairListener() {
                    @Override
                    public void onPairReceived(String first, String second) {
                        String valueMonthYear = first;
                        if (AppUtils2.isNotBlank(second)) {
                            valueMonthYear += "/" + second;
                        }

                        items.range_two_value = valueMonthYear;
                        if (items.txtv_range_two != null) {
                            items.txtv_range_two.setText(valueMonthYear);
                        }
                    }
                }).show(activity.getSupportFragmentManager(), "clItemQualificationEndMain");
            }
        });

        addToContainer(currentView);
    }

    /**
     * For userMode "1" in an editable form only, flips the box at pos, recomputes value from all
     * boxes and notifies the host.
     */
    public View.OnClickListener createCheckboxListener(PublicItems items, int pos) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();
                if (userMode.equals("1") && !readOnly) {
                    items.arrayList.get(pos).status = !items.arrayList.get(pos).status;
                    items.value = collectCheckedValues(items);
                    host.onItemChanged(items);
                }
            }
        };
    }

    /**
     * Maps grade or school-status buttons to values. Positions 0 to 3 give "1" to "4", position 4
     * also gives "4", and position 5 gives "5". The isChecked test skips calls where that button
     * is not the checked one. updateRadioSelection then syncs the two RadioGroups, which do not
     * uncheck each other.
     */
    public RadioGroup.OnCheckedChangeListener createRadioListener(PublicItems items) {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case 2131298441:
                        if (items.radioButtonList.get(0).isChecked()) {
                            items.value = "1";
                        }
                        break;
                    case 2131298442:
                        if (items.radioButtonList.get(1).isChecked()) {
                            items.value = "2";
                        }
                        break;
                    case 2131298443:
                        if (items.radioButtonList.get(2).isChecked()) {
                            items.value = "3";
                        }
                        break;
                    case 2131298444:
                        if (items.radioButtonList.get(3).isChecked()) {
                            items.value = "4";
                        }
                        break;
                    case 2131298445:
                        if (items.radioButtonList.get(4).isChecked()) {
                            items.value = "4";
                        }
                        break;
                    case 2131298446:
                        if (items.radioButtonList.get(5).isChecked()) {
                            items.value = "5";
                        }
                        break;
                    default:
                        break;
                }
                updateRadioSelection(items);
            }
        };
    }

    /**
     * Clear handler for question rows and range halves. Clearing the editor also resets value and
     * shows the editor's hint in the display row, so the hint must be set.
     */
    public final View.OnClickListener createInputClearListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case 2131297271:
                        items.txtv_range_one.setText("");
                        items.range_one_text = "";
                        items.range_one_value = "";
                        break;
                    case 2131297272:
                        items.txtv_range_two.setText("");
                        items.range_two_text = "";
                        items.range_two_value = "";
                        break;
                    case 2131297317:
                        items.edit_input.setText("");
                        items.value = "";
                        items.txtv_text.setText(items.edit_input.getHint().toString());
                        items.txtv_text.setTextColor(context.getResources().getColor(2131099863));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Shared focus handler; the view must be an EditText. Gaining focus shows the keyboard
     * (SHOW_IMPLICIT) and moves the cursor to the end. Losing focus hides the keyboard
     * (HIDE_NOT_ALWAYS) using focusedEditText's window token. The delete icon follows focus when
     * the item has one.
     */
    public final View.OnFocusChangeListener createFocusListener(PublicItems items) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                activity.currentEditText = (EditText) view;
                if (hasFocus) {
                    try {
                        if (items.img_del != null) {
                            items.img_del.setVisibility(View.VISIBLE);
                        }
                        inputMethodManager.showSoftInput(view, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Uses items.edit_input, which for an item with an extra row is the extra
                    // editor.
                    items.edit_input.setSelection(items.edit_input.getText().toString().length());
                } else {
                    try {
                        if (items.img_del != null) {
                            items.img_del.setVisibility(View.GONE);
                        }
                        inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Flips ShowInfo and updates the matching icon.
     */
    public final View.OnClickListener createShowInfoListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.ShowInfo = !items.ShowInfo;
                updateShowInfoIcon(items);
            }
        };
    }

    /**
     * Opens an email to the address, then posts a contact_method_click event with method "2". The
     * host must be a HostView to supply the job key.
     */
    public final View.OnClickListener createContactEmailListener(String email) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HashMap<String, String>().put("job_title", "123");
                AppUtils2.sendEmail(activity, email);
                HashMap<String, String> param2 = new HashMap<>();
                param2.put("page", "2");
                param2.put("method", "2");
                param2.put("is_completed", "2");
                param2.put("job_id", ((HostView) host).getJobKey());
                new ApiRequest(activity, param2, "contact_method_click", "post");
            }
        };
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * event then logs method "1".
     */
    public final View.OnClickListener createDialListener(String mobile) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                HashMap<String, String> param2 = new HashMap<>();
                param2.put("page", "2");
                param2.put("method", "1");
                param2.put("is_completed", "2");
                param2.put("job_id", ((HostView) host).getJobKey());
                new ApiRequest(activity, param2, "contact_method_click", "post");
            }
        };
    }

    public final View.OnClickListener createWorkDateTipsListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the explanation of the period types
                items.lin_work_time_tips.setVisibility(items.lin_work_time_tips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * Resets one half of a time slot, chosen by the clear icon's id, to empty with its placeholder
     * label in the hint colour.
     */
    public final View.OnClickListener createClearRangeListener(WorkTimeItem items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case 2131297271:
                        items.img_range_one_clear.setVisibility(View.GONE);
                        items.range_one_text = "";
                        items.range_one_value = "";
                        items.txtv_range_one.setText("開始時間");
                        items.txtv_range_one.setTextColor(ContextCompat.getColor(activity, 2131099863));
                        break;
                    case 2131297272:
                        items.img_range_two_clear.setVisibility(View.GONE);
                        items.range_two_text = "";
                        items.range_two_value = "";
                        items.txtv_range_two.setText("結束時間");
                        items.txtv_range_two.setTextColor(ContextCompat.getColor(activity, 2131099863));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Opens pickWorkTime for the given half.
     */
    public final View.OnClickListener createPickRangeListener(WorkTimeItem items, String pos) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickWorkTime(items, pos);
            }
        };
    }

    /**
     * Click handler shared by many rows. Title action links are handled first and return.
     * Read-only forms, and profile forms for userMode "2", preview photos or the job list and
     * stop, except card rows. Otherwise onClickId is recorded, a previously opened editor is
     * swapped back, and the tap is routed by field name, view id and type.
     */
    public View.OnClickListener createRowClickListener(PublicItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In postStore any row tap first hides the host's panel.
                if (mode.equals("postStore")) {
                    ((PostStoreHost) host).hidePanel();
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // The tapped view is the title action view that buildTitleRow stores as
                // txtv_title_action.
                if (view.getId() == 2131299423) {
                    // Salary type and salary links open the same in-app page; only salary applies
                    // a page transition.
                    if (items.field_name.equals("salary_type")) {
                        intent.setClass(activity.getPageContext(), AdView.class);
                        bundle.putString("title", "任務金額建議");
                        bundle.putString("Url", "https://www.parttime.example/news/detail/35");
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if (items.field_name.equals("salary")) {
                        intent.setClass(activity.getPageContext(), AdView.class);
                        bundle.putString("title", "任務金額建議");
                        bundle.putString("Url", "https://www.parttime.example/news/detail/35");
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.setPageTransition(2);
                    } else if (items.field_name.equals("textRight")) {
                        // The title passed on is the link text without its leading "查看" word. The
                        // link text decides whether the store photo or the id photo item is
                        // described, in explain mode, with request code 30.
                        intent.setClass(activity.getPageContext(), UploadPhotoPage.class);
                        bundle.putString("title", items.txtv_title_action.getText().toString().replace("查看", ""));
                        PublicItems item = new PublicItems();
                        if (items.txtv_title_action.getText().toString().contains("統編文件")) {
                            for (PublicItems it2 : PublicItemsFormBuilder.this.items) {
                                if (it2.field_name.equals("storePhoto")) {
                                    item = it2;
                                    break;
                                }
                            }
                            bundle.putString("mode", "explain");
                        } else if (items.txtv_title_action.getText().toString().contains("身分證")) {
                            for (PublicItems it2 : PublicItemsFormBuilder.this.items) {
                                if (it2.field_name.equals("idPhoto")) {
                                    item = it2;
                                    break;
                                }
                            }
                            bundle.putString("mode", "explain");
                        }
                        bundle.putString("field_name", item.field_name);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 30);
                        activity.setPageTransition(8);
                    } else if (mode.equals("postStore")) {
                        // Other postStore links ask whether to switch between tax-document and
                        // id-card verification.
                        confirmSwitchPhotoType(items);
                    } else if (items.field_name.equals("job_type")) {
                        // Job type links open the mission picker when the title contains the
                        // mission-type label, and the job picker otherwise.
                        if (items.title.contains("任務類型")) {
                            host.showJobTypePicker("mission");
                        } else {
                            host.showJobTypePicker("job");
                        }
                    } else if (items.field_name.equals("title")) {
                        host.onTitleActionClick();
                    } else if (items.field_name.equals("work_exp_content")) {
                        // The example dialog needs a job type, and a chosen example replaces the
                        // editor's text.
                        if (AppUtils2.isNotBlank(jobType)) {
                            DialogUtils.showJobContentExample(activity.getSupportFragmentManager(), items.value,
                                    jobType, new JobContentCallback() {
                                        @Override
                                        public void onContentSelected(JobContentExampleModel jobContent) {
                                            EditText editWorkExp = items.editWorkExp;
                                            if (editWorkExp != null) {
                                                editWorkExp.setText(jobContent.getContent());
                                            }
                                        }
                                    });
                        } else {
                            ToastHelper.getInstance().showCenteredMessage(activity, "請先選擇打工類型");
                        }
                    }
                    return;
                }
                String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();
                // && binds tighter than ||, so this runs for profile forms with userMode "2" or
                // for any read-only form. Photo rows open a preview (the business-card frame
                // previews bcard_path), and user_profile shows the job list. Rows other than card
                // stop here.
                if (userMode.equals("2") && mode.equals("profile") || readOnly) {
                    intent.setClass(activity, PhotoReview.class);
                    if (items.field_name.equals("storePhoto")) {
                        if (view.getId() == 2131296982) {
                            bundle.putString("photo_path", items.bcard_path);
                        } else {
                            bundle.putString("photo_path", items.store_path);
                        }
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if (items.field_name.equals("idPhoto")) {
                        bundle.putString("photo_path", items.photo_path);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    if (items.field_name.equals("user_profile")) {
                        ((ActivityView) host).showJobList();
                    }
                    if (!items.type.equals("card")) {
                        return;
                    }
                }

                // pickDate reads this to know which half was tapped.
                items.onClickId = view.getId();
                // Any tap other than the generic clear button first puts the last opened editor
                // back to its display row.
                if (view.getId() != 2131297317 && photoBlock != null && photoIconBlock != null) {
                    photoBlock.setVisibility(View.VISIBLE);
                    photoIconBlock.setVisibility(View.GONE);
                }

                // Matching uses contains, so any field name including booking_datetime opens the
                // update dialog, which writes value, text and the display.
                if (items.field_name.contains("booking_datetime")) {
                    DialogHelper.showUpdateDialog(activity, new DateCallback() {
                        @Override
                        public void onDateSelected(String date, String year_date) {
                            items.value = year_date;
                            items.text = date;
                            items.txtv_text.setText(date);
                        }
                    }, items.value);
                } else if (view.getId() == 2131297318) {
                    new GpsLocator(activity.getPageContext(), host, items);
                } else if (view.getId() != 2131297317 && view.getId() != 2131297161) {
                    // The generic and salary clear buttons skip this block and fall to the final
                    // branch, which empties the editor.
                    if (items.type.contains("input") || items.type.equals("input_switch") || items.type.equals("question")) {
                        // A mobile row that may not be edited shows the host's tip. Otherwise the
                        // display row is swapped for the focused editor, which is remembered for
                        // the next swap back.
                        if (items.field_name.equals("mobile") && !((HostView) host).isMobileEditAllowed()) {
                            ((HostView) host).showTip();
                        } else {
                            items.lin_text.setVisibility(View.GONE);
                            items.lin_input.setVisibility(View.VISIBLE);
                            items.edit_input.requestFocus();

                            focusedEditText = items.edit_input;
                            photoBlock = items.lin_text;
                            photoIconBlock = items.lin_input;
                        }
                    } else if (items.type.equals("autoText")) {
                        // Auto-complete screen. Certain fields choose the API path, and the title
                        // loses its full-width colon.
                        intent.setClass(context, AutoTextMenu.class);
                        bundle.putString("field_name", items.field_name);
                        bundle.putString("value", items.text);
                        if (items.field_name.equals("department_name")) {
                            bundle.putString("api_name", "auto_complete/department");
                        } else if (items.field_name.equals("school_name")) {
                            bundle.putString("api_name", "auto_complete/school");
                        } else if (items.field_name.equals("company_name")) {
                            bundle.putString("api_name", "auto_complete/company");
                        } else if (items.field_name.equals("name") && items.title.equals("店家/公司名稱")) {
                            bundle.putString("api_name", "auto_complete/company");
                        }
                        bundle.putString("title", items.title.replace("：", ""));
                        intent.putExtras(bundle);
                        host.startActivityForItem(intent, items);
                    } else if (items.type.equals("view")) {
                        // Area fields open a single-choice list, and store and company fields open
                        // the store picker. member_name opens the profile page when audited with a
                        // value, else verification. job_content opens the text page with the
                        // host's editor key and job id; mobile opens phone check unless editing is
                        // locked; job_tags opens the feature list.
                        if (items.field_name.equals("live_area") || items.field_name.equals("job_area") || items.field_name.equals("booking_area")) {
                            intent.setClass(context, MenuList.class);
                            bundle.putString("field_name", items.field_name);
                            bundle.putString("value", items.value);
                            bundle.putString("name", items.text);
                            bundle.putBoolean("hasAll", false);
                            bundle.putInt("maxSel", 1);
                        } else if (items.field_name.equals("store") || items.field_name.equals("company_name")) {
                            intent.setClass(context, PostJobStore.class);
                            bundle.putString("field_name", items.field_name);
                            bundle.putString("company_id", items.value);
                            bundle.putString("from", activity.getPageContext().toString());
                        } else if (items.field_name.equals("member_name")) {
                            if (items.is_audited && !items.value.equals("")) {
                                intent.setClass(context, ProFileNew.class);
                                bundle.putString("field_name", items.field_name);
                                bundle.putString("from", "setting");
                            } else {
                                intent.setClass(context, MissionProfileVerify.class);
                            }
                        } else if (items.field_name.equals("job_content")) {
                            intent.setClass(context, InputPageView.class);
                            bundle.putString("job_type", ((FormErrorListener) host).getEditorKey());
                            bundle.putString("field_name", items.field_name);
                            bundle.putString("value", items.value);
                            bundle.putString("js_id", ((FormErrorListener) host).getJobId());
                            bundle.putBoolean("postMission", mode.equals("postMission"));
                        } else if (items.field_name.equals("mobile")) {
                            if (mode.equals("profile_edit") && !((HostView) host).isMobileEditAllowed()) {
                                ((HostView) host).showTip();
                                return;
                            }
                            intent.setClass(context, PhoneCheck.class);
                            bundle.putBoolean("fromFBLogin", false);
                            bundle.putString("field_name", items.field_name);
                            bundle.putString("mobileEditNotice", ((HostView) host).getMobileEditNotice());
                        } else if (items.field_name.equals("job_tags")) {
                            intent.setClass(context, JobFeatures.class);
                            bundle.putString("field_name", items.field_name);
                            bundle.putString("value", items.value);
                        }
                        intent.putExtras(bundle);
                        host.startActivityForItem(intent, items);
                    } else if (items.type.equals("resume_photo")) {
                        // resume_photo uploads into slot 0, and upload_photo frames map to slots 1
                        // to 3 by id.
                        new PhotoUploader(context, items, 0);
                    } else if (items.type.equals("upload_photo")) {
                        if (view.getId() == 2131296987) {
                            new PhotoUploader(context, items, 1);
                        } else if (view.getId() == 2131296991) {
                            new PhotoUploader(context, items, 2);
                        } else if (view.getId() == 2131296990) {
                            new PhotoUploader(context, items, 3);
                        }
                    } else if (items.type.equals("store_photo")) {
                        // An existing store or id photo asks whether to review or replace it; no
                        // photo goes straight to the upload page. A path of "null" counts as no
                        // photo.
                        intent.setClass(activity.getPageContext(), UploadPhotoPage.class);
                        if (items.field_name.equals("storePhoto")) {
                            if (items.store_path != null && !items.store_path.equals("null") && !items.store_path.equals("")) {
                                bundle.putString("mode", "photo");
                                bundle.putString("photo_path", items.store_path);
                                showAskCameraOrGallery(items);
                            } else {
                                uploadPhotoPage(items, 0);
                            }
                        } else if (items.field_name.equals("idPhoto")) {
                            if (items.photo_path != null && !items.photo_path.equals("null") && !items.photo_path.equals("")) {
                                bundle.putString("mode", "photo");
                                bundle.putString("photo_path", items.photo_path);
                                showAskCameraOrGallery(items);
                            } else {
                                uploadPhotoPage(items, 0);
                            }
                        }
                    } else if (items.type.equals("wheel") || items.type.equals("range_one") || items.type.equals("range_two")
                            || view.getId() == 2131297783 || view.getId() == 2131297784 || view.getId() == 2131297707) {
                        // Date pickers cover wheel and range rows, and any tap on a range or date
                        // half matched by id.
                        pickDate(items, view.getId());
                    } else if (view.getId() == 2131297844) {
                        showStartTimePicker(items);
                    } else if (items.type.equals("popmenu") || items.type.equals("work_time")) {
                        showWorkTypeMenu(items);
                    } else if (view.getId() == 2131296587) {
                        // Tag buttons map to codes by field: payment_method uses "1" to "3", other
                        // fields "6" to "8".
                        String tag = items.field_name.equals("payment_method") ? "1" : "6";
                        toggleTagButton(items, items.btn_tags_1, tag, "," + tag);
                    } else if (view.getId() == 2131296588) {
                        String tag = items.field_name.equals("payment_method") ? "2" : "7";
                        toggleTagButton(items, items.btn_tags_2, tag, "," + tag);
                    } else if (view.getId() == 2131296589) {
                        String tag = items.field_name.equals("payment_method") ? "3" : "8";
                        toggleTagButton(items, items.btn_tags_3, tag, "," + tag);
                    } else if (items.field_name.equals("job_card")) {
                        ((ActivityView) host).showLoading();
                    }
                } else {
                    EditText edit_input = items.edit_input;
                    if (edit_input != null) {
                        edit_input.setText("");
                    }
                }
            }
        };
    }

    /**
     * intI 1 opens the photo preview and other values the upload page; both start for result with
     * request code 30. idPhoto and storePhoto set photo mode when a path exists (not null, "null"
     * or empty) and upload mode otherwise. Other fields add no extras.
     */
    public final void uploadPhotoPage(PublicItems items, int intI) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (intI == 1) {
            intent.setClass(this.activity, PhotoReview.class);
        } else {
            intent.setClass(this.activity, UploadPhotoPage.class);
        }
        if (items.field_name.contains("idPhoto")) {
            if (items.photo_path != null && !items.photo_path.equals("null") && !items.photo_path.equals("")) {
                bundle.putString("mode", "photo");
            } else {
                bundle.putString("mode", "upload");
            }
            bundle.putString("title", "上傳身分證證明");
            bundle.putString("field_name", items.field_name);
            bundle.putString("photo_path", items.photo_path);
            intent.putExtras(bundle);
        } else if (items.field_name.contains("storePhoto")) {
            if (items.store_path != null && !items.store_path.equals("null") && !items.store_path.equals("")) {
                bundle.putString("mode", "photo");
            } else {
                bundle.putString("mode", "upload");
            }
            bundle.putString("title", "上傳發票章/統編文件");
            bundle.putString("field_name", items.field_name);
            bundle.putString("photo_path", items.store_path);
            intent.putExtras(bundle);
        }
        this.activity.startActivityForResult(intent, 30);
        this.activity.setPageTransition(8);
    }

    /**
     * The first action reviews the existing photo; the second replaces it through the upload page.
     */
    public final void showAskCameraOrGallery(PublicItems items) {
        DialogHelper.showResumeOptions((Activity) this.context, new DialogHelper.TwoActionListener() {
            @Override
            public void onFirstAction() {
                uploadPhotoPage(items, 1);
            }

            @Override
            public void onSecondAction() {
                uploadPhotoPage(items, 0);
            }
        });
    }

    /**
     * Switches verification type from the postStore title link. When the side being left has no
     * photo (no store photo path for tax_id_number, no photo_path for idPhoto), it switches at
     * once. Otherwise it asks first and, on confirm, clears that photo (id "0", empty path) before
     * switching.
     */
    public final void confirmSwitchPhotoType(PublicItems items) {
        boolean isTaxIdNumber = items.field_name.equals("tax_id_number");
        String message = "";
        if (isTaxIdNumber) {
            // A storePhoto with a path is skipped by continue, so the loop ends and the
            // confirmation below is shown.
            for (PublicItems it2 : this.items) {
                if (it2.field_name.equals("storePhoto")) {
                    if (it2.store_path != null && !it2.store_path.equals("")) {
                        continue;
                    }
                    showPhotoSection(items.field_name);
                    return;
                }
            }
        } else if (items.field_name.equals("idPhoto")) {
            if (items.photo_path == null || items.photo_path.equals("")) {
                showPhotoSection(items.field_name);
                return;
            }
        }
        if (items.field_name.equals("tax_id_number")) {
            message = "要切換成身分證驗證嗎？";
        } else if (items.field_name.equals("idPhoto")) {
            message = "要切換成統編文件驗證嗎？";
        }
        DialogHelper.showAlertDialogCancelable(activity, message, "已上傳的照片會被移除呦", "切換", "取消", new DialogHelper.CancelActionListener() {
            @Override
            public void onConfirm() {
                if (items.field_name.equals("tax_id_number")) {
                    for (PublicItems it2 : PublicItemsFormBuilder.this.items) {
                        if (it2.field_name.equals("storePhoto")) {
                            it2.store_id = "0";
                            it2.store_path = "";
                        }
                    }
                } else if (items.field_name.equals("idPhoto")) {
                    items.photo_path_id = "0";
                    items.photo_path = "";
                }
                showPhotoSection(items.field_name);
            }

            @Override
            public void cancel() {}
        }, true);
    }

    /**
     * Opens the single-choice menu for popmenu and work_time rows. work_time uses three fixed
     * choices ("1", "2", "3"), postMission reads case_type1.json and other modes job_type1.json.
     * An empty or missing asset list fetches the config named by fileName and opens the menu when
     * that data arrives. The preselection is the entry matching the current value.
     */
    public final void showWorkTypeMenu(PublicItems items) {
        String currentValue = items.value;
        List<DialogMenuItem> list;
        String fileName;
        if (items.type.equals("work_time")) {
            list = new ArrayList<>();
            list.add(new DialogMenuItem("不限", "1"));
            list.add(new DialogMenuItem("指定日期", "2"));
            list.add(new DialogMenuItem("指定期間", "3"));
            fileName = "";
        } else if (mode.equals("postMission")) {
            list = loadDialogMenuItems("case_type1.json");
            fileName = "case_type";
        } else {
            list = loadDialogMenuItems("job_type1.json");
            fileName = "radio";
        }
        if (list != null && list.size() != 0) {
            int initialSelect = DialogHelper.findMenuItemIndex(list, currentValue);
            DialogHelper.showMenuDialog((Activity) this.context, items.title, initialSelect, list, new MenuListDialog.OnMenuItemListener() {
                @Override
                public void onItemSelected(int index, DialogMenuItem item) {
                    applyMenuSelection(items, item);
                }
            }, false);
        } else {
            new AppConfigPresenter(this.activity, new FilterCallback() {
                @Override
                public void onFilterData(String json) {
                    List<DialogMenuItem> loadedList = parseMenuItems(json);
                    if (loadedList != null && loadedList.size() != 0) {
                        DialogHelper.showMenuDialog((Activity) context, items.title, DialogHelper.findMenuItemIndex(loadedList, items.value), loadedList, new MenuListDialog.OnMenuItemListener() {
                            @Override
                            public void onItemSelected(int index, DialogMenuItem item) {
                                applyMenuSelection(items, item);
                            }
                        }, false);
                    }
                }
            }, fileName.replaceAll(".json", "")).disposeViewModel();
        }
    }

    /**
     * DialogMenuItem.key is the stored code and value its label. The choice updates the display,
     * value, text and ui_type. job_type also updates jobType and the salary tips, and work_time
     * updates the date-range views.
     */
    public final void applyMenuSelection(PublicItems items, DialogMenuItem it) {
        items.txtv_text.setText(it.value);
        items.txtv_text.setTextColor(context.getResources().getColor(2131099690));
        items.value = it.key;
        items.text = it.value;
        items.ui_type = it.ui_type;
        onJobTypeSelected(items);

        if (items.field_name.equals("job_type")) {
            jobType = it.key;
            refreshSalaryTips();
        }
        if (items.type.equals("work_time")) {
            updateRangeTwoVisibility(items);
        }
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating; 5 dp at density 1.5 gives 7.5 + 0.5 = 8
     * px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Application-question block. questionContainer is set before addQuestionRows fills it. The
     * add button appends an empty question and redraws while there are fewer than 3, and shows a
     * limit message otherwise.
     */
    public final void buildQuestionSection(PublicItems items) {
        currentView = inflater.inflate(2131493082, null);
        questionContainer = currentView.findViewById(2131297669);
        currentView.findViewById(2131296492).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.questionList.size() < 3) {
                    PublicItems newQuestion = new PublicItems();
                    newQuestion.text = "";
                    newQuestion.value = "";
                    items.questionList.add(newQuestion);
                    rebuildQuestions(items);
                } else {
                    ToastHelper.getInstance().showCenteredMessage(activity, "最多只能三個應徵問題");
                }
            }
        });
        addQuestionRows(items);
        addToContainer(currentView);
        currentView.findViewById(2131297751).measure(0, 0);
        int height = currentView.findViewById(2131297751).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }

    /**
     * Unchecks every button, then checks the one for value across both groups. "4" checks
     * positions 3 and 4, of which buildRadioItem hides one depending on years. For school_status,
     * the grade rows show for "1" and hide otherwise.
     */
    public final void updateRadioSelection(PublicItems items) {
        for (RadioButton rb : items.radioButtonList) {
            rb.setChecked(false);
        }
        if (items.value.equals("1")) {
            items.radioButtonList.get(0).setChecked(true);
        } else if (items.value.equals("2")) {
            items.radioButtonList.get(1).setChecked(true);
        } else if (items.value.equals("3")) {
            items.radioButtonList.get(2).setChecked(true);
        } else if (items.value.equals("4")) {
            items.radioButtonList.get(3).setChecked(true);
            items.radioButtonList.get(4).setChecked(true);
        } else if (items.value.equals("5")) {
            items.radioButtonList.get(5).setChecked(true);
        }
        if (items.field_name.equals("school_status")) {
            try {
                PublicItems sub_items = null;
                for (PublicItems publicItems : this.items) {
                    if (publicItems.field_name.equals("grade")) {
                        sub_items = publicItems;
                        break;
                    }
                }
                if (sub_items != null) {
                    if (items.value.equals("1")) {
                        if (sub_items.lin_ouside_text != null) {
                            sub_items.lin_ouside_text.setVisibility(View.VISIBLE);
                        }
                        if (sub_items.lin_text != null) {
                            sub_items.lin_text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (sub_items.lin_ouside_text != null) {
                            sub_items.lin_ouside_text.setVisibility(View.GONE);
                        }
                        if (sub_items.lin_text != null) {
                            sub_items.lin_text.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Radio rows are chosen by title text first: gender, part-time pay, mission pay, grade and
     * school status. The health-insurance row is chosen by field name. The first matching branch
     * wins. The listeners write value and notify the host, and the pay rows also set the host's
     * editor value.
     */
    public final void buildRadioItem(PublicItems items) {
        if (items.title.contains("性別")) {
            currentView = inflater.inflate(2131493074, null);
            items.lin_error = currentView.findViewById(2131297711);
            items.txtv_text_error = currentView.findViewById(2131299411);
            RadioGroup group = currentView.findViewById(2131297379);
            RadioButton btnLeft = currentView.findViewById(2131298451);
            RadioButton btnRight = currentView.findViewById(2131298453);
            // Gender maps the left button to "1" and the right to "2".
            if (items.value.equals("1")) {
                btnLeft.setChecked(true);
            } else if (items.value.equals("2")) {
                btnRight.setChecked(true);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131298451) {
                        items.value = "1";
                    } else {
                        items.value = "2";
                    }
                    host.onItemChanged(items);
                }
            });
        } else if (items.title.contains("打工待遇")) {
            currentView = inflater.inflate(2131493091, null);
            RadioGroup group2 = currentView.findViewById(2131297379);
            RadioButton btnLeft = currentView.findViewById(2131298451);
            RadioButton btnRight = currentView.findViewById(2131298453);
            // Any value other than "1", including empty, checks the right button.
            if (items.value.equals("1")) {
                btnLeft.setChecked(true);
            } else {
                btnRight.setChecked(true);
            }
            group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131298451) {
                        items.value = "1";
                        // Salary tips are refreshed after each change.
                        refreshSalaryTips();
                        ((FormErrorListener) host).setEditorValue("1");
                    } else {
                        items.value = "2";
                        refreshSalaryTips();
                        ((FormErrorListener) host).setEditorValue("2");
                    }
                    host.onItemChanged(items);
                }
            });
        } else if (items.title.contains("任務待遇")) {
            currentView = inflater.inflate(2131493080, null);
            RadioGroup group3 = currentView.findViewById(2131297379);
            RadioButton btn10 = currentView.findViewById(2131298449);
            RadioButton btn11 = currentView.findViewById(2131298451);
            RadioButton btn12 = currentView.findViewById(2131298453);
            // Mission pay uses three buttons, for "4", "1" and "2".
            if (items.value.equals("4")) {
                btn10.setChecked(true);
            } else if (items.value.equals("1")) {
                btn11.setChecked(true);
            } else if (items.value.equals("2")) {
                btn12.setChecked(true);
            }
            group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131298449) {
                        items.value = "4";
                        ((FormErrorListener) host).setEditorValue("4");
                    } else if (i == 2131298451) {
                        items.value = "1";
                        ((FormErrorListener) host).setEditorValue("1");
                    } else {
                        items.value = "2";
                        ((FormErrorListener) host).setEditorValue("2");
                    }
                    host.onItemChanged(items);
                }
            });
        } else if (items.title.contains("年級")) {
            currentView = inflater.inflate(2131493075, null);
            // lin_text now points at this radio row, so school_status changes show or hide it
            // through updateRadioSelection.
            items.lin_text = currentView.findViewById(2131297751);
            items.txtv_text_error = currentView.findViewById(2131299411);
            items.lin_error = currentView.findViewById(2131297711);
            RadioGroup groupTop = items.groupTop = currentView.findViewById(2131297379);
            RadioButton btn2 = currentView.findViewById(2131298441);
            items.radioButtonList.add(btn2);
            RadioButton btn3 = currentView.findViewById(2131298442);
            items.radioButtonList.add(btn3);
            RadioButton btn4 = currentView.findViewById(2131298443);
            items.radioButtonList.add(btn4);
            RadioButton btn5 = currentView.findViewById(2131298444);
            items.radioButtonList.add(btn5);
            RadioGroup groupBottom = items.groupBottom = currentView.findViewById(2131298437);
            RadioButton btn6 = currentView.findViewById(2131298445);
            items.radioButtonList.add(btn6);
            RadioButton btn7 = currentView.findViewById(2131298446);
            items.radioButtonList.add(btn7);
            groupTop.setOnCheckedChangeListener(createRadioListener(items));
            groupBottom.setOnCheckedChangeListener(createRadioListener(items));
            // years must be numeric or parseInt throws. With 4 or fewer, positions from years
            // onward hide; "3" leaves positions 0 to 2. With more, the bottom group shows and
            // position 3 hides, so value "4" is shown by position 4.
            int grade = Integer.parseInt(items.years);
            for (int i = 0; i < items.radioButtonList.size(); i++) {
                items.radioButtonList.get(i).setVisibility(View.VISIBLE);
            }
            if (grade <= 4) {
                for (int i2 = 0; i2 < items.radioButtonList.size(); i2++) {
                    if (i2 > grade - 1) {
                        items.radioButtonList.get(i2).setVisibility(View.GONE);
                    }
                }
            } else {
                items.groupBottom.setVisibility(View.VISIBLE);
                items.radioButtonList.get(3).setVisibility(View.GONE);
            }
            if (items.value.equals("1")) {
                btn2.setChecked(true);
            } else if (items.value.equals("2")) {
                btn3.setChecked(true);
            } else if (items.value.equals("3")) {
                btn4.setChecked(true);
            } else if (items.value.equals("4")) {
                if (!items.years.equals("5")) {
                    btn5.setChecked(true);
                } else {
                    btn6.setChecked(true);
                }
            } else if (items.value.equals("5")) {
                btn7.setChecked(true);
            }
            // Visibility follows the school_status value "1". A missing school_status row or title
            // view throws, and the catch prints it.
            try {
                PublicItems sub_items = null;
                for (PublicItems publicItems : this.items) {
                    if (publicItems.field_name.equals("school_status")) {
                        sub_items = publicItems;
                        break;
                    }
                }
                if (sub_items.value.equals("1")) {
                    items.lin_ouside_text.setVisibility(View.VISIBLE);
                    items.lin_text.setVisibility(View.VISIBLE);
                } else {
                    items.lin_ouside_text.setVisibility(View.GONE);
                    items.lin_text.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (items.title.contains("就學狀態")) {
            currentView = inflater.inflate(2131493075, null);
            items.txtv_text_error = currentView.findViewById(2131299411);
            items.lin_error = currentView.findViewById(2131297711);
            RadioGroup groupTop = items.groupTop = currentView.findViewById(2131297379);
            // School status reuses the grade layout, relabels three buttons and hides the fourth.
            RadioButton btn0 = currentView.findViewById(2131298441);
            btn0.setText("就學中");
            items.radioButtonList.add(btn0);
            RadioButton btn1 = currentView.findViewById(2131298442);
            btn1.setText("已畢業");
            items.radioButtonList.add(btn1);
            RadioButton btn2 = currentView.findViewById(2131298443);
            btn2.setText("肄業");
            items.radioButtonList.add(btn2);
            RadioButton btn3 = currentView.findViewById(2131298444);
            items.radioButtonList.add(btn3);
            btn3.setVisibility(View.GONE);
            groupTop.setOnCheckedChangeListener(createRadioListener(items));
            if (items.value != null && !items.value.equals("")) {
                if (items.value.equals("1")) {
                    btn0.setChecked(true);
                } else if (items.value.equals("2")) {
                    btn1.setChecked(true);
                } else if (items.value.equals("3")) {
                    btn2.setChecked(true);
                }
            }
        } else if (items.field_name.equals("labor_health_insurance")) {
            currentView = inflater.inflate(2131493077, null);
            items.groupTop = currentView.findViewById(2131298490);
            RadioButton btn0 = currentView.findViewById(2131298440);
            RadioButton btn1 = currentView.findViewById(2131298439);

            // Hidden while no id photo id is stored or the audit status equals the AuditPassed
            // code. lin_text comes from the title row, which must exist.
            if (!hasVerifiedIdPhoto() || PublicActivity.auditStatus.equals(AuditStatusType.AuditPassed.getCode())) {
                items.lin_text.setVisibility(View.GONE);
                items.groupTop.setVisibility(View.GONE);
            }

            if (items.value != null && !items.value.equals("")) {
                if (items.value.equals(HealthInsuranceType.NoInsurance.getCode())) {
                    btn1.setChecked(true);
                } else if (items.value.equals(HealthInsuranceType.HaveInsurance.getCode())) {
                    btn0.setChecked(true);
                }
            }

            // Non-editable: the group and buttons are disabled and greyed. The drawables are
            // swapped so the stored choice's button gets one drawable and the other button the
            // second.
            if (!items.canEdit) {
                items.groupTop.setEnabled(false);
                btn0.setEnabled(false);
                btn1.setEnabled(false);
                btn0.setTextColor(ContextCompat.getColor(context, 2131099863));
                btn1.setTextColor(ContextCompat.getColor(context, 2131099863));
                if (items.value.equals(HealthInsuranceType.NoInsurance.getCode())) {
                    btn0.setButtonDrawable(2131231220);
                    btn1.setButtonDrawable(2131231221);
                } else if (items.value.equals(HealthInsuranceType.HaveInsurance.getCode())) {
                    btn0.setButtonDrawable(2131231221);
                    btn1.setButtonDrawable(2131231220);
                }
            }

            items.groupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131298440) {
                        items.value = HealthInsuranceType.HaveInsurance.getCode();
                    } else {
                        items.value = HealthInsuranceType.NoInsurance.getCode();
                    }
                    host.onItemChanged(items);
                }
            });
        }
        // Adds the row and records its height when a layout was inflated.
        View view = this.currentView;
        if (view != null) {
            addToContainer(view);
            currentView.findViewById(2131297751).measure(0, 0);
            int height = currentView.findViewById(2131297751).getMeasuredHeight();
            items.viewHeight = this.heightOffset += height;
        }
    }

    /**
     * Draws one input row per question into questionContainer, turning each question into a
     * question_sub input item with its own listeners. Hints depend on position, with three
     * examples. Empty values show the hint in the hint colour. The delete control shows from the
     * second question on, and a separator shows under the first two.
     */
    public final void addQuestionRows(PublicItems items) {
        int index = 0;
        for (PublicItems item : items.questionList) {
            if (item != null && this.questionContainer != null) {
                rowView = inflater.inflate(2131493094, null);

                item.questionPos = index;
                item.view = rowView;
                item.type = "input";
                item.field_name = "question_sub";
                item.lin_text = rowView.findViewById(2131297843);
                item.lin_text.setOnClickListener(createRowClickListener(item));
                item.lin_input = rowView.findViewById(2131297733);
                item.edit_input = rowView.findViewById(2131296904);
                item.edit_input.setSingleLine();
                item.edit_input.setOnFocusChangeListener(createFocusListener(item));
                item.edit_input.addTextChangedListener(createTextWatcher(item));

                item.txtv_text = rowView.findViewById(2131299410);

                LinearLayout lin_del = rowView.findViewById(2131297670);
                ImageView imgDel = rowView.findViewById(2131297218);

                rowView.findViewById(2131297317).setOnClickListener(createInputClearListener(item));

                if (index == 0) {
                    item.hint = "例：有相關經驗嗎？";
                    item.edit_input.setHint("例：有相關經驗嗎？");
                } else if (index == 1) {
                    item.hint = "例：一週可配合幾天輪班？";
                    item.edit_input.setHint("例：一週可配合幾天輪班？");
                } else if (index == 2) {
                    item.hint = "例：可配合時段？";
                    item.edit_input.setHint("例：可配合時段？");
                }
                // The test uses value but the row is filled from text; createTextWatcher keeps
                // both equal.
                if (item.value.equals("")) {
                    item.txtv_text.setText(item.hint);
                    item.txtv_text.setTextColor(ContextCompat.getColor(context, 2131099863));
                } else {
                    item.edit_input.setText(item.text);
                    item.txtv_text.setText(item.text);
                    item.txtv_text.setTextColor(ContextCompat.getColor(context, 2131099690));
                }
                // Deletion uses the position captured now, and rebuildQuestions redraws after a
                // removal.
                imgDel.setOnClickListener(createRemoveQuestionListener(item.questionPos, items));
                if (item.questionPos > 0) {
                    lin_del.setVisibility(View.VISIBLE);
                }
                if (item.questionPos < 2) {
                    rowView.findViewById(2131299386).setVisibility(View.VISIBLE);
                }
                this.questionContainer.addView(rowView);
            }
            index++;
        }
    }

    /**
     * Yes/no radio for "1" and "2". In reInvite forms the group and buttons are disabled, and the
     * drawables are swapped according to the stored choice.
     */
    public final void buildYesNoRadio(PublicItems items) {
        currentView = inflater.inflate(2131493084, null);
        items.lin_error = currentView.findViewById(2131297711);
        items.txtv_text_error = currentView.findViewById(2131299411);
        RadioGroup group = currentView.findViewById(2131297379);

        RadioButton btn0 = currentView.findViewById(2131298450);
        RadioButton btn1 = currentView.findViewById(2131298452);
        if (items.value.equals("1")) {
            btn0.setChecked(true);
        } else if (items.value.equals("2")) {
            btn1.setChecked(true);
        }
        if (reInvite) {
            group.setEnabled(false);
            btn0.setEnabled(false);
            btn1.setEnabled(false);
            if (items.value.equals("1")) {
                btn0.setButtonDrawable(2131231221);
                btn1.setButtonDrawable(2131231220);
            } else if (items.value.equals("2")) {
                btn0.setButtonDrawable(2131231220);
                btn1.setButtonDrawable(2131231221);
            }
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131298450) {
                    items.value = "1";
                } else {
                    items.value = "2";
                }
                host.onItemChanged(items);
            }
        });

        addToContainer(currentView);
        currentView.findViewById(2131297847).measure(0, 0);
        int height = currentView.findViewById(2131297847).getMeasuredHeight();
        items.viewHeight = this.heightOffset += height;
    }
}
