/*
 * Builds and fills data-entry forms as lists of PublicItems rows: a resume form (with a variant
 * for applying), an identity-verification form and a single part-time job form. Server JSON is
 * read by one of the parse methods into itemsByField, keyed by field name. collectSubmitData then
 * copies those entries onto the rows built by a build method and flattens them into values.
 * validate checks the rows before submit, and showErrors marks rows named in a server error object
 * and scrolls the host to the first one. A build method must run before validate, showErrors or
 * collectSubmitData, and parseFullData must run before buildFields for the id_number row to read
 * checkEnabled.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class ResumeForm extends FormItems {
    /**
     * The live_area row, captured by showErrors so that errors reported for live_address can be
     * shown on this row's views; it stays null until showErrors has passed a live_area row.
     */
    public PublicItems liveAreaItem;

    /**
     * When true, the next error row that showErrors displays scrolls the host list to it.
     * showErrors sets it to true on entry and clears it after the first scroll, so only the first
     * error row in list order is scrolled to.
     */
    public boolean scrollPending = true;

    /**
     * The context must be a PublicActivity, or this cast throws ClassCastException; showErrors
     * also casts the same context to HostView.
     */
    public ResumeForm(Context context) {
        this.context = context;
        activity = (PublicActivity)context;
    }

    /**
     * Checks every row and recolors its title and error views, returning false if any row fails.
     * job_exp rows are judged on their two range values, and all other rows on value and
     * isRequired. Each row's txtv_title and txtv_error must already be bound to views, because
     * both are used without a null check.
     */
    public boolean validate() {
        boolean canSubmit = true;
        PublicItems item;
        String errorMessage = "";

        for(int i = 0; i < items.size(); i++) {
            item = items.get(i);

            if (item.field_name.equals("job_exp")) {
                String startTime = item.range_one_value;
                String endTime = item.range_two_value;

                // Reset on each job_exp row so that a message from an earlier row cannot carry
                // over to a row whose range is complete.
                errorMessage = "";

                // The three failing cases each pick their own message: both ends blank, start
                // only, or end only. When both ends are present, errorMessage stays empty and the
                // row passes.
                if (AppUtils2.isBlank(startTime) && AppUtils2.isBlank(endTime)) {
                    errorMessage = context.getString(R.string.z_work_exp_time_rule_2);
                } else if (AppUtils2.isNotBlank(startTime) && AppUtils2.isBlank(endTime)) {
                    errorMessage = context.getString(R.string.z_work_exp_time_rule_3);
                } else if (AppUtils2.isBlank(startTime) && AppUtils2.isNotBlank(endTime)) {
                    errorMessage = context.getString(R.string.z_work_exp_time_rule_4);
                }

                if (AppUtils2.isNotBlank(errorMessage)) {
                    // The range-specific message replaces the row's preset error_text, such as the
                    // one set in buildJobFields.
                    item.error_text = errorMessage;

                    // The failing branches use this color id for the title and the passing
                    // branches use the one below; the required-field check further down uses the
                    // same pair.
                    item.txtv_title.setTextColor(ContextCompat.getColor(context, 2131099821));
                    item.txtv_error.setVisibility(View.VISIBLE);
                    item.txtv_error.setText(item.error_text);

                    canSubmit = false;
                } else {
                    item.txtv_title.setTextColor(ContextCompat.getColor(context, 2131099690));
                    item.txtv_error.setVisibility(View.GONE);
                }

                // job_exp rows skip the generic required check, so an empty value alone never
                // fails them.
                continue;
            }

            // Example: a required row with value "" shows its preset error_text and blocks submit,
            // while an optional row with value "" passes and has its error view hidden.
            if((item.value == null || item.value.equals("")) && item.isRequired) {
                item.txtv_title.setTextColor(ContextCompat.getColor(context, 2131099821));
                item.txtv_error.setVisibility(View.VISIBLE);
                item.txtv_error.setText(item.error_text);
                canSubmit = false;
            } else {
                item.txtv_title.setTextColor(ContextCompat.getColor(context, 2131099690));
                item.txtv_error.setVisibility(View.GONE);
            }
        }

        return canSubmit;
    }

    /**
     * Fetches the parsed entry for a key such as "work_exp_2" and stamps that key into its
     * field_name, so that the second pass of collectSubmitData can use it as the submit key. It
     * attaches the value of the "work_exp_2_content" entry as expWorkContent and appends the entry
     * to currentItem.work_exp_list. A missing key or null entry adds nothing. The list is not
     * cleared here, so a repeated collect appends the same entry objects again.
     */
    public final void collectWorkExp(PublicItems currentItem, String workExpField) {
        // 收集工作經驗資訊
        if (itemsByField.containsKey(workExpField)) {
            PublicItems tempItem = itemsByField.get(workExpField);

            if (tempItem != null) {
                tempItem.field_name = workExpField;

                PublicItems tempWorkExpContent = null;

                // 收集服務內容資訊
                String workExpContentField = workExpField + "_content";

                if (itemsByField.containsKey(workExpContentField)) {
                    tempWorkExpContent = itemsByField.get(workExpContentField);
                }

                if (tempWorkExpContent != null) {
                    tempItem.expWorkContent = tempWorkExpContent.value;
                }

                currentItem.work_exp_list.add(tempItem);
            }
        }
    }

    /**
     * "work_shift_remark" is stored as a plain string in workShiftRemark. Any other key's entry
     * gets its field_name stamped and is appended to work_period_list, which the second pass of
     * collectSubmitData turns into one submit key per entry.
     */
    public final void collectWorkPeriod(PublicItems currentItem, String workPeriodField) {
        if (itemsByField.containsKey(workPeriodField)) {
            PublicItems tempItem = itemsByField.get(workPeriodField);

            if (tempItem != null) {
                tempItem.field_name = workPeriodField;

                if (workPeriodField.equals("work_shift_remark")) {
                    currentItem.workShiftRemark = tempItem.value;
                } else {
                    currentItem.work_period_list.add(tempItem);
                }
            }
        }
    }

    /**
     * Builds the full resume form, not the variant used when applying.
     */
    public void initForm() {
        buildFields(false);
    }

    /**
     * Replaces items with a new list of resume rows, each with empty value and text; the real data
     * arrives later through collectSubmitData. When on_apply is true, an apply_content row is
     * added after photo, the live_address row is left out and the work_exp title drops its limit
     * note. currentItem ends up pointing at the last row built.
     */
    public void buildFields(boolean on_apply) {
        items = new ArrayList<>();

        PublicItems photo = new PublicItems();
        currentItem = photo;
        currentItem.field_name = "photo";
        currentItem.type = "resume_photo";
        currentItem.title = "";
        currentItem.value = "";
        currentItem.text = "";

        items.add(photo);

        if(on_apply) {
            PublicItems applyContent = new PublicItems();
            currentItem = applyContent;
            currentItem.field_name = "apply_content";
            currentItem.title = "自我介紹";
            currentItem.text = "";
            currentItem.value = "";
            currentItem.type = "input";
            currentItem.hint = "";

            items.add(applyContent);
        }

        PublicItems name = new PublicItems();
        currentItem = name;
        name.field_name = "name";
        name.title = "姓名";
        name.text = "";
        name.value = "";
        name.type = "input";
        name.hint = "例：王小明";
        name.needAdjustSpace = true;

        items.add(name);

        PublicItems gender = new PublicItems();
        currentItem = gender;
        gender.field_name = "gender";
        gender.title = "性別";
        gender.value = "";
        gender.text = "";
        gender.type = "radio";

        items.add(gender);

        // The user mode must be non-null because it is compared with equals; "1" gives a
        // wheel-type birth row, and any other mode gives an input-type age row.
        String userMode = AppPreferences.Companion.getLazyInstance().getUserMode();

        if (userMode.equals("1")) {
            PublicItems birth = new PublicItems();
            currentItem = birth;
            currentItem.field_name = "birth";
            currentItem.title = "生日";
            currentItem.type = "wheel";
            currentItem.text = "";
            currentItem.value = "";
            currentItem.hint = "例：2000/01/01";
            currentItem.tip_message = "";

            items.add(birth);
        } else {
            PublicItems age = new PublicItems();
            currentItem = age;
            currentItem.field_name = "age";
            currentItem.title = "年齡";
            currentItem.type = "input";
            currentItem.text = "";
            currentItem.value = "";
            currentItem.hint = "例：2000/01/01";

            items.add(age);
        }

        PublicItems live_area = new PublicItems();
        currentItem = live_area;
        currentItem.field_name = "live_area";
        currentItem.title = "居住地";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "view";
        currentItem.hint = "選擇居住地";
        currentItem.showGps = true;

        items.add(live_area);

        // live_address is placed right after live_area, which showErrors relies on so that
        // liveAreaItem is already set when the live_address row is reached.
        if (!on_apply) {
            PublicItems live_address = new PublicItems();
            currentItem = live_address;
            currentItem.field_name = "live_address";
            currentItem.type = "input";
            currentItem.hint = "詳細地址（路、街、巷、號、樓）";
            currentItem.tip_message = "依勞動部規定需填寫完整地址，請放心雇主只會看到縣市。";
            currentItem.value = "";
            currentItem.text = "";

            items.add(live_address);
        }

        PublicItems idNumber = new PublicItems();
        currentItem = idNumber;
        currentItem.field_name = "id_number";
        currentItem.title = "身分證字號";
        currentItem.text = "";
        currentItem.value = "";
        // checkEnabled comes from parseFullData: an empty server id_number makes it true so the
        // row is editable, while a non-empty one such as a stored number locks it.
        currentItem.canEdit = checkEnabled;
        currentItem.type = "input";
        currentItem.hint = "請填寫身分證字號";
        currentItem.tip_message = "依勞動部規定需填寫身分證字號，請放心雇主不會看到（請確實填寫，儲存後無法自行更改）";

        items.add(currentItem);

        PublicItems email = new PublicItems();
        currentItem = email;
        currentItem.field_name = "email";
        currentItem.title = "E-mail";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "input";
        currentItem.hint = "例:xxx@xxx.com";
        currentItem.edit_input_type = "email";
        currentItem.tip_message = "主動應徵才會讓雇主看到，請放心填寫";

        items.add(email);

        PublicItems mobile = new PublicItems();
        currentItem = mobile;
        currentItem.field_name = "mobile";
        currentItem.title = "手機";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "view";
        currentItem.edit_input_type = "num";
        currentItem.hint = "例：0919123456";
        currentItem.tip_message = "主動應徵才會讓雇主看到，請放心填寫";

        items.add(mobile);

        PublicItems school_name = new PublicItems();
        currentItem = school_name;
        currentItem.field_name = "school_name";
        currentItem.title = "學校名稱";
        currentItem.type = "autoText";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.school_id = "1036";
        currentItem.hint = "例：輸入學校關鍵字找找看";

        items.add(school_name);

        PublicItems department_name = new PublicItems();
        currentItem = department_name;
        currentItem.field_name = "department_name";
        currentItem.title = "科系名稱";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "autoText";
        currentItem.departmant_id = "520114";
        currentItem.hint = "輸入科系關鍵字找找看";

        items.add(department_name);

        PublicItems school_status = new PublicItems();
        currentItem = school_status;
        currentItem.field_name = "school_status";
        currentItem.value = "";
        currentItem.text = "";
        currentItem.title = "就學狀態";
        currentItem.type = "radio";

        items.add(school_status);

        PublicItems grade = new PublicItems();
        currentItem = grade;
        currentItem.field_name = "grade";
        currentItem.value = "";
        currentItem.text = "";
        currentItem.title = "年級";
        currentItem.years = "4";
        currentItem.type = "radio";

        items.add(grade);

        PublicItems workShift = new PublicItems();
        currentItem = workShift;
        currentItem.field_name = "work_shift";
        currentItem.title = "能排班時段";
        currentItem.value = "";
        currentItem.text = "";
        currentItem.type = "workScheduleTimeType";

        items.add(workShift);

        // This single row stands for up to six work experience entries, which collectSubmitData
        // expands from the keys work_exp_1 to work_exp_6.
        PublicItems workExp = new PublicItems();
        currentItem = workExp;
        currentItem.field_name = "work_exp";
        if(on_apply) {
            currentItem.title = "工作經驗";
        } else {
            currentItem.title = "工作經驗（選填，最多六個）";
        }
        currentItem.hint = "請輸入工作經驗";
        currentItem.value = "";
        currentItem.text = "";
        currentItem.type = "work_exp";

        items.add(workExp);
    }

    /**
     * Empties the existing list in place rather than replacing it, so items must already be
     * non-null. It then adds two contact rows, a contact address row and two verify rows.
     */
    public void buildVerifyFields() {
        if(items.size() > 0) {
            items.clear();
        }

        PublicItems name = new PublicItems();
        currentItem = name;
        name.field_name = "name";
        name.title = "姓名";
        name.text = "";
        name.value = "";
        name.type = "input";
        name.hint = "例：王小明";

        items.add(currentItem);

        PublicItems mobile = new PublicItems();
        currentItem = mobile;
        currentItem.field_name = "mobile";
        currentItem.title = "手機";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "view";
        currentItem.hint = "例：0919123456";

        items.add(currentItem);

        PublicItems email = new PublicItems();
        currentItem = email;
        currentItem.field_name = "email";
        currentItem.title = "Email";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "input";
        currentItem.hint = "例:xxx@xxx.com";
        currentItem.edit_input_type = "email";

        items.add(currentItem);

        PublicItems contactAddress = new PublicItems();
        currentItem = contactAddress;
        currentItem.field_name = "contact_address";
        currentItem.title = "通訊地址";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "input";
        currentItem.hint = "縣市、區鄉鎮、路段、號、樓";
        currentItem.edit_input_type = "email";
        currentItem.tip_message = "依勞動部規定需填寫完整地址";

        items.add(currentItem);

        PublicItems idCard = new PublicItems();
        currentItem = idCard;
        currentItem.field_name = "id_card_audited_status";
        currentItem.title = "身分證";
        currentItem.text = "";
        currentItem.value = "";
        // Only the first of the two verify rows sets needSpace with spaceStr, so that text is
        // attached once to the pair.
        currentItem.needSpace = true;
        currentItem.spaceStr = "個人驗證（兩者皆驗證才能刊登任務）";
        currentItem.type = "verify";
        currentItem.needTitle = false;

        items.add(currentItem);

        PublicItems face = new PublicItems();
        currentItem = face;
        currentItem.field_name = "face_audited_status";
        currentItem.title = "自拍照";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "verify";
        currentItem.needSpace = false;
        currentItem.needTitle = false;

        items.add(currentItem);
    }

    /**
     * Empties the list in place and adds the five rows of one part-time job entry. Their data
     * comes from the entries that parseJobInfo writes.
     */
    public void buildJobFields() {
        if (items.size() > 0) {
            items.clear();
        }

        PublicItems com_name = new PublicItems();
        currentItem = com_name;
        currentItem.field_name = "company_name";
        currentItem.title = "公司名稱";
        currentItem.error_text = "在哪個店家/公司工作呢?";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "input";
        currentItem.hint = "例：好鄰居超商";
        currentItem.tip_message = "建議 12 個字以內啾";

        items.add(com_name);

        PublicItems jobType = new PublicItems();
        currentItem = jobType;
        currentItem.field_name = "job_type";
        currentItem.title = "打工類型";
        currentItem.error_text = "這份打工的類型是?";
        currentItem.hint = "選擇打工類型";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "popmenu";

        items.add(jobType);

        PublicItems jobName = new PublicItems();
        currentItem = jobName;
        currentItem.field_name = "job_name";
        currentItem.title = "職務名稱";
        currentItem.error_text = "你負責什麼職位呢?";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.type = "input";
        currentItem.hint = "例：門市人員";
        currentItem.tip_message = "建議 12 個字以內啾";

        items.add(jobName);

        // This row sets no value or text. Its range_one and range_two values are filled by
        // collectSubmitData from the jobExpStartDate and jobExpEndDate entries, and validate
        // checks them.
        PublicItems jobExp = new PublicItems();
        currentItem = jobExp;
        currentItem.field_name = "job_exp";
        currentItem.title = "打工資歷";
        currentItem.type = "yearMonthPicker";
        currentItem.error_text = "這份打工做了多久呢？";
        currentItem.range_one_hint = "入職時間";
        currentItem.range_two_hint = "離職時間";

        items.add(jobExp);

        PublicItems jobExpContent = new PublicItems();
        currentItem = jobExpContent;
        currentItem.field_name = "work_exp_content";
        currentItem.title = "打工內容（選填）";
        currentItem.title_action = "參考範例";
        // Marked optional, so validate passes it even with an empty value.
        currentItem.isRequired = false;
        currentItem.type = "contentDescription";
        currentItem.tip_message = "完整敘述負責的項目，可以提高 20% 錄取率啾";
        currentItem.hint = "例：負責上架商品...";

        items.add(jobExpContent);
    }

    public ArrayList<PublicItems> getItems() {
        return items;
    }

    /**
     * Copies the error object into a map from field name to message; optString turns non-string
     * values into their string form. Every named row first gets its title reset to the normal
     * color, so rows fixed since the last call lose their red title. Rows with a message then show
     * it in red, and rows without one hide their error views.
     */
    public void showErrors(JSONObject errorsData) {
        scrollPending = true;
        HashMap<String, String> errorsByField = new HashMap<>();

        Iterator<String> keys = errorsData.keys();

        while (keys.hasNext()) {
            String key = keys.next().toString();

            String value = errorsData.optString(key);

            errorsByField.put(key, value);
        }

        for (int i = 0; i < items.size(); i++) {
            PublicItems item = items.get(i);

            // Captured before the name check, so that the row is known by the time the later
            // live_address row is handled.
            if (item.field_name.equals("live_area")) {
                liveAreaItem = item;
            }

            if(item.field_name == null || item.field_name.equals("")) {
                continue;
            }

            if(item.txtv_title != null) {
                item.txtv_title.setTextColor(activity.getResources().getColor(R.color.gray_1));
            }

            if (errorsByField.get(item.field_name) != null) {
                // A live_address error is shown on the live_area row's views, but the scroll still
                // targets index i, the live_address row.
                if (item.field_name.equals("live_address")) {
                    liveAreaItem.txtv_error.setText(errorsByField.get(item.field_name));
                    liveAreaItem.txtv_error.setVisibility(View.VISIBLE);
                    liveAreaItem.txtv_title.setTextColor(activity.getResources().getColor(R.color.red_1));
                    if(scrollPending) {
                        ((HostView)context).scrollToItem(i);
                        scrollPending = false;
                    }
                } else {
                    // A row with no bound error view shows nothing and does not use up the pending
                    // scroll.
                    if(item.txtv_error != null) {
                        item.txtv_error.setText(errorsByField.get(item.field_name));
                        item.txtv_error.setVisibility(View.VISIBLE);
                        item.txtv_title.setTextColor(activity.getResources().getColor(R.color.red_1));
                        if(scrollPending) {
                            ((HostView)context).scrollToItem(i);
                            scrollPending = false;
                        }
                    }
                }
            } else {
                try {
                    // Error views are hidden only on rows that have txtv_text_error bound; on
                    // other rows any earlier error stays visible.
                    if(item.txtv_text_error != null) {
                        if(item.lin_error != null) {
                            item.lin_error.setVisibility(View.GONE);
                        }

                        if(item.txtv_error != null) {
                            item.txtv_error.setVisibility(View.GONE);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Runs in two passes. The first pass copies each row's text and value from the itemsByField
     * entry of the same name and expands the work rows into lists. A job form must be collected
     * this way before validate, because only this pass fills the job_exp range values.
     */
    public void collectSubmitData() {
        PublicItems item;

        for(int i = 0; i < items.size(); i++) {
            item = items.get(i);

            if (item != null) {
                try {
                    if (item.field_name.equals("work_exp")) {
                        // The limit of six matches the work_exp title. Gaps are allowed: if only
                        // work_exp_1 and work_exp_3 were parsed, the list gets two entries.
                        for(int j = 1; j <= 6; j++) {
                            collectWorkExp(item, "work_exp_" + j);
                        }
                    } else if (item.field_name.equals("work_shift")) {
                        // Collected in this order: weekday shifts, holiday shifts, then the
                        // remark.
                        collectWorkPeriod(item, "work_shift");

                        collectWorkPeriod(item, "holiday_work_shift");

                        collectWorkPeriod(item, "work_shift_remark");
                    } else {
                        // A field with no parsed entry gets "" for both text and value, which
                        // clears anything left from an earlier collect.
                        item.text = item.field_name != null && itemsByField.containsKey(item.field_name) ? itemsByField.get(item.field_name).text : "";
                        item.value = item.field_name != null && itemsByField.containsKey(item.field_name) ? itemsByField.get(item.field_name).value : "";

                        if (item.field_name.equals("grade")) {
                            // A grade of "0" is raised to "1" with the matching label, so the
                            // lowest value submitted is 1.
                            if (item.value.equals("0")) {
                                item.value = "1";
                                item.text = "1年級";
                            }
                        } else if (item.field_name.equals("job_exp")) {
                            // The start date is read from range_one_value of the jobExpStartDate
                            // entry, and the end date from range_two_value of the jobExpEndDate
                            // entry; a missing entry leaves that end "", which validate then
                            // reports.
                            item.range_one_value = itemsByField.containsKey("jobExpStartDate") ? itemsByField.get("jobExpStartDate").range_one_value : "";
                            item.range_two_value = itemsByField.containsKey("jobExpEndDate") ? itemsByField.get("jobExpEndDate").range_two_value : "";
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The second pass turns the collected items into values. Work experience and work
        // shift rows give one key per collected entry, not one for the row.
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).field_name.equals("work_exp")) {
                for (PublicItems workExp: items.get(index).work_exp_list) {
                    String workExpField = AppUtils2.isNotBlank(workExp.field_name) ? workExp.field_name : "";

                    String companyName = AppUtils2.isNotBlank(workExp.value) ? workExp.value : "";

                    String companyDetail = AppUtils2.isNotBlank(workExp.expWorkContent) ? workExp.expWorkContent : "";

                    new StringBuilder().append("mixData content: ").append(companyDetail);

                    // Company name and content are joined with no separator: value "Store" with
                    // content "Sold goods" is submitted as "StoreSold goods".
                    String mixData = companyName + companyDetail;

                    values.put(workExpField, mixData);
                }
            } else if(items.get(index).field_name.equals("work_shift")) {
                for (PublicItems workPeriod: items.get(index).work_period_list) {
                    String workPeriodField = AppUtils2.isNotBlank(workPeriod.field_name) ? workPeriod.field_name : "";
                    String workPeriodValue = AppUtils2.isNotBlank(workPeriod.value) ? workPeriod.value : "";

                    values.put(workPeriodField, workPeriodValue);
                }

                // Put once for every work_shift row, so the key is present even when no remark was
                // parsed; it then carries whatever workShiftRemark holds.
                values.put("work_shift_remark", items.get(index).workShiftRemark);
            } else {
                // All other rows are submitted under their field_name with the value from pass
                // one; the job_exp row submits "" here, because its dates live in the range
                // fields.
                values.put(items.get(index).field_name, items.get(index).value);
            }
        }
    }


    /**
     * Loads a full profile into itemsByField, one entry per JSON key. The keys id, reg_type,
     * is_mobile_edit_allow and mobile_edit_notice are read but not stored. Each key sits in its
     * own try, so a failure skips only that key. Entries replace any stored earlier under the same
     * key.
     */
    public void parseFullData(JSONObject obj) {
        if (obj == null)
            return;

        Iterator<String> keys = obj.keys();
        PublicItems tempItem = null;

        while (keys.hasNext()) {
            try {
                String key = keys.next().toString();

                switch (key) {
                    case "id": {
                        obj.optString(key);
                        break;
                    }
                    case "reg_type": {
                        obj.optString(key);
                        break;
                    }
                    case "is_mobile_edit_allow": {
                        obj.optBoolean(key);
                        break;
                    }
                    case "mobile_edit_notice": {
                        obj.optString(key);
                        break;
                    }
                    case "id_number": {
                        PublicItems idNumber = new PublicItems();
                        String idNumberValue = obj.optString(key);

                        // An empty id_number leaves the id_number row built later by buildFields
                        // editable, and a stored one locks it.
                        checkEnabled = idNumberValue.isEmpty();

                        idNumber.text = idNumberValue;
                        idNumber.value = idNumberValue;
                        itemsByField.put(key, idNumber);
                        break;
                    }
                    default: {
                        tempItem = new PublicItems();

                        if (key.contains("work_exp_")) {
                            // Keys such as "work_exp_1_content" hold a plain string; text keeps
                            // the key name, and the content goes in value, where collectWorkExp
                            // reads it.
                            if (key.contains("content")) {
                                String content = obj.optString(key);
                                tempItem.text = key;
                                tempItem.value = content;
                            } else {
                                // An entry missing either part, for example
                                // {"value":"3","text":""}, is skipped entirely, so collectWorkExp
                                // adds nothing for that slot.
                                if (obj.optJSONObject(key).optString("value").equals("") || obj.optJSONObject(key).optString("text").equals("")) {
                                    continue;
                                } else {
                                    tempItem.value = obj.optJSONObject(key).optString("value");
                                    tempItem.text = obj.optJSONObject(key).optString("text");
                                }
                            }
                        } else if(key.contains("work_shift")) {
                            // Matches any key that contains both words, such as work_shift_remark.
                            if(key.contains("remark")) { // 工作時間備註
                                String content = obj.optString(key);
                                tempItem.value = content;
                                tempItem.text = content;
                            } else if(obj.optJSONObject(key) != null) {
                                JSONObject objJSON = obj.optJSONObject(key);
                                tempItem.value = objJSON.optString("value");
                                tempItem.text = objJSON.optString("text");
                            }
                        } else {
                            // optJSONObject returns null for a value that is not an object, and
                            // the resulting exception is caught below, so that key gets no entry.
                            if (obj.optJSONObject(key).has("value"))
                                tempItem.value = obj.optJSONObject(key).optString("value");

                            if (obj.optJSONObject(key).has("text"))
                                tempItem.text = obj.optJSONObject(key).optString("text");

                            // optString returns an empty string for a missing name, so years is
                            // set on every entry here, and is "" when the object has none.
                            if (obj.optJSONObject(key).optString("years") != null)
                                tempItem.years = obj.optJSONObject(key).optString("years");
                        }

                        itemsByField.put(key, tempItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the generic branch of parseFullData, but without the id_number, work_exp and work_shift
     * cases: every stored key must map to an object with optional value and text, such as "name":
     * {"value":"x","text":"x"}.
     */
    public void parseBasicData(JSONObject obj) {
        if (obj == null)
            return;

        Iterator<String> keys = obj.keys();
        String key = "";
        PublicItems tempItem = null;

        while (keys.hasNext()) {
            try {
                key = keys.next().toString();

                switch (key) {
                    case "id": {
                        obj.optString(key);
                        break;
                    }
                    case "reg_type": {
                        obj.optString(key);
                        break;
                    }
                    case "is_mobile_edit_allow": {
                        obj.optBoolean(key);
                        break;
                    }
                    case "mobile_edit_notice": {
                        obj.optString(key);
                        break;
                    }
                    default: {
                        tempItem = new PublicItems();

                        if (obj.optJSONObject(key).has("value"))
                            tempItem.value = obj.optJSONObject(key).optString("value");

                        if (obj.optJSONObject(key).has("text"))
                            tempItem.text = obj.optJSONObject(key).optString("text");

                        itemsByField.put(key, tempItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a flat object in which every key other than id maps to a single value. Example:
     * {"email":"a@b"} stores an entry whose value and text are both "a@b". optString returns a
     * string for any value type, so this loop needs no try.
     */
    public void parseSimpleData(JSONObject obj) {
        if (obj == null)
            return;

        Iterator<String> keys = obj.keys();
        String key = "";
        PublicItems tempItem = null;

        while (keys.hasNext()) {
            key = keys.next().toString();

            if (key.equals("id")) {
                obj.optString(key);
            } else {
                tempItem = new PublicItems();
                tempItem.value = obj.optString(key);
                tempItem.text = obj.optString(key);
                itemsByField.put(key, tempItem);
            }
        }
    }

    public void parseJobInfo(JSONObject obj) {
        if (obj == null)
            return;

        // The pipes are escaped because | means alternation in a regex; each field is separated by
        // the literal "|||". String.split drops trailing empty pieces, so "A|||B|||C|||S|||" gives
        // four pieces and no jobExpEndDate entry is created.
        String[] values = obj.optString("value").split("\\|\\|\\|");
        String[] texts = obj.optString("text").split("\\|\\|\\|");

        PublicItems tempItem;

        // Position decides the field: 0 company, 1 job name, 2 job type, 3 start, 4 end. Pieces
        // after index 4 are ignored.
        for (int i = 0; i < values.length; i++) {
            tempItem = new PublicItems();
            tempItem.value = values[i];
            // A text list shorter than the value list gives "" for the missing labels instead of
            // going out of bounds.
            tempItem.text = i < texts.length ? texts[i] : "";

            if (i == 0) { // 公司名稱
                itemsByField.put("company_name", tempItem);
            } else if (i == 1) { // 職務名稱
                itemsByField.put("job_name", tempItem);
            } else if (i == 2) { // 打工類型
                itemsByField.put("job_type", tempItem);
            } else if (i == 3) { // 打工資歷(入職時間)
                // The start date goes into the range_one fields and the end date into range_two,
                // the fields that collectSubmitData reads for the job_exp row.
                tempItem.range_one_text = tempItem.text;
                tempItem.range_one_value = values[i];
                itemsByField.put("jobExpStartDate", tempItem);
            } else if (i == 4) { // 打工資歷(離職時間)
                tempItem.range_two_text = tempItem.text;
                tempItem.range_two_value = values[i];
                itemsByField.put("jobExpEndDate", tempItem);
            }
        }

        // The job content is sent as a separate key rather than a piece of the split string, and
        // is stored only when present.
        if (obj.has("work_exp_content")) {
            String content = obj.optString("work_exp_content");
            tempItem = new PublicItems();
            tempItem.text = "work_exp_content";
            tempItem.value = content;
            itemsByField.put("work_exp_content", tempItem);
        }
    }
}
