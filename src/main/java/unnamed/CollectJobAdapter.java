/*
 * Feeds a list of collected jobs into row views and handles the two touch targets on each row.
 * getView binds either a text banner or a job row, coloring the row by the job's open state and by
 * the read history, a comma-joined key string kept in the activity's preferences. A tap on the row
 * opens the job detail and records the key in history. A tap on the collect icon flips the collect
 * state at once, then sends an API request whose reply a Handler uses to confirm or roll back the
 * change. selectedPosition, jobId and canCollect carry one request at a time from toggleCollect to
 * the handlers.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import tw.com.lorvinix.view.jobDetail.JobDetailActivity;
import tw.com.fenrilor.ModelItem.CollectJobListItem;
import tw.com.fenrilor.PublicActivity;

public class CollectJobAdapter extends ArrayAdapter<CollectJobListItem> {

    /**
     * Host activity; it supplies the network check, the collected-id set, preferences, logging and
     * navigation used throughout.
     */
    public PublicActivity activity;
    /**
     * Lock that allows one collect or remove request at a time; toggleCollect clears it, and each
     * handler sets it again once the reply is applied.
     */
    public boolean canCollect = true;
    /**
     * Last state the user chose for each job key; it is written on every toggle and is not read in
     * this class.
     */
    public HashMap<String, Boolean> collectStates = new HashMap<>();

    //for collect success return
    public int selectedPosition = -1;
    /**
     * Key of the job whose request is in flight; the handlers add it to or remove it from the
     * activity's id set.
     */
    public String jobId = "";
    /**
     * Set when the detail screen is launched; this class never reads it back.
     */
    public boolean openingDetail = false;

    /**
     * Keys of viewed jobs, each followed by a comma, e.g. A1,B2, after viewing A1 and then B2.
     */
    public String historyKeys = "";

    /**
     * Starts with an empty backing list; items arrive later through addAllItems, and the stored
     * history is loaded once here.
     */
    public CollectJobAdapter(PublicActivity activity) {
        super(activity, R.layout.listitem_job, new ArrayList<CollectJobListItem>());
        this.activity = activity;
        this.historyKeys = loadHistory();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflate and look up the child views only for a new row; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.listitem_job, null);
            holder = new ViewHolder();

            holder.rowLayout = (LinearLayout) convertView
                    .findViewById(R.id.job_row);

            holder.touchLayout = (LinearLayout) convertView
                    .findViewById(R.id.job_touchLayout);

            holder.titleView = (TextView) convertView
                    .findViewById(R.id.job_name);

            holder.companyView = (TextView) convertView
                    .findViewById(R.id.comp_name);

            holder.salaryView = (TextView) convertView
                    .findViewById(R.id.salary);

            holder.areaView = (TextView) convertView
                    .findViewById(R.id.area);

            LinearLayout collectFrame = (LinearLayout) convertView
                    .findViewById(R.id.job_collect_frame);

            LinearLayout collectContent = (LinearLayout) convertView
                    .findViewById(R.id.job_collectContentLayout);

            holder.loadingLayout = (LinearLayout) convertView
                    .findViewById(R.id.job_loadingLayout);

            ProgressBar progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);

            holder.collectIcon = (ImageView) convertView
                    .findViewById(R.id.job_collect);

            holder.dateView = (TextView) convertView
                    .findViewById(R.id.date);

            holder.adLayout = (LinearLayout) convertView
                    .findViewById(R.id.adLayout);

            holder.adImage = (ImageView) convertView
                    .findViewById(R.id.image);

            holder.adText = (TextView) convertView
                    .findViewById(R.id.desc);

            holder.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.jobLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rewritten on every bind because a recycled view may now show another position; both
        // touch listeners read the position from here.
        holder.position = position;
        // A position at or beyond the current count leaves the view unbound.
        if (getCount() > position) {
            final CollectJobListItem item = getItem(position);
            // Banner items hide the job layout and show the ad text and image instead.
            if (item.isTextBanner) {
                holder.adLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);

                holder.adText.setText(item.adText);
                try {
                    // The image load is skipped once the activity is finishing, and any exception
                    // from it is ignored so the row still binds.
                    if (!activity.isFinishing()) {
                        ImageLoader2.with(activity).load(item.adImageURL)
                                .into(holder.adImage);
                    }
                } catch (Exception e) {
                }
            } else {
                holder.adLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);

                holder.areaView.setText(item.area);
                holder.titleView.setText(item.job_name);
                holder.companyView.setText(item.comp_name);
                holder.salaryView.setText(item.salary);

                int iconId = (item.collected) ? R.drawable.job_icon_collected : R.drawable.job_icon_noncollected;
                holder.collectIcon.setImageResource(iconId);

                int blueColor = getContext().getResources().getColor(R.color.blue);
                int grey1Color = getContext().getResources().getColor(R.color.grey1);
                int grey2Color = getContext().getResources().getColor(R.color.grey2);

                // Open jobs show their date, with a blue title and grey1 salary and area; closed
                // ones show a closed label with all three texts in grey2.
                if (item.isOpen()) {
                    holder.dateView.setText(item.date);
                    holder.titleView.setTextColor(blueColor);
                    holder.salaryView.setTextColor(grey1Color);
                    holder.areaView.setTextColor(grey1Color);
                } else {
                    holder.dateView.setText("已關閉");
                    holder.titleView.setTextColor(grey2Color);
                    holder.salaryView.setTextColor(grey2Color);
                    holder.areaView.setTextColor(grey2Color);
                }


                int backgroundColor;
                // The read flag is recomputed from history on each bind, so a row viewed earlier
                // stays marked after recycling or a reload.
                item.selected = isInHistory(item.jobKey);
                if (item.selected || item.isClosed())
                    backgroundColor = R.color.job_readRow;
                else
                    backgroundColor = R.color.job_commonRow;

                holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(backgroundColor));

                // A viewed row gets the greyA4 title on top of the open or closed coloring.
                if (item.selected)
                    holder.titleView.setTextColor(getContext().getResources().getColor(R.color.greyA4));
            }

            // The holder goes into the tags so the shared listener instances can find the row's
            // views and position from the touched view.
            holder.touchLayout.setTag(holder);
            holder.touchLayout.setOnTouchListener(rowTouchListener);

            holder.collectIcon.setTag(holder);
            holder.collectIcon.setOnTouchListener(collectTouchListener);

            // The banner layout carries the bare position, not a holder.
            holder.adLayout.setTag(position);

            // While a request for this item is pending, a progress layout replaces the collect
            // icon.
            if (item.loading) {
                holder.loadingLayout.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.GONE);
            } else {
                holder.loadingLayout.setVisibility(View.GONE);
                holder.collectIcon.setVisibility(View.VISIBLE);
            }

            // This last step sets the final row background and title color for banner and job rows
            // alike. Viewed or closed rows get job_currentRow with a greyA4 title, and unselected
            // others get a blue title on job_commonRow. A selected row that is not in history
            // keeps the colors set above.
            if (isInHistory(item.jobKey) || item.isClosed()) {
                holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_currentRow));
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.greyA4));
            } else {
                if (!item.selected) {
                    holder.titleView.setTextColor(getContext().getResources().getColor(R.color.blue));
                    holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_commonRow));
                }
            }
        }
        return convertView;
    }

    /**
     * Called by the row listener with the touched view, whose tag holds the row holder; without
     * network nothing happens. The row is greyed as read even when the job is closed, but only an
     * open job is recorded in history. An open job is also stored in selectedPosition for
     * refreshCollected and launched in JobDetailActivity with its post type, its key and the
     * origin collectJob.
     */
    public final void openJobDetail(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        final CollectJobListItem item = getItem(holder.position);

        if (activity.checkNetworkAndNotify(true)) {

            holder.titleView.setTextColor(getContext().getResources().getColor(R.color.greyA4));
            holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_readRow));

            // Style 0 resets the three texts to the normal typeface.
            holder.areaView.setTypeface(null, 0);
            holder.titleView.setTypeface(null, 0);
            holder.salaryView.setTypeface(null, 0);

            if (item.isOpen() == false) {
                ToastHelper.getInstance().showCenteredMessage(activity, "此職缺已關閉，無法查看");
            } else {
                selectedPosition = holder.position;
                item.selected = true;
                addToHistory(item.jobKey);

                Intent intent = new Intent(getContext(), JobDetailActivity.class);
                Bundle b = new Bundle();
                openingDetail = true;
                b.putInt("postType", item.postType);
                b.putString("jobKey", item.jobKey);
                b.putString("from", "collectJob");
                intent.putExtras(b);
                activity.startActivity(intent);
                activity.applyTransition(2);
            }
        }
    }

    /**
     * Walks from the end so that removing an item never shifts the ones still to be checked. With
     * A uncollected and B collected, i=1 keeps B and i=0 removes A.
     */
    public void removeUncollected() {
        for (int i = (getCount() - 1); i >= 0; i--) {
            if (!getItem(i).collected) {
                remove(getItem(i));
            }
        }
        CollectJobAdapter.this.notifyDataSetChanged();
    }

    /**
     * Re-reads, from the activity's id set, the collect state of the row last opened or toggled.
     * The bounds check skips the initial -1 and positions no longer in the list.
     */
    public void refreshCollected() {
        if (selectedPosition >= 0 && selectedPosition < getCount()) {
            getItem(selectedPosition).collected = activity
                    .isCollectContaining(getItem(selectedPosition).jobKey);
        }
    }

    /**
     * Handles the collect icon. ACTION_MASK drops the pointer-index bits so multi-touch variants
     * of down and up still match. Returning true on down keeps the later events coming. On up, a
     * vertical move of at most touchSlop pixels counts as a tap and toggles: down at 100 and up at
     * 130 toggles, while up at 150 does not.
     */
    public View.OnTouchListener collectTouchListener = new View.OnTouchListener() {
        public int touchSlop = 40;
        public float downY;
        public float upY;

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            ViewHolder holder = (ViewHolder) arg0.getTag();
            switch (arg1.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downY = arg1.getY();
                    holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.grey_pressed));
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.selectorGrey_light));
                    return true;
                case MotionEvent.ACTION_UP:
                    holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_readRow));
                    upY = arg1.getY();
                    if (Math.abs(upY - downY) <= touchSlop) {
                        toggleCollect(arg0);
                    }
                    return false;
            }
            return true;
        }
    };

    /**
     * Flips the tapped row's collect state optimistically, reading the current state from the
     * activity's id set rather than from the item. A closed job that is not yet collected is
     * refused with a toast, so a closed job can still be removed. When no request is pending, the
     * id set, item flag and icon change at once and the request is sent; the handler later keeps
     * or reverts the change.
     */
    public void toggleCollect(View arg0) {
        ViewHolder holder = (ViewHolder) arg0.getTag();
        // This local shadows the field; it is copied to the field below for the handlers.
        int selectedPosition = holder.position;
        CollectJobListItem job = getItem(selectedPosition);

        // Replaces the color the touch handler set with the row's read or common color.
        int backgroundColor;
        if (job.selected || job.isClosed())
            backgroundColor = R.color.job_readRow;
        else
            backgroundColor = R.color.job_commonRow;
        holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(backgroundColor));

        if (activity.checkNetworkAndNotify(true)) {
            boolean collected = activity.isCollectContaining(job.jobKey);
            if (job.collected == false && job.isClosed())
                ToastHelper.getInstance().showCenteredMessage(activity, "此職缺已經關閉，無法收藏");
            else {
                if (canCollect) {
                    // Cleared before the request goes out, so a second tap before the reply is
                    // ignored.
                    canCollect = false;
                    job.loading = true;
                    holder.loadingLayout.setVisibility(View.VISIBLE);
                    holder.collectIcon.setVisibility(View.GONE);
                    this.selectedPosition = selectedPosition;
                    this.jobId = job.jobKey;
                    activity.enableCollectFlags();
                    if (collected) {
                        activity.removeCollectId(job.jobKey);
                        postRemoveRequest();
                    } else {
                        activity.appendCollectId(job.jobKey);
                        postCollectRequest();
                    }
                    job.collected = !collected;
                    int iconId = job.collected ? R.drawable.job_icon_collected
                            : R.drawable.job_icon_noncollected;
                    holder.collectIcon.setImageDrawable(getContext()
                            .getResources().getDrawable(iconId));

                    collectStates.put(job.jobKey, !collected);
                }
            }
        }
    }

    /**
     * Reply of the last collect request, or null after a failure; the callback writes it just
     * before messaging addHandler.
     */
    public JSONObject addResponse;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the reply is
     * applied there. A status_code of 200 confirms the collect and logs the event; any other code
     * or a null reply removes the id and clears the flag. Then the lock and the loading flag are
     * released and the list is redrawn.
     */
    public Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CollectJobListItem item = getItem(selectedPosition);
            if (addResponse != null) {
                if (addResponse.optInt("status_code") == 200) {
                    activity.logScreenView("collect_job", "fb_mobile_add_to_cart", "收藏工作");
                    item.collected = true;
                    activity.appendCollectId(jobId);
                } else {
                    activity.removeCollectId(jobId);
                    item.collected = false;
                }
            } else {
                activity.removeCollectId(jobId);
                item.collected = false;
                if (addResponse != null) {
                    try {
                        ToastHelper.getInstance().showCenteredMessage(activity, addResponse.optString("msg") + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            canCollect = true;
            item.loading = false;
            CollectJobAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Sends the pending job_id to the collect endpoint. Each callback stores its outcome in
     * addResponse before sending the message, and a failure stores null so that the handler rolls
     * back.
     */
    public void postCollectRequest() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("job_id", jobId);
        new ApiRequest(activity, params,
                "collect", "post",
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        addResponse = data;
                        addHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFailure(JSONObject data) {
                        addResponse = null;
                        addHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Reply of the last remove request, or null after a failure.
     */
    public JSONObject removeResponse;

    /**
     * Mirror of addHandler for removal. A 200 keeps the item uncollected, while any other code or
     * a null reply puts the id back and marks the item collected. Any exception during this is
     * printed instead of propagated.
     */
    public Handler removeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                final CollectJobListItem item = getItem(selectedPosition);
                if (removeResponse != null) {
                    if (removeResponse.optInt("status_code") == 200) {
                        // success
                        item.collected = false;
                    } else {
                        // restore
                        activity.appendCollectId(jobId);
                        item.collected = true;
                    }
                } else {
                    activity.appendCollectId(jobId);
                    item.collected = true;
                    if (removeResponse != null) {
                        try {
                            ToastHelper.getInstance().showCenteredMessage(activity, removeResponse.optString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                canCollect = true;
                item.loading = false;
                CollectJobAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Built like postCollectRequest, but the reply is routed to removeResponse and removeHandler.
     */
    public void postRemoveRequest() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("job_id", jobId);
        new ApiRequest(activity, params,
                "collect", "post",
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        removeResponse = data;
                        removeHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFailure(JSONObject data) {
                        removeResponse = null;
                        removeHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Appends the key with a trailing comma and saves the whole string under history/collectJob; a
     * key already found is not added twice.
     */
    public void addToHistory(String key) {
        if (!isInHistory(key)) {
            historyKeys += key + ",";
            activity.putStringPref("history", "collectJob", historyKeys);
        }
    }

    /**
     * Membership is a plain substring search over the joined string, not a comparison of separate
     * keys.
     */
    public boolean isInHistory(String key) {
        return (historyKeys.indexOf(key) >= 0);
    }

    public String loadHistory() {
        return activity.getPref("history", "collectJob");
    }

    /**
     * A null list is ignored. From API level 11 the items go in through one addAll call; older
     * levels add them one at a time.
     */
    public void addAllItems(List<CollectJobListItem> items) {
        if (items == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            addAll(items);
        } else {
            for (int i = 0; i < items.size(); i++) {
                add(items.get(i));
            }
        }
    }

    /**
     * Handles a tap on the row body; it switches on the raw action without masking and consumes
     * every event. Down shows the pressed color, and cancel restores the read or common color. Up
     * within touchSlop pixels of the down point opens the job detail.
     */
    public View.OnTouchListener rowTouchListener = new View.OnTouchListener() {
        public float downY;
        public float upY;
        public int touchSlop = 40;

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            ViewHolder holder = (ViewHolder) arg0.getTag();
            CollectJobListItem item = getItem(holder.position);
            switch (arg1.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = arg1.getY();
                    holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_commonRow_pressed));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (item.selected || item.isClosed())
                        holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_currentRow));
                    else
                        holder.rowLayout.setBackgroundColor(getContext().getResources().getColor(R.color.job_commonRow));
                    break;
                case MotionEvent.ACTION_UP:
                    holder.rowLayout
                            .setBackgroundColor(getContext().getResources().getColor(R.color.job_currentRow));
                    // open jobDetail
                    upY = arg1.getY();
                    if (Math.abs(upY - downY) <= touchSlop) {
                        arg0.setBackgroundColor(getContext().getResources()
                                .getColor(R.color.selectorGrey_light));
                        openJobDetail(arg0);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Caches the child views of one row so a recycled view skips findViewById.
     */
    public final class ViewHolder {
        public LinearLayout rowLayout;
        public LinearLayout contentLayout;
        public LinearLayout touchLayout;

        public TextView titleView;
        public TextView companyView;
        public TextView salaryView;
        public TextView areaView;
        public LinearLayout loadingLayout;
        public ImageView collectIcon;
        public TextView dateView;

        public LinearLayout adLayout;
        public ImageView adImage;
        public TextView adText;

        /**
         * Adapter position last bound to this row.
         */
        public int position = 0;
    }

}
