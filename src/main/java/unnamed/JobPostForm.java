/*
 * Holds the rows of a job posting form as an ordered list of PublicItems and moves data into and
 * out of them. One of initPostItems or initMemberItems appends the rows for one form variant to
 * the inherited items list. parseItemsFromJson then stores each top-level key of a server object
 * in itemsByField. fillItemValues copies those entries onto the rows and rebuilds the values map,
 * so it must run after both. showServerErrors and refreshStoreFields write to the views already
 * bound to each row (txtv_title, txtv_error, txtv_text), so they are only useful once the rows are
 * on screen.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.ModelItem.WorkTimeItem;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class JobPostForm extends FormItems {
    /**
     * When job_mobile is parsed, parseItemsFromJson replaces this with that row's own item. It
     * also sets ShowInfo on it when mobile_hidden_status is parsed, so the object it ends up as
     * depends on which of the two keys comes first.
     */
    public PublicItems mobileHiddenItem = new PublicItems();
    /**
     * Same role as mobileHiddenItem, for the job_email and email_hidden_status keys.
     */
    public PublicItems emailHiddenItem = new PublicItems();

    /**
     * showServerErrors resets this to true and clears it after its first scrollToPosition call, so
     * each call scrolls the list at most once.
     */
    public boolean firstError = true;
    /**
     * Only showServerErrors attaches this span, over the whole error message of the "title" row. A
     * tap opens DialogHelper.showLocationPrompt with the current activity.
     */
    public ClickableSpan highlightClickListener = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            DialogHelper.showLocationPrompt(activity);
        }
    };

    /**
     * The context must be a PublicActivity, or the cast below throws ClassCastException.
     * showServerErrors also casts it to FormErrorListener, so the same object has to implement
     * that interface as well.
     */
    public JobPostForm(Context context) {
        new ClickableSpan()
        {
            @Override
            public void onClick(View textView)
            {
                DialogHelper.showLocationPrompt(activity);
            }
        };
        this.context = context;
        activity = (PublicActivity) context;
    }

    /**
     * Updates rows named "store" or "company_name" from the company stored in AppPreferences. A
     * row changes only when the stored name is non-empty and differs from its text. Its text takes
     * the name, its value takes the company id, and the bound txtv_text shows the name in the
     * default colour. If the stored name is "", nothing changes.
     */
    public void refreshStoreFields() {
        for (PublicItems item : items) {
            // Null entries are skipped, but each non-null row needs a non-null field_name and
            // text, and a matching row needs a bound txtv_text.
            if (item != null && (item.field_name.equals("store") || item.field_name.equals("company_name"))) {
                if (!item.text.equals(AppPreferences.Companion.getInstance().getCompanyName()) && !AppPreferences.Companion.getInstance().getCompanyName().equals("")) {
                    item.text = AppPreferences.Companion.getInstance().getCompanyName();
                    item.value = AppPreferences.Companion.getInstance().getCompanyId();
                    item.txtv_text.setText(AppPreferences.Companion.getInstance().getCompanyName());
                    item.txtv_text.setTextColor(ContextCompat.getColor(context, R.color.textAppDefaultColor));
                }
            }
        }
    }

    /**
     * Returns the first row whose field_name is "contact", or null if there is none.
     * showServerErrors puts the single contact error on this header row rather than on the rows
     * under it.
     */
    public final PublicItems findContactItem() {
        for (PublicItems item: items) {
            if (item.field_name.equals("contact")) {
                return item;
            }
        }
        return null;
    }

    public ArrayList<PublicItems> getItems() {
        return items;
    }

    /**
     * Returns the value of the first "job_type" row, or "" when the list has no such row.
     */
    public String getJobType() {
        for (PublicItems item: items) {
            if (item.field_name.equals("job_type")) {
                return item.value;
            }
        }
        return "";
    }


    /**
     * Applies a server validation response whose keys are field names and whose values are
     * messages. Every titled row is first reset to the default colour. Each row with a matching
     * error then gets the message in txtv_error and a red title, and rows without one have their
     * old message cleared. The list scrolls to the first row that is handled as failing.
     */
    public void showServerErrors(JSONObject jsonObject) {
        firstError = true;
        HashMap<String, String> jsonErrors = new HashMap<String, String>();

        for (Iterator i = jsonObject.keys(); i.hasNext(); ) {
            String key = i.next().toString();
            // The server reports the company under "name", so it is stored as "company_name" to
            // match the first row's field_name.
            if (key.equals("name")) {
                jsonErrors.put("company_name", jsonObject.optString(key));
                continue;
            } else {
                // optString turns non-string values into their string form, so a number or array
                // still shows as text.
                jsonErrors.put(key, jsonObject.optString(key));
            }
        }
        // index goes up for every row, including rows skipped for having no field_name, so it
        // stays equal to the row's position in items when passed to scrollToPosition.
        int index = 0;
        for (PublicItems item: items) {
            if (item.field_name != null && !item.field_name.equals("")) {
                if (item.txtv_title != null) {
                    item.txtv_title.setTextColor(activity.getResources().getColor(R.color.appDefaultColor));
                }
                // the server reports some fields under another key
                String field_name = item.field_name;
                // Each of these rows is checked against the key named beside it. For example, a
                // "job_area" row and an "address_type" row both show the "job_address" message,
                // and a "salary_type" row shows the "salary" message.
                if (field_name.equals("publish")) {
                    field_name = "publish_date";
                } else if (field_name.equals("job_area") || field_name.equals("address_type")) {
                    field_name = "job_address";
                } else if (field_name.equals("work_time_type")) {
                    field_name = "work_date_time";
                } else if (field_name.equals("salary_type")) {
                    field_name = "salary";
                }

                // The three contact rows share one check: only the "contact_name" key is read, and
                // its message goes on the "contact" header row found by findContactItem. Each of
                // the three rows repeats the same update.
                if (field_name.equals("contact_name") || field_name.equals("job_mobile") || field_name.equals("job_email")) {
                    if (jsonErrors.get("contact_name") != null) {
                        if (findContactItem() != null) {
                            findContactItem().txtv_title.setTextColor(activity.getResources().getColor(R.color.red_500));
                            findContactItem().txtv_error.setText(jsonErrors.get("contact_name"));
                        }
                    } else {
                        findContactItem().txtv_error.setText("");
                    }
                    if (firstError) {
                        ((FormErrorListener) context).scrollToPosition(index);
                        firstError = false;
                    }
                } else if (jsonErrors.get(field_name) != null) {
                    if (firstError) {
                        ((FormErrorListener) context).scrollToPosition(index);
                        firstError = false;
                    }
                    // Rows without a bound error view are neither given a message nor turned red,
                    // though they can still take the first scroll.
                    if (item.txtv_error != null) {
                        item.txtv_error.setText(jsonErrors.get(field_name));
                        if (item.txtv_title != null) {
                            item.txtv_title.setTextColor(activity.getResources().getColor(R.color.red_500));
                        }
                        // A "title" message containing a full-width comma is replaced with a
                        // clickable span that opens the location prompt.
                        if (item.field_name.equals("title")) {
                            if (jsonErrors.get(field_name).contains("，")) {
                                String msg = jsonErrors.get(field_name);
                                SpannableString ss = new SpannableString(msg);
                                ss.setSpan(highlightClickListener, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red_200)), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Underlines up to four characters right after the first full-width
                                // comma. For example, with the comma at index 10 the span is 11 to
                                // 15. The whole message is clickable and coloured by the two spans
                                // above.
                                ss.setSpan(new UnderlineSpan(), msg.indexOf("，") + 1, Math.min(msg.indexOf("，") + 5, msg.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                item.txtv_error.setText(ss);
                                // A ClickableSpan only gets taps when the TextView has
                                // LinkMovementMethod set. Without this line the message would be
                                // styled but inert.
                                item.txtv_error.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                } else {
                    // Clearing here removes a message left over from an earlier call for a field
                    // the server no longer reports.
                    if (item.txtv_error != null) {
                        item.txtv_error.setText("");
                    }
                }
            }
            index++;
        }
    }

    /**
     * Appends the store-variant rows in display order and never clears items first, so a second
     * call adds a second set. The field_name strings are the keys that fillItemValues looks up in
     * itemsByField and that showServerErrors matches against server errors. type is a string that
     * this class sets but never reads.
     */
    public void initPostItems() {
        PublicItems item;
        item = new PublicItems();
        item.field_name = "company_name";
        item.title = "店家/公司";
        item.text = "";
        item.value = "";
        item.type = "view";
        item.hint = "例：範例股份有限公司";

        // This first row is the one refreshStoreFields keeps in line with the stored company.
        items.add(item);

        item = new PublicItems();
        item.field_name = "title";
        item.title = "標題";
        item.text = "";
        item.value = "";
        item.type = "input";
        item.hint = "例：工讀生";
        item.tip_message = "依就業服務法規定，雇主不得於予就業歧視，例：女服務人員、倉管人員（限男性）。";


        items.add(item);

        item = new PublicItems();
        item.field_name = "job_type";
        item.title_action = "查看刊登規範";
        item.title = "打工類型";
        item.hint = "選擇打工類型";
        item.text = "";
        item.value = "";
        item.type = "popmenu";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_content";
        item.title = "打工內容";
        item.maxLine = 5;
        item.type = "view";
        item.text = "";
        item.value = "";
        item.hint = "例：專門在泡茶";

        items.add(item);

        // job_area has no title and is followed by a job_address input with none either.
        // showServerErrors maps job_area errors to "job_address".
        item = new PublicItems();
        item.field_name = "job_area";
        item.title = "打工地點";
        item.type = "view";
        item.hint = context.getString(R.string.hint_job_area);
        item.showGps = true;
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_address";
        item.type = "input";
        item.hint = context.getString(R.string.hint_job_address);
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "payment_method";
        item.title = context.getString(R.string.lblPaymentMethod);
        item.text = "";
        item.value = "";
        item.type = "tags_payment_method";

        items.add(item);

        item = new PublicItems();
        item.field_name = "pay_day";
        item.title = context.getString(R.string.lblPayDay);
        item.text = "";
        item.value = "";
        item.type = "input";
        item.hint = context.getString(R.string.hint_pay_day);

        items.add(item);

        // The salary_type radio row is followed by a salary row with an empty title. Errors on
        // both appear under the "salary" key.
        item = new PublicItems();
        item.field_name = "salary_type";
        item.title = "打工待遇";
        item.type = "radio";
        item.hint  = "選擇薪資類型";
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.title = "";
        item.field_name = "salary";
        item.edit_input_type = "num";
        item.type = "radioSalaryType";
        item.hint = "請輸入金額";
        item.edit_maxLength = 4;
        item.value = "";
        item.text = "";

        items.add(item);

        // Starts with value "1" and its matching text. fillItemValues later replaces both and
        // fills workTimeList from the parsed work_* keys.
        item = new PublicItems();
        item.field_name = "work_time_type";
        item.title = "打工日期";
        item.type = "work_time_new";
        item.text = "不限";
        item.value = "1";
        item.range_one_hint = "開始時間";
        item.range_two_hint = "結束時間";
        item.extra_hint = "指定日期或期間";

        items.add(item);

        // These range values are only initial values. fillItemValues overwrites them from
        // publish_start_date and publish_end_date, and publish errors are matched under
        // "publish_date".
        item = new PublicItems();
        item.field_name = "publish";
        item.title = "刊登期間";
        item.type = "range_one";
        item.range_one_text = "106/10/17";
        item.range_one_value = "106-10-17";
        item.range_two_text = "";
        item.range_two_value = "";
        item.range_two_hint = "106/10/29";

        items.add(item);

        item = new PublicItems();
        item.field_name = "tags";
        item.title = "打工性質標籤（選填）";
        item.type = "tags";
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "question";
        item.title = "設定應徵問題（選填）";
        item.type = "question";
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "require_num";
        item.title = "需求人數";
        item.text = "100";
        item.hint = "請輸入需求人數";
        item.value = "100";
        item.edit_maxLength = 2;
        item.edit_input_type = "num";
        item.type = "input";

        items.add(item);

        // The contact row sets only field_name and title. It is the header that findContactItem
        // returns, and all contact errors are shown on it.
        item = new PublicItems();
        item.field_name = "contact";
        item.title = "聯絡方式";


        items.add(item);

        item = new PublicItems();
        item.field_name = "contact_name";
        item.title = "聯絡人";
        item.hint = "例:金城武";
        item.text = "";
        item.value = "";
        item.type = "input_contact";
        item.subType = "sub";
        item.needTitle = false;

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_mobile";
        item.title = "電話";
        item.type = "input_switch";
        item.hint = "例:0912345678";
        item.edit_input_type = "num";
        item.edit_maxLength = 10;
        item.ShowInfo = true;
        item.value = "";
        item.text = "";
        item.subType = "sub";
        item.needTitle = false;
        item.isShowTips = false;
        item.tip_message = "隱藏聯絡資訊，求職者仍可透過線上詢問聯繫你唷";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_email";
        item.title = "E-mail";
        item.type = "input_switch";
        item.ShowInfo = true;
        item.text = "";
        item.value = "";
        item.edit_input_type = "email";
        item.hint = "例：job@mail.example";
        item.subType = "sub";
        item.needTitle = false;

        items.add(item);

        item = new PublicItems();
        item.field_name = "eva_photo";
        item.title = "上傳照片（有說明圖或環境照，能提升應徵率）";
        item.subTitle = "(最多三張)";
        item.value = "";
        item.type = "upload_photo";

        items.add(item);
    }

    /**
     * Appends the member-variant rows, again without clearing items. This variant starts with a
     * member_name row instead of company_name. Salary is a plain input of up to five characters.
     * It also has disbursement_fee and an address_type radio before the location rows, and its
     * contact_name and job_mobile rows are not editable.
     */
    public void initMemberItems() {
        PublicItems item;
        item = new PublicItems();
        item.field_name = "member_name";
        item.title = "個人資料";
        item.text = "";
        item.value = "";
        item.type = "view";
        item.hint = "建立個人資料";

        items.add(item);

        item = new PublicItems();
        item.field_name = "title";
        item.title = "標題";
        item.text = "";
        item.value = "";
        item.type = "input";
        item.hint = "例：2/26餵小雞飼料";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_type";
        item.title_action = "查看刊登規範";
        item.title = "任務類型";
        item.hint = "選擇任務類型";
        item.text = "";
        item.value = "";
        item.type = "popmenu";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_content";
        item.title = "任務內容";
        item.maxLine = 5;
        item.type = "view";
        item.text = "";
        item.value = "";
        item.hint = "2/26 早晨 5 點到小雞舍...";

        items.add(item);

        item = new PublicItems();
        item.title = "單次任務待遇";
        item.title_action = "任務金額建議";
        item.field_name = "salary";
        item.edit_input_type = "num";
        item.type = "input";
        item.hint = "請輸入金額";
        item.edit_maxLength = 5;
        item.value = "";
        item.text = "";
        item.tip_message = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "disbursement_fee";
        item.type = "input";
        item.title = context.getString(R.string.lblDisbursementFee);
        item.hint = context.getString(R.string.hintDisbursementFee);
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "payment_method";
        item.title = context.getString(R.string.lblPaymentMethod);
        item.text = "";
        item.value = "";
        item.type = "tags_payment_method";

        items.add(item);

        item = new PublicItems();
        item.field_name = "pay_day";
        item.title = context.getString(R.string.lblPayDay);
        item.text = "";
        item.value = "";
        item.type = "input";
        item.hint = context.getString(R.string.hint_pay_day);

        items.add(item);

        // In showServerErrors this row shares the "job_address" error key with job_area.
        item = new PublicItems();
        item.field_name = "address_type";
        item.title = context.getString(R.string.lblJobAddress);
        item.text = "";
        item.value = "";
        item.type = "radio_location";


        items.add(item);

        item = new PublicItems();
        item.field_name = "job_area";
        item.type = "view";
        item.hint = context.getString(R.string.hint_job_area);
        item.value = "";
        item.text = "";
        item.showGps = true;

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_address";
        item.type = "input";
        item.hint = context.getString(R.string.hint_job_address);
        item.value = "";
        item.text = "";
        item.tip_message = context.getString(R.string.tip_hide_location);

        items.add(item);

        item = new PublicItems();
        item.field_name = "work_time_type";
        item.title = "任務日期";
        item.type = "work_time_new";
        item.text = "不限";
        item.value = "1";
        item.range_one_hint = "開始時間";
        item.range_two_hint = "結束時間";
        item.extra_hint = "指定日期或期間";

        items.add(item);

        item = new PublicItems();
        item.field_name = "publish";
        item.title = "刊登期間";
        item.type = "range_one";
        item.range_one_text = "106/10/17";
        item.range_one_value = "106-10-17";
        item.range_two_text = "";
        item.range_two_value = "";
        item.range_two_hint = "106/10/29";

        items.add(item);

        item = new PublicItems();
        item.field_name = "tags";
        item.title = "任務性質標籤（選填）";
        item.type = "tags_mission";
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "question";
        item.title = "設定應徵問題（選填）";
        item.type = "question";
        item.hint = "例：有照顧小動物經驗嗎？請說明";
        item.value = "";
        item.text = "";

        items.add(item);

        item = new PublicItems();
        item.field_name = "require_num";
        item.title = "需求人數";
        item.text = "100";
        item.hint = "請輸入需求人數";
        item.value = "100";
        item.edit_maxLength = 2;
        item.edit_input_type = "num";
        item.type = "input";

        items.add(item);

        item = new PublicItems();
        item.field_name = "contact";
        item.title = "聯絡方式";

        items.add(item);

        // canEdit is false here, so this row is only filled from parsed data through
        // fillItemValues.
        item = new PublicItems();
        item.field_name = "contact_name";
        item.title = "聯絡人（自動帶入身分證的姓氏）";
        item.hint = "O 先生 / 小姐";
        item.canEdit = false;
        item.needLine = false;
        item.needTitle = false;
        item.text = "";
        item.value = "";
        item.type = "input_contact";
        item.subType = "sub";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_mobile";
        item.title = "電話";
        item.needLine = false;
        item.type = "input_switch";
        item.canEdit = false;
        item.hint = "例:0912345678";
        item.edit_input_type = "num";
        item.edit_maxLength = 10;
        item.ShowInfo = true;
        item.needTitle = false;
        item.value = "";
        item.text = "";
        item.isShowTips = false;
        item.subType = "sub";

        items.add(item);

        item = new PublicItems();
        item.field_name = "job_email";
        item.title = "E-mail";
        item.type = "input_switch";
        item.ShowInfo = true;
        item.needTitle = false;
        item.text = "";
        item.value = "";
        item.edit_input_type = "email";
        item.hint = "例：service@mail.example";
        item.subType = "sub";

        items.add(item);

        item = new PublicItems();
        item.field_name = "eva_photo";
        item.title = "上傳照片（有說明圖或環境照，能提升應徵率）";
        item.subTitle = "(最多三張)";
        item.value = "";
        item.type = "upload_photo";

        items.add(item);
    }

    /**
     * Copies the parsed itemsByField entries onto the rows, then records each row's value in the
     * values map. Each row is updated inside its own try block. A missing key makes get return
     * null, and the NullPointerException is swallowed, so that row keeps what it had and the loop
     * moves on.
     */
    public void fillItemValues() {
        for (PublicItems item : items) {
            if (item != null) {
                try {
                    // For a "store" row, text and value both take the stored company name.
                    if (item.field_name.equals("store")) {
                        item.text = AppPreferences.Companion.getInstance().getCompanyName();
                        item.value = AppPreferences.Companion.getInstance().getCompanyName();
                    } else if (item.field_name.equals("publish")) {
                        // The publish row has no key of its own. Its two range ends come from
                        // publish_start_date and publish_end_date.
                        item.range_one_text = itemsByField.get("publish_start_date").text;
                        item.range_one_value = itemsByField.get("publish_start_date").value;
                        item.range_two_text = itemsByField.get("publish_end_date").text;
                        item.range_two_value = itemsByField.get("publish_end_date").value;

                    } else if (item.field_name.equals("work_time_type")) {
                        item.value = itemsByField.get("work_time_type").value;
                        item.text = itemsByField.get("work_time_type").text;

                        item.range_one_text = itemsByField.get("work_start_date").text;
                        item.range_one_value = itemsByField.get("work_start_date").value;
                        item.range_two_text = itemsByField.get("work_end_date").text;
                        item.range_two_value = itemsByField.get("work_end_date").value;
                        // Builds up to three time slots from work_start_time_N and
                        // work_end_time_N. Slot 1 is always added, even with both ends empty.
                        // Slots 2 and 3 are added only when both ends are non-empty. For example,
                        // with slot 1 start-only, slot 2 complete and slot 3 missing, the list
                        // gets slot 1 (start only) followed by slot 2.
                        for (int i = 1; i <= 3; i++) {
                            WorkTimeItem workTime = new WorkTimeItem();
                            if (itemsByField.get("work_start_time_" + i) != null && !itemsByField.get("work_start_time_" + i).value.equals("")) {
                                workTime.range_one_value = itemsByField.get("work_start_time_" + i).value;
                                workTime.range_one_text = itemsByField.get("work_start_time_" + i).text;
                            } else {
                                // if is first time and still empty, use the default value
                                if (i != 1) {
                                    continue;
                                }
                            }

                            if (itemsByField.get("work_end_time_" + i) != null && !itemsByField.get("work_end_time_" + i).value.equals("")) {
                                workTime.range_two_value = itemsByField.get("work_end_time_" + i).value;
                                workTime.range_two_text = itemsByField.get("work_end_time_" + i).text;
                                item.workTimeList.add(workTime);
                            } else {
                                // A slot with a start but no end is dropped unless it is slot 1.
                                if (i == 1) {
                                    item.workTimeList.add(workTime);
                                }
                            }
                        }
                    } else if (item.field_name.equals("question")) {
                        // question_1 is always added. question_2 and question_3 are added only
                        // when their value is non-empty. If one of those keys is missing, the
                        // exception ends this row's update with the earlier questions already in
                        // the list.
                        for (int i = 1; i <= 3; i++) {
                            if (i == 1 || !itemsByField.get("question_" + i).value.equals("")) {
                                PublicItems question = new PublicItems();
                                question.text = itemsByField.get("question_" + i).text;
                                question.value = itemsByField.get("question_" + i).value;
                                item.questionList.add(question);
                            }
                        }
                    } else if (item.field_name.equals("eva_photo")) {
                        // For each photo slot, a path stored in AppPreferences wins over the
                        // server's env_photo_N text and value.
                        if (AppPreferences.Companion.getInstance().getPhotoPath("1").equals("")) {
                            item.photo_1 = itemsByField.get("env_photo_1").text;
                            item.photo_1_id = itemsByField.get("env_photo_1").value;
                        } else {
                            item.photo_1 = AppPreferences.Companion.getInstance().getPhotoPath("1");
                            item.photo_1_id = AppPreferences.Companion.getInstance().getPhotoId("1");
                        }

                        if (AppPreferences.Companion.getInstance().getPhotoPath("2").equals("")) {
                            item.photo_2 = itemsByField.get("env_photo_2").text;
                            item.photo_2_id = itemsByField.get("env_photo_2").value;
                        } else {
                            item.photo_2 = AppPreferences.Companion.getInstance().getPhotoPath("2");
                            item.photo_2_id = AppPreferences.Companion.getInstance().getPhotoId("2");
                        }

                        if (AppPreferences.Companion.getInstance().getPhotoPath("3").equals("")) {
                            item.photo_3 = itemsByField.get("env_photo_3").text;
                            item.photo_3_id = itemsByField.get("env_photo_3").value;
                        } else {
                            item.photo_3 = AppPreferences.Companion.getInstance().getPhotoPath("3");
                            item.photo_3_id = AppPreferences.Companion.getInstance().getPhotoId("3");
                        }
                    } else if (item.field_name.equals("job_mobile") || item.field_name.equals("job_email")) {
                        item.text = itemsByField.get(item.field_name).text;
                        item.value = itemsByField.get(item.field_name).value;

                        // ShowInfo comes from the parsed hidden-status entry. When that key was
                        // never parsed, it is false.
                        if (item.field_name.equals("job_mobile")) {
                            // 決定show or hide,
                            if (itemsByField.containsKey("mobile_hidden_status")) {
                                item.ShowInfo = itemsByField.get("mobile_hidden_status").ShowInfo;
                            } else {
                                item.ShowInfo = false;
                            }
                        }
                        if (item.field_name.equals("job_email")) {
                            // 決定show or hide,
                            if (itemsByField.containsKey("email_hidden_status")) {
                                item.ShowInfo = itemsByField.get("email_hidden_status").ShowInfo;
                            } else {
                                item.ShowInfo = false;
                            }
                        }
                    } else {
                        // member_name also takes the is_audited flag, which parseItemsFromJson
                        // stores under its own key.
                        if (item.field_name.equals("member_name")) {
                            item.is_audited = itemsByField.get("is_audited").is_audited;
                        }

                        item.text = itemsByField.get(item.field_name).text;
                        item.value = itemsByField.get(item.field_name).value;
                    }

                    // A non-empty server remark replaces the row's initial tip. For rows built
                    // from other keys, such as publish, this get returns null. The exception is
                    // then swallowed after the row's fields were already set.
                    if (!itemsByField.get(item.field_name).tip_message.equals("")) {
                        item.tip_message = itemsByField.get(item.field_name).tip_message;
                    }
                } catch (Exception e) {
                }
            }
        }

        // Every row is written, so a row that never had a value (such as the contact header) puts
        // null under its field_name.
        for (int i = 0; i < items.size(); i++) {
            values.put(items.get(i).field_name, items.get(i).value);
        }
    }

    /**
     * Turns each top-level key of the server object into a PublicItems in itemsByField. A null
     * root leaves itemsByField unchanged. Apart from the special keys handled first, each key must
     * map to a JSON object. Otherwise optJSONObject returns null, and the NullPointerException
     * leaves this method with the remaining keys unparsed.
     */
    public void parseItemsFromJson(JSONObject rootObject) {
        if (rootObject != null) {
            for (Iterator i = rootObject.keys(); i.hasNext(); ) {
                String fieldName = i.next().toString();
                if (fieldName.equals("id")) {
                    String id = rootObject.optString(fieldName);
                } else if (fieldName.equals("is_audited")) {
                    PublicItems item = new PublicItems();
                    // optBoolean gives false when the value is missing or is not a boolean.
                    item.is_audited = rootObject.optBoolean(fieldName);
                    itemsByField.put(fieldName, item);
                } else if (fieldName.equals("mobile_hidden_status")) {
                    try {
                        // ShowInfo is true only when the nested "value" string is exactly "1". A
                        // non-object value throws here, and the exception is caught and printed.
                        mobileHiddenItem.ShowInfo = rootObject.optJSONObject(fieldName).optString("value").equals("1");
                        itemsByField.put(fieldName, mobileHiddenItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fieldName.equals("email_hidden_status")) {
                    try {
                        emailHiddenItem.ShowInfo = rootObject.optJSONObject(fieldName).optString("value").equals("1");
                        itemsByField.put(fieldName, emailHiddenItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fieldName.equals("company_name")) {
                    PublicItems item = new PublicItems();
                    // optInt turns a numeric string into its number and anything non-numeric into
                    // 0. So {"value":"12"} gives "12", and {"value":"abc"} gives "0".
                    item.value = "" + rootObject.optJSONObject(fieldName).optInt("value");
                    item.text = rootObject.optJSONObject(fieldName).optString("text");
                    if (rootObject.optJSONObject(fieldName).has("remark")) {
                        item.tip_message = rootObject.optJSONObject(fieldName).optString("remark");
                    }
                    itemsByField.put(fieldName, item);
                } else {
                    PublicItems item = new PublicItems();
                    if (rootObject.optJSONObject(fieldName).has("value")) {
                        item.value = rootObject.optJSONObject(fieldName).optString("value");
                    }
                    if (rootObject.optJSONObject(fieldName).has("text")) {
                        item.text = rootObject.optJSONObject(fieldName).optString("text");
                    }
                    // optString never returns null, so years is always set, to "" when the key is
                    // absent.
                    if (rootObject.optJSONObject(fieldName).optString("years") != null) {
                        item.years = rootObject.optJSONObject(fieldName).optString("years");
                    }
                    if (rootObject.optJSONObject(fieldName).has("remark")) {
                        item.tip_message = rootObject.optJSONObject(fieldName).optString("remark");
                    }
                    itemsByField.put(fieldName, item);
                    // From here on the hidden-status field refers to this row's item. If the
                    // matching hidden_status key is parsed later, its ShowInfo is written onto
                    // this same object, and both keys in itemsByField then point to it.
                    if (fieldName.equals("job_email")) {
                        emailHiddenItem = item;
                    } else if (fieldName.equals("job_mobile")) {
                        mobileHiddenItem = item;
                    }
                }
            }
        }
    }
}
