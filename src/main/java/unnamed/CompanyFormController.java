/*
 * Holds the rows of a company verification form, loads a server audit result into them and shows
 * server error messages on their views. loadAuditResult stores each JSON entry in the inherited
 * itemsByField map and records the audit status. buildItems recreates the ordered rows and reads
 * that status, so it should run afterwards. syncPhotos copies itemsByField into the rows and
 * flattens them into values, while fillFromJson sets or clears each row's error text.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.AuditStatusType;
import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class CompanyFormController extends FormItems {
    // 上次審核狀態
    public String auditStatus = "";
    // 審核不通過內容
    public String auditedContent = "";


    /**
     * The context is cast to PublicActivity, so any other kind of context throws
     * ClassCastException here; afterwards the inherited context and activity refer to the same
     * object.
     */
    public CompanyFormController(Context context) {
        this.context = context;
        this.activity = (PublicActivity) context;
    }

    /**
     * Returns the rejection text only while auditStatus equals "4"; any other status, including
     * the initial empty string, yields an empty string.
     */
    public String getAuditContent() {
        if (auditStatus.equals("4")) {
            return auditedContent;
        }
        return "";
    }

    /**
     * Rebuilds items as seven rows in a fixed display order: company name, address, tax ID, store
     * photo, ID photo, a spacer row and the insurance radio. The list must already exist, since
     * add is called without a null check.
     */
    public void buildItems() {
        // Clearing first makes repeated calls replace the rows instead of appending a second set.
        if (items != null && items.size() > 0) {
            items.clear();
        }
        PublicItems itemPb = new PublicItems();
        itemPb.field_name = "company_name";
        itemPb.title = "店家/公司名稱";
        itemPb.text = "";
        itemPb.value = "";
        itemPb.type = "autoText";
        itemPb.hint = "例:小雞股份有限公司";
        items.add(itemPb);


        itemPb = new PublicItems();
        itemPb.field_name = "company_address";
        itemPb.title = "地址";
        itemPb.type = "input";
        itemPb.text = "";
        itemPb.value = "";
        itemPb.hint = "請輸入你的公司地址";
        items.add(itemPb);

        itemPb = new PublicItems();
        itemPb.field_name = "tax_id_number";
        itemPb.type = "input";
        itemPb.title = "統一編號";
        itemPb.title_action = "改用身分證驗證";
        itemPb.action_sub_title = "沒有統一編號?";
        itemPb.hint = "請輸入統編";
        itemPb.text = "";
        itemPb.value = "";
        itemPb.edit_input_type = "num";
        itemPb.edit_maxLength = 8;
        items.add(itemPb);

        // 上傳店面照片
        itemPb = new PublicItems();
        itemPb.field_name = "storePhoto";
        itemPb.title = "";
        itemPb.type = "store_photo";
        itemPb.text = "";
        itemPb.value = "";
        itemPb.hint = "";
        items.add(itemPb);

        // 上傳身份證件
        itemPb = new PublicItems();
        itemPb.field_name = "idPhoto";
        itemPb.title = "身分證驗證";
        itemPb.action_sub_title = "有統一編號?";
        itemPb.title_action = "改用統編文件驗證";
        itemPb.type = "store_photo";
        itemPb.text = "";
        itemPb.value = "";
        itemPb.hint = "";
        items.add(itemPb);

        //  item不要動,用於空一段距離,右方查看上傳範例
        itemPb = new PublicItems();
        itemPb.field_name = "textRight";
        itemPb.title = " ";
        itemPb.title_action = "查看統編文件上傳範例";
        itemPb.type = "";
        itemPb.needAdjustSpace = true;
        itemPb.text = "";
        itemPb.value = "";
        itemPb.hint = "";
        items.add(itemPb);

        // 有無勞健保
        itemPb = new PublicItems();
        itemPb.field_name = "labor_health_insurance";
        itemPb.title = context.getString(R.string.radio_question1);
        itemPb.type = "radio";
        // The radio is locked when the stored status matches the reviewing or passed code, so it
        // only reflects the server state if loadAuditResult ran first; with the default empty
        // status it stays editable.
        itemPb.canEdit = !(auditStatus.equals(AuditStatusType.AuditReviewing.getCode())
                || auditStatus.equals(AuditStatusType.AuditPassed.getCode()));
        itemPb.text = "";
        itemPb.value = "";
        itemPb.hint = "";
        items.add(itemPb);
    }

    /**
     * Scans items in order and returns the text of the first company_name row, or an empty string
     * when no such row exists.
     */
    public String getCompanyName() {
        String companyName = "";
        for (PublicItems item : items) {
            if (item.field_name.equals("company_name")) {
                companyName = item.text;
                break;
            }
        }
        return companyName;
    }

    public ArrayList<PublicItems> getItems() {
        return items;
    }

    /**
     * Treats each JSON key as a field name and its string value as that field's error message,
     * then walks the rows to show or clear the message. For example {"name": "msg"} is stored
     * under company_name, so that row's title turns red and its error view shows msg, while rows
     * with no key get their error text cleared.
     */
    public void fillFromJson(JSONObject json) {
        HashMap<String, String> hashMap = new HashMap<>();
        Iterator<?> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            if (key.equals("name")) {
                hashMap.put("company_name", json.optString(key));
            } else {
                hashMap.put(key, json.optString(key));
            }
        }
        for (PublicItems item : items) {
            if (item.field_name == null
                    || item.field_name.equals("")) {
                continue;
            }
            // Every title is reset to black first, so a title turned red by an earlier call
            // returns to normal once its error is gone.
            if (item.txtv_title != null) {
                item.txtv_title.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

            }
            // Translates row names to the keys used in the error JSON; for example storePhoto
            // reads its message from certificate_id and idPhoto from id_card_id, while unlisted
            // names are used unchanged.
            String field_name = item.field_name;
            if (field_name.equals("publish")) {
                field_name = "publish_date";
            } else if (field_name.equals("job_area")) {
                field_name = "job_address";
            } else if (field_name.equals("work_time_type")) {
                field_name = "work_date_time";
            } else if (field_name.equals("salary_type")) {
                field_name = "salary";
            } else if (field_name.equals("storePhoto")) {
                field_name = "certificate_id";
            } else if (field_name.equals("idPhoto")) {
                field_name = "id_card_id";
            }
            // With a message, the title turns red and the text is shown, but only for rows that
            // have an error view; rows without one are left unchanged.
            if (hashMap.get(field_name) != null) {
                if (item.txtv_error != null) {
                    if (item.txtv_title != null) {
                        item.txtv_title.setTextColor(activity.getResources().getColor(R.color.red));
                    }
                    if (field_name.equals("tax_id_number")) {
                        // A tax ID message containing 格式不對 hides the sub-title prompt; any other
                        // message keeps it visible.
                        if (hashMap.get(field_name).contains("格式不對")) {
                            item.txtv_title_action_sub_title.setVisibility(View.GONE);
                        } else {
                            item.txtv_title_action_sub_title.setVisibility(View.VISIBLE);
                        }

                    }
                    item.txtv_error.setText(hashMap.get(field_name));
                }
            } else {
                // Without a message the tax ID sub-title is shown again and any previous error
                // text is cleared.
                if (field_name.equals("tax_id_number")) {
                    item.txtv_title_action_sub_title.setVisibility(View.VISIBLE);
                }

                if (item.txtv_error != null) {
                    item.txtv_error.setText("");
                }
            }
        }

    }

    /**
     * Copies itemsByField into items, then writes a flat field-to-value map into values.
     */
    public void syncPhotos() {
        // A field missing from itemsByField makes get return null, and the resulting exception is
        // swallowed, so that row keeps its old data and the loop moves on; for storePhoto a
        // missing business_card_photo entry still leaves the certificate fields already copied.
        for (PublicItems pi : items) {
            try {
                if (pi != null) {
                    if (pi.field_name.equals("idPhoto")) {// 需特別處理, 因為一個欄位需包況兩張照片
                        pi.photo_path_id = itemsByField.get("id_card_photo").value;
                        pi.photo_path = itemsByField.get("id_card_photo").text;
                    } else if (pi.field_name.equals("storePhoto")) {// 需特別處理, 因為一個欄位需包況兩張照片
                        pi.store_id = itemsByField.get("certificate_photo").value;
                        pi.store_path = itemsByField.get("certificate_photo").text;

                        pi.bcard_id = itemsByField.get("business_card_photo").value;
                        pi.bcard_path = itemsByField.get("business_card_photo").text;
                    } else {
                        pi.text = itemsByField.get(pi.field_name).text;
                        pi.value = itemsByField.get(pi.field_name).value;
                    }
                }
            } catch (Exception e) {
            }
        }

        // 照片欄位放入照片路徑,其他欄位放入值
        String key;
        // Photo rows contribute photo_path, with null written as an empty string, and every other
        // row contributes its value; entries are keyed by field_name, so a later row with the same
        // name overwrites an earlier one.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).field_name.equals("storePhoto")
                    || items.get(i).field_name.equals("idPhoto")) {

                key = "" + items.get(i).field_name;
                values.put(key, (items.get(i).photo_path != null ? items.get(i).photo_path : ""));

            } else {
                values.put(items.get(i).field_name, items.get(i).value);
            }
        }
    }

    /**
     * Stores one PublicItems per JSON key in itemsByField, and a null argument does nothing. For
     * example {"company_address": {"text": "A", "value": "1"}} yields an entry under
     * company_address with text A and value 1, which syncPhotos later copies into that row.
     */
    public void loadAuditResult(JSONObject jsonObject) {
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next().toString();

                    if (key.equals("id")) {
                        jsonObject.optString(key);
                        continue;
                    }

                    PublicItems i = new PublicItems();

                    // These two keys fill the status fields, yet an empty PublicItems is still
                    // stored under them, because the put below runs for every key except id.
                    if (key.equals("audit_status")) {
                        auditStatus = jsonObject.optString(key);
                    } else if (key.equals("audited_content")) {
                        auditedContent = jsonObject.optString(key);
                    } else if (key.equals("labor_health_insurance")) {
                        i.value = jsonObject.optString("labor_health_insurance");
                    } else {
                        // Any other key must hold a JSON object; otherwise optJSONObject returns
                        // null, the exception is caught and printed, and the put is skipped so
                        // that key is not stored.
                        if (key.equals("achievement_status")) {
                            i.achievement_status = jsonObject.optJSONObject(key).optString("achievement_status");
                        }
                        if (jsonObject.optJSONObject(key).has("value")) {
                            i.value = jsonObject.optJSONObject(key).optString("value");
                        }
                        if (jsonObject.optJSONObject(key).has("text")) {
                            i.text = jsonObject.optJSONObject(key).optString("text");
                        }
                    }


                    // 完成後塞入item
                    itemsByField.put(key, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
