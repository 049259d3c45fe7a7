/*
 * Binds a list of conversation contact items to reusable list rows, where the user mode from
 * AppPreferences decides which names, status label, photo and text colours each row shows. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the view's tag, and then
 * rebinds the row's fields on each call. Each row's layout carries its position as a tag, so the
 * shared click and long-click listeners can tell which row fired. Selection is kept in
 * checkedStates and itemIds, keyed by each item's keyId: toggleChecked flips an entry and redraws,
 * removeCheckedItems deletes checked items, and clearSelection empties both maps.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.fenrilor.ModelItem.ContactInstantItem;
import tw.com.fenrilor.PublicActivity;

public class ContactListAdapter
extends ArrayAdapter<ContactInstantItem> {
    /**
     * Shared by all rows and reattached on every getView call, so a new listener reaches a row
     * only when that row is next bound.
     */
    public View.OnClickListener itemRowClickListener;
    public View.OnLongClickListener itemRowLongClickListener;
    /**
     * Selection state keyed by item keyId; an absent key counts as unchecked.
     */
    public HashMap<String, Boolean> checkedStates = new HashMap<>();
    /**
     * Maps each toggled item's keyId to its id; an entry is written on every toggle, including a
     * toggle back to unchecked.
     */
    public HashMap<String, String> itemIds = new HashMap<>();
    public List<ContactInstantItem> items;
    public PublicActivity activity;

    public ContactListAdapter(Context context, ArrayList<ContactInstantItem> arrayList) {
        super(context, 2131493118, arrayList);
        this.items = arrayList;
        // The context must be a PublicActivity, or construction throws ClassCastException; it
        // supplies resources and the image loader's host.
        this.activity = (PublicActivity)context;
    }

    public void clearSelection() {
        this.checkedStates.clear();
        this.itemIds.clear();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its
        // children are looked up once; recycled rows reuse the holder stored in their tag.
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(2131493118, null);
            holder = new ViewHolder();
            holder.btn_primary = view.findViewById(2131299286);
            holder.lastTimeText = view.findViewById(2131299292);
            holder.secondaryText = view.findViewById(2131299293);
            holder.lastContentText = view.findViewById(2131299287);
            holder.unreadText = view.findViewById(2131299288);
            holder.rowLayout = view.findViewById(2131297370);
            LinearLayout layout = view.findViewById(2131297751);
            holder.topIcon = view.findViewById(2131297306);
            holder.interviewStatusText = view.findViewById(2131299291);
            holder.photoImage = view.findViewById(2131297270);
            holder.photoLayout = view.findViewById(2131297779);
            LinearLayout layout1 = view.findViewById(2131297701);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        holder.rowLayout.setOnClickListener(this.itemRowClickListener);
        // Stores the adapter position so the shared click listeners can read back which row was
        // tapped.
        holder.rowLayout.setTag(Integer.valueOf(position));
        holder.rowLayout.setOnLongClickListener(this.itemRowLongClickListener);
        // For positions past the end of items, the listeners and tag set above are kept, but the
        // row's content is left untouched.
        if (this.items.size() > position) {
            ContactInstantItem item = this.items.get(position);
            AppPreferences.Companion session = AppPreferences.Companion;
            // User type "1" shows the company side of the conversation
            if (session.getInstance().getUserMode().equals("1")) {
                holder.btn_primary.setText(item.comp_name);
                // In user mode 1, an item whose job_status is anything other than "1" gets a fixed
                // prefix before its job name.
                if (!item.job_status.equals("1")) {
                    holder.secondaryText.setText("(\u5df2\u95dc\u9589)" + item.job_name);
                } else {
                    holder.secondaryText.setText(item.job_name);
                }
            } else {
                holder.btn_primary.setText(item.job_name);
                holder.secondaryText.setText(item.name);
            }
            String top = item.top;
            // Visibility 0 is VISIBLE and 8 is GONE, so the top icon takes no space unless top is
            // "1".
            if (top != null && top.equals("1")) {
                holder.topIcon.setVisibility(0);
            } else {
                holder.topIcon.setVisibility(8);
            }
            holder.lastTimeText.setText(item.last_time);
            holder.lastContentText.setText(item.last_content);
            String interviewStatus = item.interview_status;
            // A status of null, "0" or "6" hides the label with INVISIBLE (4), which keeps its
            // space in the layout.
            if (interviewStatus != null && !interviewStatus.equals("0") && !item.interview_status.equals("6")) {
                // Statuses "1" and "5" show a label only in user mode 1, and status "2" shows a
                // different label in any mode; every other status, including "1" or "5" outside
                // mode 1, hides the label.
                if (session.getInstance().getUserMode().equals("1")
                        && (item.interview_status.equals("1") || item.interview_status.equals("5"))) {
                    holder.interviewStatusText.setVisibility(0);
                    holder.interviewStatusText.setText("\u5f85\u56de\u9080\u8acb");
                    holder.interviewStatusText.setTextColor(this.activity.getResources().getColor(2131100044));
                    holder.interviewStatusText.setBackgroundResource(2131230856);
                } else if (item.interview_status.equals("2")) {
                    holder.interviewStatusText.setVisibility(0);
                    holder.interviewStatusText.setText("\u5373\u5c07\u9762\u8a66");
                    holder.interviewStatusText.setTextColor(this.activity.getResources().getColor(2131099858));
                    holder.interviewStatusText.setBackgroundResource(2131230852);
                } else {
                    holder.interviewStatusText.setVisibility(4);
                }
            } else {
                holder.interviewStatusText.setVisibility(4);
            }
            // Any count other than "0" is shown; for example, "120" picks the first background,
            // "15" the second and "3" the third.
            if (!item.not_read_num.equals("0")) {
                try {
                    holder.unreadText.setText(item.not_read_num);
                    holder.unreadText.setVisibility(0);
                    // Badge background depends on the number of digits
                    if (Integer.parseInt(item.not_read_num) > 99) {
                        holder.unreadText.setBackgroundResource(2131230875);
                    } else if (Integer.parseInt(item.not_read_num) > 9) {
                        holder.unreadText.setBackgroundResource(2131230876);
                    } else {
                        holder.unreadText.setBackgroundResource(2131230874);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // A zero count is still written to the view but hidden with INVISIBLE.
                holder.unreadText.setText(item.not_read_num);
                holder.unreadText.setVisibility(4);
            }
            AppPreferences.Companion sessionHolder = AppPreferences.Companion;
            // In user mode 1 the photo area is removed from the layout with GONE; in other modes
            // it is shown.
            if (sessionHolder.getInstance().getUserMode().equals("1")) {
                holder.photoLayout.setVisibility(8);
            } else {
                holder.photoLayout.setVisibility(0);
                String photoLink = item.photo_link;
                // A null or empty link shows the placeholder image directly, without starting a
                // load.
                if (photoLink != null && !photoLink.equals("")) {
                    // The load is skipped while the activity is finishing, and the row then keeps
                    // whatever image it already had.
                    if (!this.activity.isFinishing()) {
                        ImageLoader2.with(this.activity).load(item.photo_link)
                                .apply(((RequestOptions) new RequestOptions().placeholder(2131231836)).error(2131231836))
                                .into(holder.photoImage);
                    }
                } else {
                    holder.photoImage.setImageResource(2131231836);
                }
            }
            if (sessionHolder.getInstance().getUserMode().equals("1")) {
                // Text colours are set only in user mode 1: an open job ("1") uses three different
                // colours, while any other status uses one colour for all four texts.
                if (item.job_status.equals("1")) {
                    holder.secondaryText.setTextColor(this.activity.getResources().getColor(2131099690));
                    holder.btn_primary.setTextColor(this.activity.getResources().getColor(2131099858));
                    holder.lastContentText.setTextColor(this.activity.getResources().getColor(2131099844));
                    holder.lastTimeText.setTextColor(this.activity.getResources().getColor(2131099844));
                } else {
                    holder.secondaryText.setTextColor(this.activity.getResources().getColor(2131099844));
                    holder.btn_primary.setTextColor(this.activity.getResources().getColor(2131099844));
                    holder.lastContentText.setTextColor(this.activity.getResources().getColor(2131099844));
                    holder.lastTimeText.setTextColor(this.activity.getResources().getColor(2131099844));
                }
            }
        }
        return view;
    }

    public void setItemCheckedClick(View.OnClickListener onClickListener) {
    }

    public void setItemRowClick(View.OnClickListener onClickListener) {
        this.itemRowClickListener = onClickListener;
    }

    public void setmItemRowLongClick(View.OnLongClickListener onLongClickListener) {
        this.itemRowLongClickListener = onLongClickListener;
    }

    public void toggleChecked(int position) {
        ContactInstantItem item = this.items.get(position);
        // Example: a keyId missing from checkedStates becomes true, a stored true becomes false,
        // and a stored false becomes true again.
        boolean checked = !this.checkedStates.containsKey(item.keyId) || !this.checkedStates.get(item.keyId).booleanValue();
        this.checkedStates.put(item.keyId, checked);
        this.itemIds.put(item.keyId, item.id);
        // Forces the list to redraw so rows reflect the new selection.
        this.notifyDataSetChanged();
    }

    // Removes every checked item and returns how many were removed
    public int removeCheckedItems() {
        // Walks from the last index down so that removing an item does not shift the indexes still
        // to be visited.
        int i = this.getCount() - 1;
        int removed = 0;
        for (; i >= 0; i--) {
            if (this.checkedStates.containsKey(this.getItem(i).keyId)
                    && this.checkedStates.get(this.getItem(i).keyId).booleanValue()) {
                // Removed items keep their entries in checkedStates and itemIds until
                // clearSelection is called.
                this.remove(this.getItem(i));
                removed++;
            }
        }
        return removed;
    }

    /**
     * Caches the child views of one inflated row so getView does not repeat the findViewById
     * lookups on recycled rows.
     */
    public final class ViewHolder {
        public TextView btn_primary;
        public TextView lastTimeText;
        public TextView secondaryText;
        public TextView lastContentText;
        public TextView unreadText;
        public LinearLayout rowLayout;
        public ImageView topIcon;
        public TextView interviewStatusText;
        public ImageView photoImage;
        public LinearLayout photoLayout;
    }
}
