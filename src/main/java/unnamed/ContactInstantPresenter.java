/*
 * Loads, filters, deletes and pins contact records through ApiRequest, keeping one list per filter
 * mode "0" to "3" in itemsByKey. A load call builds the request parameters, lets applyFilters add
 * the filter values, and sends a contact_records request. Its success callback clears the mode's
 * list on page 1, hands the response to parseRecords to append new de-duplicated items, then
 * notifies the stored listener. parseRecords also refreshes the shared hint, filter-tip,
 * filterExist and totalCount fields that the getters expose. Delete and pin requests find their
 * item by its position in a mode's list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.ContactInstantItem;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.contactActivity.FilterType;

public class ContactInstantPresenter extends FormItems {
   public String hintId;
   public String hintText;
   /**
    * The four per-mode lists; the same instances are registered in itemsByKey, so changes made
    * through getItems show up here too.
    */
   public ArrayList<ContactInstantItem> items0;
   public ArrayList<ContactInstantItem> items1;
   public ArrayList<ContactInstantItem> items2;
   public ArrayList<ContactInstantItem> items3;
   public HashMap<String, ArrayList<ContactInstantItem>> itemsByKey;
   /**
    * Receives load results; it is replaced only when a load call passes a non-null listener, so
    * refreshPage keeps the one set earlier.
    */
   public ContactListListener listener;
   /**
    * Pagination total from the last non-refresh load; refreshes leave it unchanged.
    */
   public int totalCount;
   public String filterTipAnnoId;
   public boolean filterTipExist;
   public boolean filterExist;
   public String hintAnnoId;

   public ContactInstantPresenter(Context appContext) {
      totalCount = 0;
      items0 = new ArrayList<ContactInstantItem>();
      items1 = new ArrayList<ContactInstantItem>();
      items2 = new ArrayList<ContactInstantItem>();
      items3 = new ArrayList<ContactInstantItem>();
      itemsByKey = new HashMap<>();
      context = appContext;
      // The context must be a PublicActivity, or this cast throws ClassCastException.
      activity = (PublicActivity) appContext;
      itemsByKey.put("0", items0);
      itemsByKey.put("1", items1);
      itemsByKey.put("2", items2);
      itemsByKey.put("3", items3);
   }

   /**
    * Adds filter values to params and returns whether any filter took effect. With null or empty
    * filters it only puts hidden_auto_reply=1, returning true when params exists, so that flag is
    * not sent once filters are given. A filter whose UI type is null is skipped.
    */
   public final boolean applyFilters(HashMap<String, String> params, List<ContactFilterModel> filters) {
      boolean applied = false;
      if (params == null || filters == null || filters.size() <= 0) {
         if (params != null) {
            params.put("hidden_auto_reply", "1");
            applied = true;
         }

         return applied;
      }

      for (ContactFilterModel filter : filters) {
         if (filter.getUiType() != null) {
            if (filter.getUiType().equals(FilterType.Switch.getValue())) {
               String key = filter.getKey();
               Integer value = filter.getValue();
               if (key == null || value == null) {
                  continue;
               }

               // The key is sent whatever its value, e.g. 0, even though only 1 counts.
               params.put(key, String.valueOf(value));
               // only a switched-on filter counts as applied
               if (value.intValue() != 1) {
                  continue;
               }
            } else if (filter.getUiType().equals(FilterType.Age.getValue())) {
               String ageStart = filter.getAgeStartValue();
               String ageEnd = filter.getAgeEndValue();
               if (ageStart != null && !ageStart.isEmpty()) {
                  params.put("age_start", ageStart);
                  applied = true;
               }

               // An age filter counts as applied if either bound is non-empty; a non-empty age_end
               // reaches the shared applied = true below.
               if (ageEnd == null || ageEnd.isEmpty()) {
                  continue;
               }

               params.put("age_end", ageEnd);
            } else {
               if (filter.getContactFilterDetailList() == null || filter.getContactFilterDetailList().size() <= 0) {
                  continue;
               }

               String key = filter.getKey();
               // Joins the non-null detail values with commas, e.g. values 3, null, 5 give "3,5";
               // the filter is skipped if the key is empty or every value was null.
               StringBuilder builder = new StringBuilder();
               boolean first = true;

               for (ContactFilterDetailModel detail : filter.getContactFilterDetailList()) {
                  if (detail.getValue() != null) {
                     if (!first) {
                        builder.append(",");
                     }

                     builder.append(detail.getValue());
                     first = false;
                  }
               }

               if (key == null || key.isEmpty() || !(builder.length() > 0)) {
                  continue;
               }

               params.put(key, builder.toString());
            }

            applied = true;
         }
      }

      return applied;
   }

   /**
    * Always a normal load with refresh false, so totalCount is updated.
    */
   public final void loadPageWithFilter(int page, int rowsPerPage, String filterMode, ContactListListener newListener, List<ContactFilterModel> filters, String jobId) {
      loadRecords(page, rowsPerPage, filterMode, newListener, false, filters, jobId);
   }

   /**
    * Asks for confirmation in a cancelable dialog; only confirming calls deleteRecord, and
    * cancelling does nothing.
    */
   public void confirmDeleteRecord(final int position, final String filterMode, final ContactListListener callback) {
      DialogHelper.showAlertDialogCancelable(activity, "提醒您！", "聊天紀錄將無法復原查看唷", "刪除", "取消", new DialogHelper.CancelActionListener() {
         @Override
         public void cancel() {
         }

         @Override
         public void onConfirm() {
            ContactInstantPresenter.this.deleteRecord(position, filterMode, callback);
         }
      }, true);
   }

   public final void deleteRecord(final int position, final String filterMode, final ContactListListener callback) {
      activity.showProgress(activity, "刪除訊息中");
      HashMap<String, String> params = new HashMap<>();
      // An out-of-range position sends no request and calls neither callback method.
      if (this.getItems(filterMode).size() > position) {
         params.put("group_id", this.getItems(filterMode).get(position).id);
         new ApiRequest(activity, params, "talk_record", "delete", new ApiCallback() {
            @Override
            public void onError(JSONObject response) {
               callback.onError();
            }

            @Override
            public void onSuccess(JSONObject response) {
               // The item leaves the local list only after the server reports success.
               ContactInstantPresenter.this.getItems(filterMode).remove(position);
               callback.onSuccess();
            }
         });
      }

   }

   public String getFilterTipAnnoId() {
      return filterTipAnnoId;
   }

   public String getHintAnnoId() {
      return hintAnnoId;
   }

   public String getHintId() {
      return hintId;
   }

   public String getHintText() {
      return hintText;
   }

   /**
    * Returns null for any mode other than "0" to "3", so callers that use the result directly need
    * one of those modes.
    */
   public ArrayList<ContactInstantItem> getItems(String filterMode) {
      return itemsByKey.get(filterMode);
   }

   /**
    * Null-safe lookup: null for an unknown mode or a position at or past the end of the list.
    */
   public ContactInstantItem getItem(int position, String filterMode) {
      return itemsByKey != null && itemsByKey.containsKey(filterMode) && itemsByKey.get(filterMode).size() > position ? itemsByKey.get(filterMode).get(position) : null;
   }

   public int getTotalCount() {
      return totalCount;
   }

   public boolean isFilterExist() {
      return filterExist;
   }

   public boolean isFilterTipExist() {
      return filterTipExist;
   }

   /**
    * Loads one page of 20 rows.
    */
   public void loadPage(int page, String filterMode, ContactListListener newListener, List<ContactFilterModel> filters, String jobId) {
      loadPageWithFilter(page, 20, filterMode, newListener, filters, jobId);
   }

   /**
    * Sends one contact_records request with page, row_per_page, filter_mode, an optional job_id
    * and the filter parameters. hasFilter and jobFiltered are captured now, so the listener later
    * learns whether this particular request was filtered.
    */
   public final void loadRecords(final int page, int rowsPerPage, final String filterMode, ContactListListener newListener, final boolean refresh, List<ContactFilterModel> filters, String jobId) {
      boolean hasJobId;
      if (jobId != null && !jobId.isEmpty()) {
         hasJobId = true;
      } else {
         hasJobId = false;
      }

      if (newListener != null) {
         listener = newListener;
      }

      HashMap<String, String> params = new HashMap<>();
      params.put("page", String.valueOf(page));
      params.put("row_per_page", String.valueOf(rowsPerPage));
      params.put("filter_mode", filterMode);
      if (hasJobId) {
         params.put("job_id", jobId);
      }

      final boolean hasFilter = this.applyFilters(params, filters);
      final boolean jobFiltered = hasJobId;
      new ApiRequest(activity, params, "contact_records", "get", new ApiCallback() {
         @Override
         public void onError(JSONObject response) {
            if (ContactInstantPresenter.this.listener != null) {
               ContactInstantPresenter.this.listener.onError();
            }

         }

         @Override
         public void onSuccess(JSONObject response) {
            // Page 1 replaces the mode's list rather than appending to it, so loading it again
            // starts fresh.
            if (page == 1 && ContactInstantPresenter.this.getItems(filterMode).size() > 0) {
               ContactInstantPresenter.this.getItems(filterMode).clear();
            }

            if (response != null) {
               ContactInstantPresenter.this.parseRecords(response, filterMode, refresh);
            }

            if (ContactInstantPresenter.this.listener != null) {
               ContactInstantPresenter.this.listener.onRecordsLoaded(filterMode, jobFiltered, hasFilter);
            }

         }
      }, false);
   }

   /**
    * Fetches unread counts from the first object of the response's data array; optInt gives 0 for
    * any missing count. If data is missing or empty, the exception is caught and the callback is
    * never called.
    */
   public void loadUnreadCount(final UnreadCountListener callback) {
      HashMap<String, String> params = new HashMap<>();
      new ApiRequest(activity, params, "check_read_num", "get", new ApiCallback() {
         @Override
         public void onError(JSONObject response) {
            callback.onError();
         }

         @Override
         public void onSuccess(JSONObject response) {
            try {
               JSONObject obj = response.getJSONArray("data").optJSONObject(0);
               int totalNotRead = obj.optInt("total_not_read_num");
               int applyNotRead = obj.optInt("apply_not_read_num");
               int interviewNotRead = obj.optInt("interview_not_read_num");
               int offerNotRead = obj.optInt("offer_not_read_num");
               callback.onUnreadCount(totalNotRead, applyNotRead, interviewNotRead, offerNotRead);
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      });
   }

   /**
    * Updates the hint and filter-tip fields, then appends new items for the mode. filterExist is
    * overwritten on every parse and becomes false when absent, while the hint and filter-tip
    * fields change only when their keys are present.
    */
   public void parseRecords(JSONObject response, String filterMode, boolean refresh) {
      if (response != null) {
         int total = 0;

         try {
            if (response.has("hint_id")) {
               hintId = response.optString("hint_id");
               hintText = response.optString("hint_text");
               hintAnnoId = response.optString("anno_id");
            }

            filterExist = response.optBoolean("filter_exist");
            if (response.has("filter_tip_ad")) {
               filterTipAnnoId = response.optJSONObject("filter_tip_ad").optString("anno_id");
               filterTipExist = response.optJSONObject("filter_tip_ad").optBoolean("exist");
            }

            // A missing meta or pagination object makes this throw; the catch then leaves total at
            // 0, so no items are added from that response.
            JSONObject pagination = response.optJSONObject("meta").optJSONObject("pagination");
            total = pagination.optInt("total");
            if (!refresh) {
               totalCount = total;
            }
         } catch (Exception e) {
            e.printStackTrace();
            total = 0;
         }

         // Items are added only for status 200 with a positive total, and entries with an empty
         // job_name are dropped.
         if (response.optInt("status_code") == 200 && total > 0) {
            ArrayList<ContactInstantItem> newItems = new ArrayList<>();
            JSONArray data = response.optJSONArray("data");

            for (int i = 0; i < data.length(); ++i) {
               String id = data.optJSONObject(i).optString("id");
               ContactInstantItem item = new ContactInstantItem(id, data.optJSONObject(i));
               if (!item.job_name.equals("")) {
                  newItems.add(item);
               }
            }

            // drop entries already listed: by worker in user mode "2", by job otherwise
            HashSet<Object> known;
            // Duplicates are checked only against the existing list, not among the new items
            // themselves. Walking backwards keeps indexes valid while removing: existing worker
            // ids {A, B} and new [B, C, A] leave [C].
            if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("2")) {
               try {
                  known = new HashSet<>();

                  for (ContactInstantItem existing : this.getItems(filterMode)) {
                     known.add(existing.worker_id);
                  }

                  for (int i = newItems.size() - 1; i >= 0; i--) {
                     if (known.contains(newItems.get(i).worker_id)) {
                        newItems.remove(i);
                     }
                  }

                  known.clear();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               try {
                  known = new HashSet<>();

                  for (ContactInstantItem existing : this.getItems(filterMode)) {
                     known.add(existing.jobKey);
                  }

                  for (int i = newItems.size() - 1; i >= 0; i--) {
                     if (known.contains(newItems.get(i).jobKey)) {
                        newItems.remove(i);
                     }
                  }

                  known.clear();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            if (newItems.size() > 0) {
               this.getItems(filterMode).addAll(newItems);
            }
         }
      }

   }

   /**
    * Reloads a page with refresh true, keeping the stored listener and totalCount.
    */
   public void refreshPage(int page, String filterMode, List<ContactFilterModel> filters, String jobId) {
      loadRecords(page, 20, filterMode, (ContactListListener)null, true, filters, jobId);
   }

   /**
    * Fetches the first pageCount pages in one request as page 1 with pageCount * 20 rows, e.g. 3
    * gives 60 rows, replacing the mode's list.
    */
   public void loadPages(int pageCount, String filterMode, ContactListListener newListener, List<ContactFilterModel> filters, String jobId) {
      loadPageWithFilter(1, pageCount * 20, filterMode, newListener, filters, jobId);
   }

   /**
    * Flips the item's top flag on the server: "1" sends top=0, anything else sends top=1. The
    * position must lie inside the mode's list. The local item is not changed here, and callers
    * learn the result only through callback.
    */
   public void toggleTop(int position, String filterMode, final ContactListListener callback) {
      String message;
      if (this.getItems(filterMode).get(position).top.equals("1")) {
         message = "取消中";
      } else {
         message = "置頂中";
      }

      activity.showMessage(message);
      HashMap<String, String> params = new HashMap<>();
      params.put("group_id", this.getItems(filterMode).get(position).id);
      String top;
      if (this.getItems(filterMode).get(position).top.equals("1")) {
         top = "0";
      } else {
         top = "1";
      }

      params.put("top", top);
      new ApiRequest(activity, params, "talk_to_top", "patch", new ApiCallback() {
         @Override
         public void onError(JSONObject response) {
            callback.onError();
         }

         @Override
         public void onSuccess(JSONObject response) {
            callback.onSuccess();
         }
      });
   }
}
