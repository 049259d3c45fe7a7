/*
 * Applies results from edit screens to a resume form model and rebuilds the form. onActivityResult
 * chooses a branch from the returned extras: edit or append a work-experience entry, replace the
 * work-shift list, or set one field's value. The "years" extra may also limit which grade radio
 * buttons show. saveAndReload parses JSON into the model, collects submit data and replaces editor
 * with a new form builder. editor is assigned only in saveAndReload, so it must run before a "new"
 * or work-shift result arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

public class EditResultHandler extends BaseActivityHandler {
    public PublicItemsFormBuilder editor;
    public boolean newMode;
    public String source;
    public InputMethodManager inm;
    public HostView view;
    public ResumeForm model;
    public Context context;

    /**
     * 構造方法
     *
     * @param view    頁面 view
     * @param model   頁面 model
     * @param imm     InputMethodManager
     * @param source  來源
     */

    public EditResultHandler(HostView view, ResumeForm model, InputMethodManager imm, String source) {
        this.source = source;
        this.inm = imm;
        this.view = view;
        this.model = model;
        PublicActivity activity = (PublicActivity) view;
        // view must also be a Context, or this cast throws ClassCastException and the handler is
        // never built; context is later used to format the work time text.
        this.context = (Context) view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in these branches is printed and swallowed. Examples are a missing
        // field_name or a non-numeric or out-of-range work_exp_pos. Steps already done stay
        // applied; for instance, text and value are set before the labels are refreshed.
        try {
            if (data != null && null != data.getExtras()) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("edit_type") && bundle.getString("edit_type").equals("edit")) {
                    // work_exp_pos arrives as a string and is parsed as an index into that field's
                    // work_exp_list.
                    PublicItems selected_item = model.findItem(bundle.getString("field_name")).work_exp_list.get(Integer.parseInt(bundle.getString("work_exp_pos")));
                    selected_item.text = bundle.getString("text");
                    selected_item.value = bundle.getString("value");
                    // text 以 "|||" 分隔各欄位
                    String[] buffer = selected_item.text.split("\\|\\|\\|");

                    String conp_name = "";
                    String job_name = "";
                    String job_type = "";
                    String work_exp_start = "";
                    String work_exp_end = "";

                    String workExperienceContent = "";
                    if (buffer.length > 0) {
                        conp_name = buffer[0];
                    }
                    if (buffer.length > 1) {
                        job_name = buffer[1];
                    }
                    if (buffer.length > 2) {
                        job_type = buffer[2];
                    }
                    if (buffer.length > 3) {
                        work_exp_start = buffer[3];
                    }
                    if (buffer.length > 4) {
                        work_exp_end = buffer[4];
                    }
                    workExperienceContent = bundle.getString("work_exp_content", "");

                    selected_item.txtv_work_exp_conp_name.setText(conp_name);
                    selected_item.txtv_work_exp_job_name.setText(job_name);
                    selected_item.txtv_work_exp_job_type.setText(job_type);
                    // The time row shows only when both start and end are non-empty, and both are
                    // formatted through one string resource. If either is missing, the row is
                    // hidden instead of showing half a range.
                    if (work_exp_start != null && !work_exp_start.isEmpty() && work_exp_end != null && !work_exp_end.isEmpty()) {
                        selected_item.tvWorkExperienceTime.setVisibility(View.VISIBLE);
                        selected_item.tvWorkExperienceTime.setText(context.getString(2131821386,work_exp_start,work_exp_end));
                    }
                    else {
                        selected_item.tvWorkExperienceTime.setVisibility(View.GONE);
                    }

                    // An empty content hides the view but leaves the item's earlier expWorkContent
                    // unchanged.
                    if (workExperienceContent != null && !workExperienceContent.isEmpty()) {
                        selected_item.expWorkContent = workExperienceContent;
                        selected_item.tvWorkExperienceContent.setVisibility(View.VISIBLE);
                        selected_item.tvWorkExperienceContent.setText(workExperienceContent);
                    }
                    else {
                        selected_item.tvWorkExperienceContent.setVisibility(View.GONE);
                    }
                }
                else if(bundle != null && bundle.containsKey("edit_type") && bundle.getString("edit_type").equals("new")) {
                    ArrayList<PublicItems> array_items = model.findItem(bundle.getString("field_name")).work_exp_list;
                    PublicItems added_item = new PublicItems();
                    added_item.value = bundle.getString("value");
                    added_item.text = bundle.getString("text");
                    added_item.expWorkContent = bundle.getString("work_exp_content", "");
                    array_items.add(added_item);
                    editor.reloadWorkExperience(model.findItem(bundle.getString("field_name")));
                }
                else if (bundle != null && (bundle.containsKey("weekdayWorkShiftValue") || bundle.containsKey("holidayWorkShiftValue"))) {
                    PublicItems workItem = model.findItem("work_shift");
                    if (null != workItem) {
                        if (null != workItem.work_period_list) {
                            workItem.work_period_list.clear();
                        } else {
                            workItem.work_period_list = new ArrayList<>();
                        }
                        String weekdayWorkShiftValue = bundle.getString("weekdayWorkShiftValue");
                        String holidayWorkShiftValue = bundle.getString("holidayWorkShiftValue");
                        String workShiftDescription = bundle.getString("workShiftDescription");
                        if (AppUtils2.isNotBlank(weekdayWorkShiftValue)) {
                            PublicItems weekdayItem = new PublicItems();
                            weekdayItem.field_name = "work_shift";
                            weekdayItem.text = weekdayWorkShiftValue;
                            weekdayItem.value = weekdayWorkShiftValue;
                            workItem.work_period_list.add(weekdayItem);
                        }
                        if (AppUtils2.isNotBlank(holidayWorkShiftValue)) {
                            PublicItems holidayItem = new PublicItems();
                            holidayItem.field_name = "holiday_work_shift";
                            holidayItem.text = holidayWorkShiftValue;
                            holidayItem.value = holidayWorkShiftValue;
                            workItem.work_period_list.add(holidayItem);
                        }
                        workItem.workShiftRemark = AppUtils2.isNotBlank(workShiftDescription) ? workShiftDescription : "";
                        editor.refreshWorkPeriodList(workItem);
                    }
                }
                else {
                    // Default branch: "years" is optional and only adjusts the grade radio buttons
                    // before the field's value is set.
                    if (bundle.getString("years") != null) {
                        try {
                            // Every button is made visible first, so buttons hidden by an earlier,
                            // smaller years value come back.
                            int index = Integer.parseInt(bundle.getString("years"));
                            model.findItem("grade").years = "" + index;
                            ArrayList<RadioButton> groupArray = model.findItem("grade").radioButtonList;
                            for (int i = 0; i < groupArray.size(); i++) {
                                groupArray.get(i).setVisibility(View.VISIBLE);
                            }
                            // For years up to 4, buttons at positions index and above are hidden;
                            // years=2 leaves buttons 0 and 1 visible. Larger values show
                            // groupBottom and hide button 3, which needs at least four buttons.
                            if (index <= 4) {
                                for (int i = 0; i < groupArray.size(); i++) {
                                    if (i > index - 1) {
                                        groupArray.get(i).setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                model.findItem("grade").groupBottom.setVisibility(View.VISIBLE);
                                groupArray.get(3).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The value and text are written to the named field first, and then the view
                    // redraws that same item.
                    model.setItemValue(bundle.getString("field_name"),
                            bundle.getString("value"),
                            bundle.getString("text"));
                    view.updateItem(model.findItem(bundle.getString("field_name")));
                }
            }
        }
        catch (Exception None) {
            None.printStackTrace();
        }
    }


    public boolean hasItems() {
        return this.model.hasChanges();
    }

    public boolean isComplete() {
        return this.model.validate();
    }

    /**
     * Packs the three strings under the keys value, text and work_exp_content. The object then
     * goes through the same parse-and-rebuild path as a server payload; any exception is printed
     * and swallowed.
     */
    public void saveItem(String value, String text, String workExpContent) {
        try {
            JSONObject params = new JSONObject();
            params.put("value", value);
            params.put("text", text);
            params.put("work_exp_content", workExpContent);

            saveAndReload(params);

        } catch (Exception None) {
            None.printStackTrace();
        }
    }

    /**
     * The parse and build steps depend on user mode "1", newMode and source. Every path calls
     * collectSubmitData before creating a new form builder, which replaces the previous editor.
     * The view's refreshLiveArea always runs last.
     */
    public void saveAndReload(JSONObject params) {
        // User mode "1" with newMode uses the simple parse and the five-argument builder. Mode "1"
        // without newMode uses the job parse for source "work_exp" and the full parse otherwise.
        // Every other mode uses the basic parse for "profile_edit" and the simple parse otherwise.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1") && newMode) {
            model.parseSimpleData(params);
            model.buildFields(true);
            model.collectSubmitData();
            // Assigning editor drops this handler's reference to the previous builder, so later
            // reloads act on the newly built form.
            editor = new PublicItemsFormBuilder(view, model.getItems(), inm, source, true);
            editor.buildForm();
        } else if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
        if(source.equals("work_exp")) {
            model.parseJobInfo(params);
            model.buildJobFields();
        }
        else {
            model.parseFullData(params);
            model.initForm();
        }
        model.collectSubmitData();
        editor = new PublicItemsFormBuilder(view, model.getItems(), inm, source);
        editor.buildForm();

    } else {
        if (source.equals("profile_edit")) {
            model.parseBasicData(params);
            model.buildVerifyFields();
        } else {
            model.parseSimpleData(params);
            model.buildFields(true);
        }
        model.collectSubmitData();
        if (source.equals("profile_edit")) {
            editor = new PublicItemsFormBuilder(view, model.getItems(), inm, source);
        } else {
            editor = new PublicItemsFormBuilder(view, model.getItems(), inm, source, true);
        }
        editor.buildForm();
      }

        // This runs after all three branches, once the new form has been built.
        this.view.refreshLiveArea();
    }

    /**
     * Closing only asks the view to reload the resume; the model is not saved here.
     */
    public void close() {
        view.reloadResume();
    }

    /**
     * 取得表單項目。
     *
     * @return 表單項目
     */
    public ArrayList<PublicItems> getItems() {
        return this.model.getItems();
    }

    /**
     * 取得表單項目。
     *
     * @param pos 項目索引
     * @return 表單項目
     */
    public PublicItems getItem(int pos) {
        // pos is not checked here, so an out-of-range index throws IndexOutOfBoundsException.
        return this.model.getItems().get(pos);
    }

    public void init() {
        this.view.setContentView();
    }

    public void updateModel(JSONObject params) {
        // Only forwards params to the model's showErrors; no field values are set here.
        model.showErrors(params);
    }

    public void setNewMode(boolean newMode) {
        // This flag matters only in saveAndReload, and only when the user mode is "1".
        this.newMode = newMode;
    }



}
