/*
 * Builds the row lists for a booking form, a read-only review screen and a user-profile screen,
 * fills them from server JSON, and checks and marks them. The three build methods append rows to
 * the inherited items list. parseBookingData or parseReviewData turns a server response into one
 * PublicItems per key in itemsByField. syncItemsFromData then copies text and values from that map
 * into the rows that have the same field_name, so a build and a parse must run before a sync.
 * validateBooking and bindServerValues recolor row titles and pass a position to
 * ActivityView.setFlags, using the shared first flag so that only one position is reported per
 * pass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

/**
 * Works on state inherited from FormItems: items, itemsByField, values, currentItem, context and
 * activity.
 */
public class BookingFormPresenter extends FormItems {

    /**
     * The context must be a PublicActivity or this cast throws ClassCastException. validateBooking
     * and bindServerValues also cast it to ActivityView.
     */
    public BookingFormPresenter(Context c) {
        context = c;
        activity = (PublicActivity) context;
    }

    /**
     * Set to true at the start of each validation or binding pass and cleared after the first
     * setFlags call, so each pass reports only one position.
     */
    public boolean first = true;
    /**
     * Counts calls to bindServerValues and is passed to setFlags as is, so it is not a row index:
     * on the first call it is 0.
     */
    public int count2 =0;

@SuppressLint("UseCompatLoadingForColorStateLists")
public boolean isComplete2(){
    first = true;
    boolean isComplete = true;
    for (int i = 0; i < items.size(); i++) {
        if(items.get(i).value != null) {
            try {
                if (!items.get(i).field_name.equals("textRight") && !items.get(i).field_name.equals("job_card") && !items.get(i).field_name.equals("remark")) {
                    // For invite_time rows only the separate date and time parts matter, and both
                    // must be non-empty.
                    if (items.get(i).field_name.equals("invite_time")) {
                        if (items.get(i).value_date == null || items.get(i).value_date.equals("")) {
                            isComplete = false;
                        }
                        if (items.get(i).value_time == null || items.get(i).value_time.equals("")) {
                            isComplete = false;
                        }
                    } else {
                        if (items.get(i).value == null || items.get(i).value.equals("")) {
                            isComplete = false;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    return isComplete;
}



    @SuppressLint("UseCompatLoadingForColorStateLists")
    public boolean validateBooking(){

        first = true;
        boolean isDone = true;

        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).value != null) {
                boolean findErr = false;
                boolean checkTime = false;
                try {
                    // These rows are optional, so continue skips both the coloring and the error
                    // blocks below.
                    if (items.get(i).field_name.equals("textRight") || items.get(i).field_name.equals("job_card") || items.get(i).field_name.equals("remark")) {
                        continue;
                    }
                    // For invite_time the date is checked first and the time later in the
                    // checkTime block, and both checks color the same title.
                    if (items.get(i).field_name.equals("invite_time")) {
                        checkTime = true;
                        if (items.get(i).value_date != null && !items.get(i).value_date.equals("")) {
                            items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100035));
                        } else {
                            findErr = true;
                            items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100063));
                        }
                    } else if (items.get(i).value != null && !items.get(i).value.equals("")) {
                        items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100035));
                        continue;
                    } else {
                        findErr = true;
                        // booking_address has no title of its own; the row above it carries the title
                        if (items.get(i).field_name.equals("booking_address")) {
                            // This needs booking_address to sit right after its titled row. In
                            // buildBookingItems it is at index 4, so index 3, booking_area, is
                            // recolored.
                            items.get(i - 1).txtv_title.setTextColor(activity.getResources().getColor(2131100063));
                        } else {
                            items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100063));
                        }
                    }
                } catch (Exception e) {
                    // An exception here skips the row, so it cannot set isDone to false.
                    e.printStackTrace();
                    continue;
                }

                if (findErr) {
                    try {
                        // Only the first failing row in a pass reaches setFlags. Later failures
                        // just clear isDone.
                        if (first) {
                            first = false;
                            ((ActivityView) context).setFlags(i);
                        }
                    } catch (Exception e) {
                        // If the cast to ActivityView fails, the row still counts as failed, and
                        // continue skips its time check.
                        isDone = false;
                        e.printStackTrace();
                        continue;
                    }
                    isDone = false;
                }

                // Runs after the date check, so the title keeps whatever color this time check
                // sets. isDone stays false if the date had already failed.
                if (checkTime) {
                    try {
                        // A filled time sets the passing color, and continue skips the error block
                        // below.
                        if (items.get(i).value_time != null && !items.get(i).value_time.equals("")) {
                            items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100035));
                            continue;
                        }
                        items.get(i).txtv_title.setTextColor(activity.getResources().getColor(2131100063));
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    try {
                        // Reports this row only if no earlier row, and not its own date check, has
                        // already cleared first.
                        if (first) {
                            first = false;
                            ((ActivityView) context).setFlags(i);
                        }
                    } catch (Exception e) {
                        isDone = false;
                        e.printStackTrace();
                        continue;
                    }
                    isDone = false;
                }
            }
        }

        return isDone;
    }

    /**
     * Appends eight booking rows and does not clear items first, so a second call doubles them.
     * The order matters: booking_address must follow booking_area for the title lookup in
     * validateBooking.
     */
    public void buildBookingItems() {
        currentItem = new PublicItems();
        currentItem.field_name = "job_card";
        currentItem.card_title = "這邊應該要是職缺名稱";
        currentItem.card_subtitle = "這邊應該要是公司名稱+時薪";
        currentItem.value = "";
        currentItem.type = "card";
        items.add(currentItem);

        // No value is set here, so whether isComplete2 and validateBooking check this row depends
        // on the PublicItems default for value.
        currentItem = new PublicItems();
        currentItem.field_name = "booking_type";
        currentItem.title = "約定類型";
        currentItem.type = "radio_select";
        items.add(currentItem);


        // Date and time each have their own hint, text and value, all starting as empty strings.
        currentItem = new PublicItems();
        currentItem.field_name = "booking_datetime";
        currentItem.title = "約定日期與時間";
        currentItem.date_hint = "請選擇日期";
        currentItem.time_hint = "請選擇時間";
        currentItem.hint = "請選擇時間";
        currentItem.value = "";
        currentItem.text = "";
        currentItem.type = "view";
        currentItem.text_date = "";
        currentItem.text_time = "";
        currentItem.value_date = "";
        currentItem.value_time = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "booking_area";
        currentItem.title = "約定地點";
        currentItem.type = "view";
        currentItem.hint = "選擇縣市區域";
        currentItem.showGps = true;
        currentItem.value = "";
        currentItem.text = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        // This row has no title. Validation colors the title of the row before it instead.
        currentItem.field_name = "booking_address";
        currentItem.type = "input";
        currentItem.hint = "請輸入地址或地標";
        currentItem.value = "";
        currentItem.text = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "contact_name";
        currentItem.title = "聯絡人";
        currentItem.hint = "例:金城武";
        currentItem.type = "input";
        currentItem.text = "";
        currentItem.value = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        // Set up for numeric input of at most 10 characters.
        currentItem.field_name = "contact_mobile";
        currentItem.title = "電話";
        currentItem.type = "input";
        currentItem.edit_input_type = "num";
        currentItem.edit_maxLength = 10;
        currentItem.text = "";
        currentItem.value = "";
        currentItem.hint = "例:0912345678";
        items.add(currentItem);

        currentItem = new PublicItems();
        // Optional, so both completeness checks skip it. Its input is limited to 80 characters
        // over up to 5 lines.
        currentItem.field_name = "remark";
        currentItem.title = "備註（選填）";
        currentItem.type = "input_count";
        currentItem.edit_maxLength = 80;
        currentItem.maxLine = 5;
        currentItem.text = "";
        currentItem.value = "";
        currentItem.hint = "有什麼要提醒的嗎";
        items.add(currentItem);
    }




    /**
     * Appends read-only Review rows with empty titles, each with its own icon resource.
     * syncItemsFromData later fills them by field_name.
     */
    public void buildReviewItems() {
        currentItem = new PublicItems();
        currentItem.field_name = "job_card";
        currentItem.card_title = "這邊應該要是職缺名稱";
        currentItem.card_subtitle = "這邊應該要是公司名稱+時薪";
        currentItem.value = "";
        currentItem.type = "card";
        items.add(currentItem);

        // A divider row. syncItemsFromData finds no "line" entry in itemsByField, so this row is
        // left unchanged.
        currentItem = new PublicItems();
        currentItem.field_name = "line";
        currentItem.title = "";
        currentItem.type = "line";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "booking_datetime";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.icon = 2131231687;
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "booking_address";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.icon = 2131231683;
        currentItem.value = "";
        currentItem.text = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "contact_name";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.icon = 2131231685;
        currentItem.text = "";
        currentItem.value = "";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "contact_mobile";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.icon = 2131231686;
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "remark";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.text = "";
        currentItem.value = "";
        currentItem.icon = 2131231684;
        items.add(currentItem);
    }


    /**
     * Appends a user_profile card and two Review rows. syncItemsFromData fills the card from the
     * job_card entry, because the parse methods store card data under that key.
     */
    public void buildUserProfileItems() {
        currentItem = new PublicItems();
        currentItem.field_name = "user_profile";
        currentItem.card_title = "這邊應該要是職缺名稱";
        currentItem.card_subtitle = "這邊應該要是公司名稱+時薪";
        currentItem.value = "";
        currentItem.type = "user_profile";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "line";
        currentItem.title = "";
        currentItem.type = "line";
        items.add(currentItem);

        currentItem = new PublicItems();
        currentItem.field_name = "booking_datetime";
        currentItem.title = "";
        currentItem.value = "";
        currentItem.hint = "請選擇時間";
        currentItem.type = "Review";
        currentItem.icon = 2131231687;
        items.add(currentItem);


        currentItem = new PublicItems();
        currentItem.field_name = "booking_address";
        currentItem.title = "";
        currentItem.type = "Review";
        currentItem.icon = 2131231683;
        currentItem.value = "";
        currentItem.text = "";
        items.add(currentItem);


    }



    /**
     * Returns the same list that the builders append to, so a caller's changes are seen by every
     * method here.
     */
    public ArrayList<PublicItems> getItems(){
        return this.items;
    }

    /**
     * Treats o as a map from field key to message and shows each message under the row whose
     * field_name maps to that key. Rows that get a message are recolored and rows without one have
     * their message cleared. Example: a job_area row with {"job_address":"required"} shows
     * "required" in txtv_error.
     */
    public void bindServerValues(JSONObject o) {
        first = true;
        HashMap<String, String> values = new HashMap<>();

        Iterator<?> keys = o.keys();

        while (keys.hasNext()) {
            String key_name = keys.next().toString();
            // The key "name" is stored as company_name, so it reaches a row with that field_name.
            if (key_name.equals("name")){
                values.put("company_name", o.optString(key_name));
            }else{
                values.put(key_name, o.optString(key_name));
            }
        }
        for (PublicItems item : items) {
            if (item.field_name == null || item.field_name.equals("")) {
                continue;
            }

            if (item.txtv_title != null) {
                // Every titled row is reset to 2131100035 before its own message is checked, which
                // clears marks left by an earlier call.
                item.txtv_title.setTextColor(activity.getResources().getColor(2131100035));
            }

            String key = item.field_name;
            // These four row names differ from the server keys for the same data, so they are
            // renamed before the lookup.
            if (key.equals("publish")) {
                key = "publish_date";
            } else if (key.equals("job_area")) {
                key = "job_address";
            } else if (key.equals("work_time_type")) {
                key = "work_date_time";
            }else if(key.equals("salary_type")){
                key = "salary";
            }

            // optString gives a non-null string for every key it finds, so any key present in o
            // counts, even one with an empty message.
            if(values.get(key) != null){
                // Rows without an error view, such as card rows, ignore their message and keep the
                // color they were reset to.
                if(item.txtv_error != null){

                    if (item.txtv_title != null) {
                        item.txtv_title.setTextColor(activity.getResources().getColor(2131100065));
                    }

                    item.txtv_error.setText(values.get(key));
                    if(first) {
                        ((ActivityView) context).setFlags(count2);
                        first = false;
                    }
                }
            }else{
                if(item.txtv_error != null) {
                    item.txtv_error.setText("");
                }
            }

        }
        // Incremented on every call, whether or not any message matched.
        count2++;

    }


    /**
     * Copies text and value from itemsByField into the built rows that share a field_name, then
     * rebuilds values from the rows. When a row has no map entry, the get returns null and the
     * NullPointerException is caught, so that row keeps what it had.
     */
    public void syncItemsFromData() {
        for (PublicItems item : items) {
            if(item != null) {
                try {
                    // Card rows take only cardJsonObject. user_profile reads the job_card entry,
                    // because parsing stores card data under that key.
                    if (item.field_name.equals("job_card") || item.field_name.equals("user_profile")) {
                        if(item.field_name.equals("user_profile")){
                            item.cardJsonObject = itemsByField.get("job_card").cardJsonObject;
                        }else{
                            item.cardJsonObject = itemsByField.get(item.field_name).cardJsonObject;
                        }
                    } else {
                        if(item.field_name.equals("booking_address")){
                            // Only the address row also carries the map point from the parsed
                            // data.
                            item.booking_map_point = itemsByField.get(item.field_name).booking_map_point;
                        }
                        item.text = itemsByField.get(item.field_name).text;
                        item.value = itemsByField.get(item.field_name).value;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }


        for (int i = 0; i < items.size(); i++) {
            // values maps each field_name except job_card to its value. If two rows share a
            // field_name, the later row wins.
            if (!items.get(i).field_name.equals("job_card")) {
                values.put(items.get(i).field_name, items.get(i).value);
            }
        }
    }

    /**
     * Turns a booking response into itemsByField entries keyed by JSON key, skipping id. A null
     * argument leaves the map unchanged. job_title, company_name and salary are gathered into one
     * JSONObject under job_card. Other keys, except booking_type and post_type, must be objects
     * with optional value and text. Any other shape throws, which is caught and printed, and that
     * key is not stored.
     */
    public void parseBookingData(JSONObject jsonObject) {
        JSONObject job_json = new JSONObject();

        if (jsonObject != null) {
            Iterator<?> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key_name = keys.next().toString();

                if (key_name.equals("id")){
                    String Id =  jsonObject.optString(key_name);
                }else{
                    PublicItems newItem = new PublicItems();
                    try {
                        // All three keys write into the same job_json. Each one replaces the
                        // job_card entry with a new item that points to that shared object, so the
                        // last entry holds all the fields seen.
                        if (key_name.equals("job_title") || key_name.equals("company_name") || key_name.equals("salary")) {
                            try {
                                job_json.put(key_name, jsonObject.optString(key_name));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            key_name = "job_card";
                            newItem.field_name = "job_card";
                            newItem.cardJsonObject = job_json;
                        }else if(key_name.equals("invite_time")){
                            // Only the time parts come from the server, and the date parts are
                            // blanked. field_name is not set here, but the entry is still stored
                            // under invite_time.
                            newItem.value_date = "";
                            newItem.text_date = "";
                            newItem.value_time= jsonObject.optJSONObject(key_name).optString("value");
                            newItem.text_time = jsonObject.optJSONObject(key_name).optString("text");

                        }else if(key_name.equals("booking_type")) {
                            // booking_type is a plain string, used as both value and text.
                            newItem.field_name = key_name;
                            newItem.value = jsonObject.optString(key_name);
                            newItem.text = jsonObject.optString(key_name);

                        }else if(!key_name.equals("post_type")){
                            newItem.field_name = key_name;
                            // optJSONObject returns null when the value is not an object. has then
                            // throws, and the catch below drops the key.
                            if(jsonObject.optJSONObject(key_name).has("value")){
                                newItem.value = jsonObject.optJSONObject(key_name).optString("value");
                            }

                            if(jsonObject.optJSONObject(key_name).has("text")){
                                newItem.text = jsonObject.optJSONObject(key_name).optString("text");
                            }

                        }

                        itemsByField.put(key_name, newItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }



    /**
     * Like parseBookingData, but for flat string values. Each key except the card keys stores its
     * string as both value and text. The card keys also include worker_name and worker_photo and
     * go into one shared job_json under job_card. booking_type gets an empty item with no
     * field_name.
     */
    public void parseReviewData(JSONObject jsonObject) {
        JSONObject job_json = new JSONObject();
        if (jsonObject != null) {
            Iterator<?> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key_name = keys.next().toString();
                PublicItems newItem = new PublicItems();
                try {
                    if (key_name.equals("job_title") || key_name.equals("company_name") || key_name.equals("salary") || key_name.equals("worker_name") || key_name.equals("worker_photo") || key_name.equals("worker_name")) {
                        try {
                            job_json.put(key_name, jsonObject.optString(key_name));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        key_name = "job_card";
                        newItem.field_name = "job_card";
                        newItem.cardJsonObject = job_json;
                    } else {
                        if(!key_name.equals("booking_type")) {
                            if(key_name.equals("booking_address")){
                                // The map point is read from its own top-level key. optString
                                // gives an empty string when that key is absent.
                                newItem.booking_map_point =  jsonObject.optString("booking_map_point");
                            }
                            newItem.field_name = key_name;
                            newItem.value = jsonObject.optString(key_name);
                            newItem.text = jsonObject.optString(key_name);
                        }
                    }

                    itemsByField.put(key_name, newItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
