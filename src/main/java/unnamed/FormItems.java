/*
 * Holds an editable form's state: a list of PublicItems, a map of entered strings, and the owning
 * context and activity. hasChanges compares values against each item's stored data, and isComplete
 * checks the items for a photo, a tax id and filled fields. findItem, hasTaxIdShown and
 * setItemValue search or update the list by field_name. In hasChanges, isComplete and setItemValue
 * each per-item step catches its own exceptions, so a failing item only prints a stack trace and
 * the loop goes on.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

public class FormItems {
    public Context context;
    public boolean checkEnabled = true;
    public HashMap<String, PublicItems> itemsByField = new HashMap();
    public HashMap<String, String> values = new HashMap();
    public PublicActivity activity;
    public ArrayList<PublicItems> items = new ArrayList();
    public PublicItems currentItem;

    /**
     * Returns true at the first differing item; items whose value is null are never compared. For
     * storePhoto and idPhoto the key into values is the item's own store_path or photo_path, and
     * that path is also the expected value. A key missing from values makes get return null,
     * equals then throws, and the catch treats that item as unchanged.
     */
    public boolean hasChanges(){
        boolean result = false;
        for (int k=0; k<items.size(); k++){
            try{
                if (items.get(k).value != null && values != null) {
                    if (items.get(k).field_name.equals("storePhoto")){
                        if (!values.get(items.get(k).store_path).equals(items.get(k).store_path != null ? items.get(k).store_path : "")){
                            result = true;
                            break;
                        }
                    } else if (items.get(k).field_name.equals("idPhoto")){
                        if (!values.get(items.get(k).photo_path).equals(items.get(k).photo_path != null ? items.get(k).photo_path : "")){
                            result = true;
                            break;
                        }
                    } else if (items.get(k).field_name.equals("work_exp")){
                        boolean isNotEqual = false;
                        // A sub-entry is compared only if values has its field_name and the
                        // entered string is not blank; it must equal value followed by
                        // expWorkContent, e.g. "Clerk" and "filing" expect "Clerkfiling".
                        for (PublicItems subItem : items.get(k).work_exp_list) {
                            if (!values.containsKey(subItem.field_name)) continue;
                            String value = values.get(subItem.field_name);
                            String text = AppUtils2.isNotBlank(subItem.value) ? subItem.value : "";
                            text = text + (AppUtils2.isNotBlank(subItem.expWorkContent) ? subItem.expWorkContent : "");
                            if (!AppUtils2.isNotBlank(value) || value.equals(text)) continue;
                            isNotEqual = true;
                            break;
                        }
                        // a changed entry marks the form as changed, but the remaining items are still checked
                        if (isNotEqual) result = true;
                    } else if (items.get(k).field_name.equals("work_shift")){
                        boolean isNotEqual = false;
                        String remark = values.containsKey("work_shift_remark") ? values.get("work_shift_remark") : "";
                        String itemRemark = AppUtils2.isNotBlank(items.get(k).workShiftRemark) ? items.get(k).workShiftRemark : "";
                        // A differing remark, compared after trimming, ends the scan at once; a
                        // missing key counts as an empty remark.
                        if (remark == null || remark.trim().equals(itemRemark.trim())) {
                            // Periods follow the work_exp rule but are compared against the
                            // period's value alone.
                            for (PublicItems period : items.get(k).work_period_list) {
                                if (!values.containsKey(period.field_name)) continue;
                                String temp = values.get(period.field_name);
                                if (!AppUtils2.isNotBlank(temp) || temp.equals(period.value)) continue;
                                isNotEqual = true;
                                break;
                            }
                        } else {
                            result = true;
                            break;
                        }
                        if (isNotEqual) result = true;
                    } else {
                        // Other fields compare the string stored under field_name with the item's
                        // value.
                        if (!values.get(items.get(k).field_name).equals(items.get(k).value)){
                            result = true;
                            break;
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Needs at least one photo and no other checked field empty; with a store photo, a non-empty
     * tax_id_number is also required. E.g. both photos set but tax id empty gives false, while
     * only idPhoto set with everything else filled gives true.
     */
    public boolean isComplete(){
        boolean result = true;
        boolean hasStorePhoto = false;
        boolean hasTaxId = false;
        boolean hasDate = true;
        boolean hasPhoto = false;

        for (int k=0; k<items.size(); k++){
            // A photo item must also have a non-null value, or neither photo flag is set.
            if (items.get(k).value != null) {
                try {
                    if (items.get(k).field_name.equals("textRight")) {
                        continue;
                    }
                    // A store photo also counts as a photo, so hasPhoto is set here too.
                    if (items.get(k).field_name.equals("storePhoto")){
                        if (items.get(k).store_path != null && !items.get(k).store_path.equals("")) {
                            hasStorePhoto = true;
                            hasPhoto = true;
                            continue;
                        }
                        continue;
                    }
                    if (items.get(k).field_name.equals("idPhoto")){
                        if (items.get(k).photo_path != null && !items.get(k).photo_path.equals("")){
                            hasPhoto = true;
                            continue;
                        }
                        continue;
                    }
                    if (items.get(k).field_name.equals("tax_id_number")){
                        if (items.get(k).value != null && !items.get(k).value.equals("")){
                            hasTaxId = true;
                            continue;
                        }
                        continue;
                    }
                    if (items.get(k).field_name.equals("invite_time")){
                        // invite_time needs both date and time parts; its value string is not
                        // checked.
                        if (items.get(k).value_date == null || items.get(k).value_date.equals("") || items.get(k).value_time == null || items.get(k).value_time.equals("")){
                            hasDate = false;
                            continue;
                        }
                        continue;
                    }
                    // Any other empty item clears hasDate, so it ends up covering all remaining
                    // fields.
                    if (items.get(k).value == null || items.get(k).value.equals("")){
                        hasDate = false;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        if (hasStorePhoto){
            if (!hasPhoto || !hasTaxId || !hasDate ){
                result = false;
            }
        } else {
            if (!hasPhoto || !hasDate){
                result = false;
            }
        };

        return result;
    }

    /**
     * The scan never stops early, so with repeated field_names the last match wins; null when none
     * match.
     */
    public PublicItems findItem(String field_name){
        PublicItems item = null;
        for (PublicItems subItem : items){
            if (subItem.field_name.equals(field_name)){
                item = subItem;
            }
        }
        return  item;
    }

    /**
     * True only if a tax_id_number item's lin_text is VISIBLE; INVISIBLE or GONE counts as hidden.
     */
    public boolean hasTaxIdShown(){
        boolean result = false;
        for (int k=0; k<items.size(); k++) {
            if (items.get(k).field_name.equals("tax_id_number") && items.get(k).lin_text.getVisibility() == View.VISIBLE){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Updates every matching item. For company_name the value argument is ignored and the company
     * id from AppPreferences is stored; text is always taken from the argument.
     */
    public void setItemValue(String field_name, String value, String text){
        for (PublicItems subItem : items){
            try {
                if (subItem != null && subItem.field_name.equals(field_name)){
                    if (field_name.equals("company_name")){
                        subItem.value = AppPreferences.Companion.getLazyInstance().getCompanyId();
                    }else{
                        subItem.value = value;
                    }
                    subItem.text = text;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
