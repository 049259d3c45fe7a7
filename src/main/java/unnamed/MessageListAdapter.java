/*
 * Binds a chat-style list of ContactListItem rows to a RecyclerView, choosing a row layout from
 * each item's send_by_who code and, for paired codes, from the user mode read from AppPreferences.
 * onCreateViewHolder inflates the layout and wraps it in a holder that looks up its child views
 * once; onBindViewHolder then fills that holder according to its class. Interview, offer and
 * application cards take their captions, button states and colours from status strings, and
 * avatars and photos load through ImageLoader2. Photo sizes come from computeImageSize, and loaded
 * photo drawables are kept in drawableCache by URL. Callers must set logoMode, logoUrl, the apply
 * state and the item click listener before rows that read them are bound or clicked.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.fenrilor.MainTabActivity;
import tw.com.fenrilor.ModelItem.ContactListItem;
import tw.com.fenrilor.PublicActivity;

/**
 * The adapter registers itself as the OnClickListener for card buttons that have no row-specific
 * handler, so a single onClick serves all of them and forwards to itemClickListener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Photo drawables keyed by the string form of the loaded model, which for a URL string is the
     * photo URL itself. A hit lets a photo row skip both the size calculation and a new image
     * request. Entries are only added, in the two onResourceReady callbacks.
     */
    public HashMap<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Adapter-wide application state, consulted only by ApplyCardActionHolder rows whose own
     * apply_status is null or "0". Any value other than null or "0" disables that row's buttons.
     */
    public String applyState;
    /**
     * Picks the caption when applyState disables the buttons: "1" and "2" each set a fixed
     * caption. It is compared with equals, so it must not be null whenever applyState is set to a
     * non-"0" value.
     */
    public String applyStage;
    /**
     * Avatar URL used by loadAvatar only when logoMode is not "1" and the user mode is "2"; an
     * empty string there gives a placeholder image instead of a request.
     */
    public String logoUrl;
    /**
     * Read by loadAvatar through equals, so it must be set with setLogoMode before any row that
     * shows an avatar is bound; "1" always selects the default thumbnail.
     */
    public String logoMode;
    /**
     * The adapter indexes this list directly for both the view type and the bound data, so a
     * change to the list must reach the RecyclerView before the affected rows are bound again.
     */
    public ArrayList<ContactListItem> items;
    /**
     * Receives the whole item when an application card's accept button is tapped, and is handed to
     * RepayPeaceViewHolder.bind.
     */
    public ContactSelectListener listener;
    /**
     * Target for every click routed through onClick; it stays null until setItemActionClick is
     * called.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Used for analytics logging, image loads, colour lookups, image preview dialogs, isFinishing
     * checks and the parent lookup in computeImageSize; inflation uses the parent's context
     * instead.
     */
    public PublicActivity activity;

    /**
     * Stores the given list itself, not a copy. logoMode, logoUrl and the apply state are not set
     * here and must be supplied through their setters.
     */
    public MessageListAdapter(PublicActivity activity, ArrayList<ContactListItem> items, ContactSelectListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no extra header or footer rows.
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The raw send_by_who code is the view type, so onCreateViewHolder's mapping decides the
        // layout for every code. Codes it does not name fall back to the compact message layout.
        return items.get(i).send_by_who;
    }

    /**
     * Application card without reply buttons. It shows the applicant's name, age, photo and note,
     * plus a read mark when the item's status is "2".
     */
    public class ApplyCardHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView sendTime;
        public ImageView photo;
        public TextView name;
        public TextView age;
        public Button acceptButton;
        public TextView applyContent;
        public TextView readStatus;

        public ApplyCardHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            readStatus = itemView.findViewById(R.id.id_readstatus);
            photo = itemView.findViewById(R.id.id_resume_photo);
            name = itemView.findViewById(R.id.id_name);
            age = itemView.findViewById(R.id.id_age);
            acceptButton = itemView.findViewById(R.id.id_accept);
            applyContent = itemView.findViewById(R.id.id_apply_content);
        }
    }

    /**
     * Application card with reject and secondary buttons. Their enabled state and caption come
     * from the item's apply_status or, failing that, from the adapter's applyState and applyStage.
     */
    public class ApplyCardActionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView sendTime;
        public ImageView photo;
        public TextView name;
        public TextView age;
        public Button acceptButton;
        public Button rejectButton, secondaryButton;
        public ImageView icon;
        public LinearLayout actionRow;

        public TextView applyContent;

        public ApplyCardActionHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            photo = itemView.findViewById(R.id.id_resume_photo);
            name = itemView.findViewById(R.id.id_name);
            age = itemView.findViewById(R.id.id_age);
            acceptButton = itemView.findViewById(R.id.id_accept);
            applyContent = itemView.findViewById(R.id.id_apply_content);
            actionRow = itemView.findViewById(R.id.id_apply_action_layout);
            rejectButton = itemView.findViewById(R.id.id_reject);
            secondaryButton = itemView.findViewById(R.id.id_reschedule);
            icon = itemView.findViewById(R.id.id_photo);
        }
    }

    /**
     * Row with a leading icon. At bind time the icon is chosen from send_by_who: codes 7 and 8 get
     * one drawable, 15 and 16 another, and the others a third.
     */
    public class AvatarMessageHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public TextView sendTime;
        public ImageView icon;

        public AvatarMessageHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.id_icon);
            content = itemView.findViewById(R.id.id_content);
            sendTime = itemView.findViewById(R.id.id_system_time);
        }
    }

    /**
     * Text-only notice row, created for view types 9 and 10.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {

        public TextView content;

        public NoticeHolder(View itemView) {
            super(itemView);

            content = itemView.findViewById(R.id.id_notice_content);
        }
    }

    /**
     * Message row with an avatar filled by loadAvatar. It serves one code of the 3/4 pair and also
     * every view type onCreateViewHolder does not otherwise match.
     */
    public class CompactMessageHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public ImageView thumbnail;
        public TextView sendTime;
        public ImageView avatar;

        public CompactMessageHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.id_photo);
            LinearLayout bubble = itemView.findViewById(R.id.id_text_bubble);
            content = itemView.findViewById(R.id.id_text);
            sendTime = itemView.findViewById(R.id.id_text_time);
            avatar = itemView.findViewById(R.id.id_photo);
        }
    }

    /**
     * Message row with a read mark. The mark shows only when the item's status is "2" and is
     * cleared otherwise, so a reused row does not keep an old mark.
     */
    public class ReadStatusHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public TextView readStatus;
        public TextView sendTime;
        public ImageView avatar;

        public ReadStatusHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.id_avatar);
            LinearLayout bubble = itemView.findViewById(R.id.id_send_bubble);
            content = itemView.findViewById(R.id.id_send_text);
            sendTime = itemView.findViewById(R.id.id_send_time);
            readStatus = itemView.findViewById(R.id.id_send_readstatus);
        }
    }

    /**
     * Interview card with one action button. The button's visibility, the text colours, the icons
     * and, in user mode "2", the card background follow interview_status.
     */
    public class InterviewInviteHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView interviewTime;
        public TextView interviewAddress;
        public TextView sendTime;
        public TextView readStatus;
        public Button actionButton;
        public LinearLayout container;
        public ImageView leftIcon;
        public ImageView rightIcon;

        public InterviewInviteHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            interviewAddress = itemView.findViewById(R.id.id_address);
            interviewTime = itemView.findViewById(R.id.id_time);
            actionButton = itemView.findViewById(R.id.id_button);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            readStatus = itemView.findViewById(R.id.id_readstatus);
            container = itemView.findViewById(R.id.id_container);
            leftIcon = itemView.findViewById(R.id.id_left_icon);
            rightIcon = itemView.findViewById(R.id.id_right_icon);
        }
    }

    /**
     * Interview card with reschedule, confirm and decline buttons, a panel shown for known
     * statuses, and an avatar thumbnail. All three buttons carry the row position as a tag and
     * route clicks to the adapter's onClick.
     */
    public class InterviewDetailHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView interviewTime;
        public TextView interviewAddress;
        public TextView sendTime;
        public Button rescheduleButton;
        public Button confirmButton;
        public Button declineButton;

        public ImageView leftIcon;
        public ImageView rightIcon;

        public LinearLayout actionRow;
        public LinearLayout detailPanel;

        public ImageView thumbnail;

        public InterviewDetailHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            interviewAddress = itemView.findViewById(R.id.id_address);
            interviewTime = itemView.findViewById(R.id.id_time);
            rescheduleButton = itemView.findViewById(R.id.id_button);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            LinearLayout container = itemView.findViewById(R.id.id_container);
            leftIcon = itemView.findViewById(R.id.id_left_icon);
            rightIcon = itemView.findViewById(R.id.id_right_icon);
            detailPanel = itemView.findViewById(R.id.id_hide_layout);
            confirmButton = itemView.findViewById(R.id.id_confirm);
            declineButton = itemView.findViewById(R.id.id_decline);
            Button dummyButton = itemView.findViewById(R.id.id_reschedule);
            Button dummyDeclineButton = itemView.findViewById(R.id.id_reject);

            thumbnail = itemView.findViewById(R.id.id_photo);
            actionRow = itemView.findViewById(R.id.id_action_layout);
        }
    }

    /**
     * Offer card with a read mark and a detail button. The button is hidden for offer_status "3"
     * and "4", and the card colours follow the same split.
     */
    public class OfferHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView offerTime;
        public TextView offerAddress;
        public TextView sendTime;
        public TextView readStatus;
        public Button detailButton;
        public LinearLayout container;
        public ImageView leftIcon;
        public ImageView rightIcon;

        public OfferHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            offerAddress = itemView.findViewById(R.id.id_address);
            offerTime = itemView.findViewById(R.id.id_time);
            detailButton = itemView.findViewById(R.id.id_button);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            readStatus = itemView.findViewById(R.id.id_readstatus);
            container = itemView.findViewById(R.id.id_container);
            leftIcon = itemView.findViewById(R.id.id_left_icon);
            rightIcon = itemView.findViewById(R.id.id_right_icon);
        }
    }

    /**
     * Offer card with an avatar thumbnail. Its buttonRow is hidden on every bind and its detail
     * button follows offer_status as in OfferHolder, but its background is never changed by the
     * colour helper.
     */
    public class OfferActionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView offerTime;
        public TextView offerAddress;
        public TextView sendTime;
        public Button detailButton;
        public LinearLayout buttonRow;
        public ImageView leftIcon;
        public ImageView rightIcon;
        public ImageView thumbnail;

        public OfferActionHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.id_title);
            offerAddress = itemView.findViewById(R.id.id_address);
            offerTime = itemView.findViewById(R.id.id_time);
            detailButton = itemView.findViewById(R.id.id_button);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            LinearLayout container = itemView.findViewById(R.id.id_container);
            leftIcon = itemView.findViewById(R.id.id_left_icon);
            rightIcon = itemView.findViewById(R.id.id_right_icon);
            buttonRow = itemView.findViewById(R.id.id_hide_layout);
            Button dummyButton = itemView.findViewById(R.id.id_confirm);
            Button dummyDeclineButton = itemView.findViewById(R.id.id_decline);
            Button dummyRescheduleButton = itemView.findViewById(R.id.id_reschedule);
            Button dummyCancel = itemView.findViewById(R.id.id_reject);
            thumbnail = itemView.findViewById(R.id.id_photo);
            LinearLayout actionRow = itemView.findViewById(R.id.id_action_layout);
        }
    }

    /**
     * Incoming photo row. photoContainer's tag holds the bound position so the asynchronous load
     * callback can find the item the row shows when the image arrives.
     */
    public class PhotoMessageHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView sendTime;
        public ImageView photo;
        public LinearLayout photoRow;
        public LinearLayout photoContainer, errorRow;

        public PhotoMessageHolder(View itemView) {
            super(itemView);

            photoRow = itemView.findViewById(R.id.id_photo_row);
            photo = itemView.findViewById(R.id.id_photo_image);
            photoContainer = itemView.findViewById(R.id.id_photo_container);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            thumb = itemView.findViewById(R.id.id_photo_avatar);
            errorRow = itemView.findViewById(R.id.id_photo_error);
        }
    }

    /**
     * Outgoing photo row with an upload overlay, a frame showing the local bitmap while uploading,
     * a status row and an error row. Each bind resets the visibility of these parts before
     * choosing which one to show.
     */
    public class PhotoSendHolder extends RecyclerView.ViewHolder {

        public TextView readStatus;
        public TextView sendTime;
        public ImageView photo;
        public LinearLayout photoRow;
        public LinearLayout photoContainer;

        public FrameLayout uploadOverlay;
        public FrameLayout uploadingFrame;
        public LinearLayout statusRow, errorRow;

        public ImageView uploadingImage;

        public PhotoSendHolder(View itemView) {
            super(itemView);

            photoRow = itemView.findViewById(R.id.id_send_photo_row);
            photo = itemView.findViewById(R.id.id_send_photo);
            photoContainer = itemView.findViewById(R.id.id_send_photo_container);

            readStatus = itemView.findViewById(R.id.id_readstatus);
            sendTime = itemView.findViewById(R.id.id_timestamp);
            uploadOverlay = itemView.findViewById(R.id.id_uploading_frame);
            ProgressBar uploadProgress = itemView.findViewById(R.id.id_upload_progress);

            statusRow = itemView.findViewById(R.id.id_status);
            uploadingFrame = itemView.findViewById(R.id.id_uploading_image_frame);
            uploadingImage = itemView.findViewById(R.id.id_uploading_image);
            errorRow = itemView.findViewById(R.id.id_send_error);
        }
    }

    /**
     * Fills a holder by testing its class in a fixed chain; each holder class matches exactly one
     * branch. Because RecyclerView reuses holders for other positions, a branch must set every
     * view property it changes in any of its cases. The anonymous click listeners capture position
     * at bind time and index items with it when tapped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ApplyCardActionHolder) {
            // Needs logoMode to be set, because loadAvatar compares it with equals.
            loadAvatar(((ApplyCardActionHolder) holder).icon);
            ((ApplyCardActionHolder) holder).title.setText(items.get(position).content);
            ((ApplyCardActionHolder) holder).name.setText(items.get(position).resume_name);
            ((ApplyCardActionHolder) holder).age.setText(items.get(position).resume_age + "歲");
            ((ApplyCardActionHolder) holder).sendTime.setText(items.get(position).send_time);
            ((ApplyCardActionHolder) holder).acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the event with an empty Bundle before handing the tapped item to the
                    // ContactSelectListener.
                    activity.logAnalytics("apply_card_accept", new Bundle());
                    listener.onContactClicked(items.get(position));
                }
            });
            // Image loads are skipped once the activity is finishing; the text fields are still
            // bound.
            if (!activity.isFinishing()) {
                ImageLoader2.with(activity).load(items.get(position).photo).into(((ApplyCardActionHolder) holder).photo);
            }
            // The note is shown only when it is non-null, non-empty and not the literal string
            // "null"; each of those three cases hides the view.
            if (items.get(position).apply_content != null && !items.get(position).apply_content.equals("") && !items.get(position).apply_content.equals("null")) {
                ((ApplyCardActionHolder) holder).applyContent.setText(items.get(position).apply_content);
                ((ApplyCardActionHolder) holder).applyContent.setVisibility(View.VISIBLE);
            } else {
                ((ApplyCardActionHolder) holder).applyContent.setVisibility(View.GONE);
            }

            ((ApplyCardActionHolder) holder).secondaryButton.setOnClickListener(this);
            ((ApplyCardActionHolder) holder).rejectButton.setOnClickListener(this);

            ((ApplyCardActionHolder) holder).actionRow.setVisibility(View.VISIBLE);

            // The item's own reply takes precedence over the adapter-wide state. Any non-null
            // apply_status other than "0" disables both buttons, and "1" or "2" then chooses the
            // caption and style.
            if (items.get(position).apply_status != null && !items.get(position).apply_status.equals("0")) {
                //已經回覆 disable button

                ((ApplyCardActionHolder) holder).rejectButton.setEnabled(false);
                ((ApplyCardActionHolder) holder).secondaryButton.setEnabled(false);

                if (items.get(position).apply_status.equals("1")) {
                    ((ApplyCardActionHolder) holder).secondaryButton.setText("已不考慮");
                    // Status 1 gives the secondary button white text on the light blue background
                    // and hides the reject button; the third button is null, so nothing else
                    // changes.
                    styleActionButton(1, ((ApplyCardActionHolder) holder).secondaryButton, ((ApplyCardActionHolder) holder).rejectButton, null);
                } else if (items.get(position).apply_status.equals("2")) {
                    //約面試
                    ((ApplyCardActionHolder) holder).secondaryButton.setText("已約時間");
                    // Status 0 also hides the reject button, but it gives the secondary button the
                    // green background instead.
                    styleActionButton(0, ((ApplyCardActionHolder) holder).secondaryButton, ((ApplyCardActionHolder) holder).rejectButton, null);
                }
            } else {
                // Reached when apply_status is null or "0". A set applyState other than "0" locks
                // the card in the same way, with applyStage choosing the caption.
                if (applyState != null && !applyState.equals("0")) {
                    ((ApplyCardActionHolder) holder).rejectButton.setEnabled(false);
                    ((ApplyCardActionHolder) holder).secondaryButton.setEnabled(false);

                    // applyStage is dereferenced here, so it must be non-null whenever applyState
                    // holds a value other than "0".
                    if (applyStage.equals("1")) {
                        ((ApplyCardActionHolder) holder).secondaryButton.setText("已約時間");
                        // Same green style as a reply of "2", though the caption text differs from
                        // the one for applyStage "2".
                        styleActionButton(0, ((ApplyCardActionHolder) holder).secondaryButton, ((ApplyCardActionHolder) holder).rejectButton, null);
                    } else if (applyStage.equals("2")) {
                        ((ApplyCardActionHolder) holder).secondaryButton.setText("已約上工");
                        styleActionButton(0, ((ApplyCardActionHolder) holder).secondaryButton, ((ApplyCardActionHolder) holder).rejectButton, null);
                    }
                } else {
                    ((ApplyCardActionHolder) holder).rejectButton.setVisibility(View.VISIBLE);
                    ((ApplyCardActionHolder) holder).secondaryButton.setVisibility(View.VISIBLE);

                    ((ApplyCardActionHolder) holder).rejectButton.setEnabled(true);
                    ((ApplyCardActionHolder) holder).secondaryButton.setEnabled(true);

                    // A recycled holder may still carry an answered card's caption.
                    ((ApplyCardActionHolder) holder).secondaryButton.setText("約時間");
                    ((ApplyCardActionHolder) holder).secondaryButton.setBackgroundResource(R.drawable.button_blue_selector_large);
                }
            }
        } else if (holder instanceof ApplyCardHolder) {
            ((ApplyCardHolder) holder).title.setText(items.get(position).content);
            ((ApplyCardHolder) holder).name.setText(items.get(position).resume_name);
            ((ApplyCardHolder) holder).age.setText(items.get(position).resume_age + "歲");
            ((ApplyCardHolder) holder).sendTime.setText(items.get(position).send_time);
            ((ApplyCardHolder) holder).acceptButton.setOnClickListener(new View.OnClickListener() {
                // Same event and callback as the action card's accept button, so both card kinds
                // report a tap identically.
                @Override
                public void onClick(View v) {
                    activity.logAnalytics("apply_card_accept", new Bundle());
                    listener.onContactClicked(items.get(position));
                }
            });
            // Same finishing-activity guard as the other image loads.
            if (!activity.isFinishing()) {
                ImageLoader2.with(activity).load(items.get(position).photo).into(((ApplyCardHolder) holder).photo);
            }
            // Unlike the action card, this check does not treat an empty string as absent: an
            // empty note still makes the view visible, just with no text.
            if (items.get(position).apply_content != null && !items.get(position).apply_content.equals("null")) {
                ((ApplyCardHolder) holder).applyContent.setText(items.get(position).apply_content);
                ((ApplyCardHolder) holder).applyContent.setVisibility(View.VISIBLE);
            } else {
                ((ApplyCardHolder) holder).applyContent.setVisibility(View.GONE);
            }
            

            // Status "2" marks the card read; any other value, including null, clears the mark.
            if (items.get(position).status != null && items.get(position).status.equals("2")) {
                //已讀
                ((ApplyCardHolder) holder).readStatus.setText("已讀");
            } else {
                ((ApplyCardHolder) holder).readStatus.setText("");
            }
        } else if (holder instanceof PhotoSendHolder) {

            ((PhotoSendHolder) holder).photoContainer.setTag(position);
            ((PhotoSendHolder) holder).sendTime.setText(items.get(position).send_time);
            ((PhotoSendHolder) holder).photoRow.setOnClickListener(new View.OnClickListener() {
                // The preview receives photo_width and photo_height. After a remote photo is laid
                // out these hold the fitted display size written back below, not the original
                // size.
                @Override
                public void onClick(View v) {
                    DialogHelper.showImagePreview(activity, getItem(position).photo, getItem(position).photo_width, getItem(position).photo_height);
                }
            });
            ((PhotoSendHolder) holder).uploadOverlay.setVisibility(View.VISIBLE);
            ((PhotoSendHolder) holder).uploadingFrame.setVisibility(View.GONE);
            ((PhotoSendHolder) holder).errorRow.setVisibility(View.GONE);

            // Same read-mark rule as the other sent rows: only status "2" shows it.
            if (items.get(position).status != null && items.get(position).status.equals("2")) {
                //已讀
                ((PhotoSendHolder) holder).readStatus.setText("已讀");
            } else {
                ((PhotoSendHolder) holder).readStatus.setText("");
            }

            // An empty URL shows the error row unless the item is still uploading; uploading items
            // with an empty URL continue to the branch below and show their local bitmap.
            if (getItem(position).photo.equals("") && !getItem(position).isUploading){
                ((PhotoSendHolder) holder).photoContainer.setVisibility(View.GONE);
                ((PhotoSendHolder) holder).errorRow.setVisibility(View.VISIBLE);
            }
            else if (!drawableCache.containsKey(getItem(position).photo)) {
                // Guards against a null URL before sizing; an uploading item passes even when its
                // URL is empty.
                if ((getItem(position).photo != null && !getItem(position).photo.equals("")) || getItem(position).isUploading) {
                    // Returns {width, height} fitted to screen-based bounds; for example {1000,
                    // 500} for a 1400x700 photo on a 1000x2000 screen.
                    int[] size = computeImageSize(position);

                    // A LayoutParams object must match its view's parent layout class. The
                    // container and status row therefore take the FrameLayout params, and the
                    // uploading image takes the LinearLayout params, both built with the same
                    // size.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(size[0], size[1]);
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size[0], size[1]);

                    // Both params right-align their view within its parent.
                    linearParams.gravity = Gravity.RIGHT;
                    frameParams.gravity = Gravity.RIGHT;

                    ((PhotoSendHolder) holder).photoContainer.setLayoutParams(frameParams);

                    // While uploading, the local bitmap stands in for the remote image, so no
                    // network load is made and nothing is cached.
                    if (getItem(position).isUploading) {

                        ((PhotoSendHolder) holder).uploadOverlay.setVisibility(View.GONE);
                        ((PhotoSendHolder) holder).uploadingFrame.setVisibility(View.VISIBLE);

                        ((PhotoSendHolder) holder).statusRow.setLayoutParams(frameParams);
                        ((PhotoSendHolder) holder).uploadingImage.setLayoutParams(linearParams);

                        ((PhotoSendHolder) holder).uploadingImage.setImageBitmap(getItem(position).bitmap);
                    } else {

                        // The fitted size is written back so the preview dialog and later binds
                        // use it. Sizing that result again gives the same result: on a 1000x2000
                        // screen, {1000, 500} gives 700/1000*500 = 350, scaled back up to {1000,
                        // 500}.
                        getItem(position).photo_width = size[0];
                        getItem(position).photo_height = size[1];
                        // A finishing activity skips the load; the container keeps the size set
                        // above.
                        if (!activity.isFinishing()) {
                            ImageLoader2.with(activity)
                                    .load(getItem(position).photo)
                                    .listener(new ImageRequestListener<Drawable>() {
                                        // Returning false leaves failure handling to the image
                                        // library, so the target gets its normal failure treatment
                                        // and nothing is cached.
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            ((PhotoSendHolder) holder).photoContainer.setVisibility(View.GONE);
                                            // The position is read from the container's tag when
                                            // the callback runs, not from the position captured at
                                            // bind time, so the drawable is stored on the item the
                                            // row shows at that moment.
                                            getItem(Integer.parseInt(((PhotoSendHolder) holder).photoContainer.getTag().toString())).drawable = resource;
                                            // Marks the item as having its photo drawable loaded.
                                            getItem(Integer.parseInt(((PhotoSendHolder) holder).photoContainer.getTag().toString())).isPhotoResouceGet = true;

                                            if (drawableCache != null) {
                                                // Keyed by the model's string, so the containsKey
                                                // test on the URL matches on the next bind and that
                                                // bind takes the cached branch.
                                                drawableCache.put(model.toString(), resource);
                                            }
                                            // Returning false still lets the image library place
                                            // the drawable into the target ImageView.
                                            return false;
                                        }
                                    }).apply(GlideOptionsHolder.Companion.getOptions().sizedOptions(activity, size[0], size[1]))
                                    .into(((PhotoSendHolder) holder).photo);
                        }
                    }
                }
            } else {
                // Cached path: the drawable is set directly, without a size calculation or a
                // request. The container is hidden, as it is after a fresh load, and any exception
                // is printed and swallowed.
                try {
                    ((PhotoSendHolder) holder).photoContainer.setVisibility(View.GONE);

                    if (drawableCache != null && drawableCache.containsKey(getItem(position).photo)) {
                        ((PhotoSendHolder) holder).photo.setImageDrawable(drawableCache.get(getItem(position).photo));
                    }
                } catch (Exception e) {
                    // Printing and continuing leaves the row as it was before this step rather
                    // than stopping the bind.
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof PhotoMessageHolder) {

            // The sender's avatar uses the same loadAvatar rules as the other incoming rows.
            loadAvatar(((PhotoMessageHolder) holder).thumb);

            ((PhotoMessageHolder) holder).photoContainer.setTag(position);
            ((PhotoMessageHolder) holder).sendTime.setText(items.get(position).send_time);
            ((PhotoMessageHolder) holder).photoRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the sent photo row, the preview size is the fitted size once the photo
                    // has been laid out.
                    DialogHelper.showImagePreview(activity, getItem(position).photo, getItem(position).photo_width, getItem(position).photo_height);
                }
            });
            ((PhotoMessageHolder) holder).errorRow.setVisibility(View.GONE);
            // Incoming photos have no uploading state, so an empty URL always shows the error row.
            if (getItem(position).photo.equals("")){
                ((PhotoMessageHolder) holder).photoContainer.setVisibility(View.GONE);
                ((PhotoMessageHolder) holder).errorRow.setVisibility(View.VISIBLE);
            }
            else if (!drawableCache.containsKey(getItem(position).photo)) {
                // Same sizing and load as the sent row, but the params set no gravity and there is
                // no uploading branch.
                if (getItem(position).photo != null && !getItem(position).photo.equals("")) {
                    // Same screen-based fitting as for sent photos; the result is written back to
                    // the item below.
                    int[] size = computeImageSize(position);

                    // Unlike the sent row, the LinearLayout params built here are never applied;
                    // only the container's FrameLayout params are set.
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(size[0], size[1]);
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size[0], size[1]);

                    ((PhotoMessageHolder) holder).photoContainer.setLayoutParams(frameParams);

                    // Written back so the preview dialog shows the same fitted size.
                    getItem(position).photo_width = size[0];
                    getItem(position).photo_height = size[1];
                    // Skips the request while the activity is finishing.
                    if (!activity.isFinishing()) {
                        ImageLoader2.with(activity)
                                .load(getItem(position).photo)
                                .listener(new ImageRequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                                        // As in the sent row, the image library handles a failure
                                        // and nothing is cached.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        ((PhotoMessageHolder) holder).photoContainer.setVisibility(View.GONE);
                                        // Reads the position from the tag at callback time,
                                        // matching the sent-photo callback.
                                        getItem(Integer.parseInt(((PhotoMessageHolder) holder).photoContainer.getTag().toString())).drawable = resource;
                                        getItem(Integer.parseInt(((PhotoMessageHolder) holder).photoContainer.getTag().toString())).isPhotoResouceGet = true;

                                        if (drawableCache != null) {
                                            // The model string is the URL, which the next bind
                                            // finds in the cache.
                                            drawableCache.put(model.toString(), resource);
                                        }

                                        // False lets the drawable still be set on the ImageView.
                                        return false;
                                    }
                                }).apply(GlideOptionsHolder.Companion.getOptions().sizedOptions(activity, size[0], size[1]))
                                .into(((PhotoMessageHolder) holder).photo);
                    }
                }
            } else {
                // Cache hit: the drawable is set from the map with no new request, and any
                // exception is printed and swallowed.
                try {
                    ((PhotoMessageHolder) holder).photoContainer.setVisibility(View.GONE);

                    if (drawableCache != null && drawableCache.containsKey(getItem(position).photo)) {
                        ((PhotoMessageHolder) holder).photo.setImageDrawable(drawableCache.get(getItem(position).photo));
                    }
                } catch (Exception e) {
                    // The bind continues after a failure here; the other rows are unaffected.
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof AvatarMessageHolder) {
            ((AvatarMessageHolder) holder).content.setText(items.get(position).content);
            ((AvatarMessageHolder) holder).sendTime.setText(items.get(position).send_time);
            // Codes 7 and 8 share one icon and 15 and 16 another; the remaining avatar-row codes 5
            // and 6 get the third.
            if (getItem(position).send_by_who == 7 || getItem(position).send_by_who == 8) {
                ((AvatarMessageHolder) holder).icon.setImageResource(R.drawable.system_icon);
            }
            else if (getItem(position).send_by_who == 15 || getItem(position).send_by_who == 16) {
                ((AvatarMessageHolder) holder).icon.setImageResource(R.drawable.contact_notice);
            }
            else {
                ((AvatarMessageHolder) holder).icon.setImageResource(R.drawable.icon_systems_message_memo);
            }
        } else if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).content.setText(items.get(position).content);
        } else if (holder instanceof CompactMessageHolder) {
            ((CompactMessageHolder) holder).content.setText(items.get(position).content);
            ((CompactMessageHolder) holder).sendTime.setText(items.get(position).send_time);
            // The avatar follows loadAvatar's rules, so logoMode must be set before these rows are
            // bound.
            loadAvatar(((CompactMessageHolder) holder).avatar);
        } else if (holder instanceof ReadStatusHolder) {
            ((ReadStatusHolder) holder).content.setText(items.get(position).content);
            ((ReadStatusHolder) holder).sendTime.setText(items.get(position).send_time);
            // Only status "2" shows the read mark; null and other values clear it.
            if (items.get(position).status != null && items.get(position).status.equals("2")) {
                //已讀
                ((ReadStatusHolder) holder).readStatus.setText("已讀");
            } else {
                ((ReadStatusHolder) holder).readStatus.setText("");
            }
        } else if (holder instanceof InterviewDetailHolder) {
            // The thumbnail is loaded through loadAvatar, so logoMode must be set.
            loadAvatar(((InterviewDetailHolder) holder).thumbnail);

            ((InterviewDetailHolder) holder).sendTime.setText(items.get(position).send_time);
            ((InterviewDetailHolder) holder).interviewTime.setText(items.get(position).interview_datetime);
            ((InterviewDetailHolder) holder).interviewAddress.setText(items.get(position).interview_address);

            ((InterviewDetailHolder) holder).rescheduleButton.setTag(position);
            ((InterviewDetailHolder) holder).confirmButton.setTag(position);
            ((InterviewDetailHolder) holder).declineButton.setTag(position);

            ((InterviewDetailHolder) holder).confirmButton.setOnClickListener(this);
            ((InterviewDetailHolder) holder).rescheduleButton.setOnClickListener(this);
            ((InterviewDetailHolder) holder).declineButton.setOnClickListener(this);

            ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.GONE);
            // The panel was hidden just before this check, so a null status or a value not handled
            // below leaves the panel hidden.
            if (items.get(position) != null && items.get(position).interview_status != null) {
                // Status 1 styling hides both the decline and reschedule buttons, leaving only the
                // disabled confirm button with its caption, and the text turns gray.
                if (items.get(position).interview_status.equals("4")) {
                    //面試取消
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(false);
                    ((InterviewDetailHolder) holder).confirmButton.setText("面試已取消");
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    // Passing the reschedule button as the third argument lets status 1 hide it
                    // too.
                    styleActionButton(1, ((InterviewDetailHolder) holder).confirmButton, ((InterviewDetailHolder) holder).declineButton, ((InterviewDetailHolder) holder).rescheduleButton);
                    // Gray text and gray icons mark the interview as closed.
                    applyInterviewDetailColors(false, holder);
                } else if (items.get(position).interview_status.equals("3")) {
                    //面試婉拒
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(false);
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    ((InterviewDetailHolder) holder).confirmButton.setText("面試已婉拒");
                    // Declined is styled like cancelled; only the caption differs.
                    styleActionButton(1, ((InterviewDetailHolder) holder).confirmButton, ((InterviewDetailHolder) holder).declineButton, ((InterviewDetailHolder) holder).rescheduleButton);
                    // Gray colours, as for a cancelled interview.
                    applyInterviewDetailColors(false, holder);
                } else if (items.get(position).interview_status.equals("2")) {
                    //面試接受
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(false);
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    ((InterviewDetailHolder) holder).confirmButton.setText("面試已接受");
                    // Status 0 gives the confirm button a green background, hides decline and
                    // shows reschedule, so an accepted interview can still be rescheduled.
                    styleActionButton(0, ((InterviewDetailHolder) holder).confirmButton, ((InterviewDetailHolder) holder).declineButton, ((InterviewDetailHolder) holder).rescheduleButton);
                    // Blue colours, as for an open interview.
                    applyInterviewDetailColors(true, holder);
                } else if (items.get(position).interview_status.equals("5")) {
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(true);
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).rescheduleButton.setVisibility(View.VISIBLE);
                    // A recycled holder may still carry a closed interview's caption, style and hidden decline.
                    ((InterviewDetailHolder) holder).confirmButton.setText("接受面試");
                    ((InterviewDetailHolder) holder).confirmButton.setBackgroundResource(R.drawable.button_blue_selector_large);
                    ((InterviewDetailHolder) holder).declineButton.setVisibility(View.VISIBLE);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    // Blue colours mark status "5" as active.
                    applyInterviewDetailColors(true, holder);
                } else if (items.get(position).interview_status.equals("1")) {
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(true);
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).rescheduleButton.setVisibility(View.VISIBLE);
                    // as for "5"
                    ((InterviewDetailHolder) holder).confirmButton.setText("接受面試");
                    ((InterviewDetailHolder) holder).confirmButton.setBackgroundResource(R.drawable.button_blue_selector_large);
                    ((InterviewDetailHolder) holder).declineButton.setVisibility(View.VISIBLE);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    // Same styling as status "5": all three buttons are visible and confirm is
                    // enabled.
                    applyInterviewDetailColors(true, holder);
                }else if (items.get(position).interview_status.equals("6")) {
                    ((InterviewDetailHolder) holder).confirmButton.setEnabled(false);
                    ((InterviewDetailHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewDetailHolder) holder).detailPanel.setVisibility(View.VISIBLE);
                    ((InterviewDetailHolder) holder).confirmButton.setText("面試已到期");
                    // Expired is styled like accepted: green, decline hidden, reschedule shown,
                    // with confirm disabled.
                    styleActionButton(0, ((InterviewDetailHolder) holder).confirmButton, ((InterviewDetailHolder) holder).declineButton, ((InterviewDetailHolder) holder).rescheduleButton);
                    // Expired rows keep the blue, active colours.
                    applyInterviewDetailColors(true, holder);
                }
            }
        } else if (holder instanceof InterviewInviteHolder) {
            ((InterviewInviteHolder) holder).sendTime.setText(items.get(position).send_time);
            ((InterviewInviteHolder) holder).interviewTime.setText(items.get(position).interview_datetime);
            ((InterviewInviteHolder) holder).interviewAddress.setText(items.get(position).interview_address);

            ((InterviewInviteHolder) holder).actionButton.setTag(position);
            ((InterviewInviteHolder) holder).actionButton.setOnClickListener(this);

            // Same read-mark rule as the other sent rows.
            if (items.get(position).status != null && items.get(position).status.equals("2")) {
                //已讀
                ((InterviewInviteHolder) holder).readStatus.setText("已讀");
            } else {
                ((InterviewInviteHolder) holder).readStatus.setText("");
            }

            // Known statuses split two ways: "4" and "3" hide the action button and turn the card
            // gray, while "2", "5", "1" and "6" show it in blue.
            if (items.get(position).interview_status != null) {
                if (items.get(position).interview_status.equals("4")) {
                    //面試取消
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.GONE);
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    // Cancelled: button hidden, gray text and icons.
                    applyInterviewColors(false, holder);
                } else if (items.get(position).interview_status.equals("3")) {
                    //面試婉拒
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.GONE);
                    // Declined is handled exactly like cancelled.
                    applyInterviewColors(false, holder);
                } else if (items.get(position).interview_status.equals("2")) {
                    //面試接受
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    // Accepted: button shown, blue colours.
                    applyInterviewColors(true, holder);
                } else if (items.get(position).interview_status.equals("5")) {
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    // Same as accepted.
                    applyInterviewColors(true, holder);
                } else if (items.get(position).interview_status.equals("1")) {
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    // Same as accepted.
                    applyInterviewColors(true, holder);
                }else if (items.get(position).interview_status.equals("6")) {
                    ((InterviewInviteHolder) holder).title.setText(items.get(position).interview_title);
                    ((InterviewInviteHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    // Expired is also shown in blue with the button visible on this card.
                    applyInterviewColors(true, holder);
                }
            }
        } else if (holder instanceof OfferActionHolder) {

            // Avatar shown under the same logoMode and user-mode rules as the other rows.
            loadAvatar(((OfferActionHolder) holder).thumbnail);

            ((OfferActionHolder) holder).sendTime.setText(items.get(position).send_time);
            ((OfferActionHolder) holder).title.setText(items.get(position).offer_title);
            ((OfferActionHolder) holder).offerTime.setText(items.get(position).offer_datetime);
            ((OfferActionHolder) holder).offerAddress.setText(items.get(position).offer_address);

            ((OfferActionHolder) holder).detailButton.setTag(position);
            ((OfferActionHolder) holder).detailButton.setOnClickListener(this);
            ((OfferActionHolder) holder).detailButton.setText("查看上工詳情");

            ((OfferActionHolder) holder).buttonRow.setVisibility(View.GONE);
            ((OfferActionHolder) holder).detailButton.setVisibility(View.VISIBLE);

            // offer_status is compared with equals, so it must be non-null for these rows. The
            // detail button was made visible just above, so only "3" and "4" hide it again.
            if (items.get(position).offer_status.equals("1")) {
                // Blue colours for status "1".
                applyOfferActionColors(true, holder);

            } else if (items.get(position).offer_status.equals("3")) {
                ((OfferActionHolder) holder).detailButton.setVisibility(View.GONE);
                // Gray colours for status "3".
                applyOfferActionColors(false, holder);

            } else if (items.get(position).offer_status.equals("4")) {
                ((OfferActionHolder) holder).detailButton.setVisibility(View.GONE);
                // Status "4" is styled the same as "3".
                applyOfferActionColors(false, holder);

            } else if (items.get(position).offer_status.equals("5")) {
                // Blue, the same as "1".
                applyOfferActionColors(true, holder);

            } else {
                // Any other status also gets the blue colours.
                applyOfferActionColors(true, holder);
            }
        } else if (holder instanceof OfferHolder) {
            // Same read-mark rule as the other sent rows.
            if (items.get(position).status != null && items.get(position).status.equals("2")) {
                //已讀
                ((OfferHolder) holder).readStatus.setText("已讀");
            } else {
                ((OfferHolder) holder).readStatus.setText("");
            }

            ((OfferHolder) holder).sendTime.setText(items.get(position).send_time);
            ((OfferHolder) holder).title.setText(items.get(position).offer_title);
            ((OfferHolder) holder).offerTime.setText(items.get(position).offer_datetime);
            ((OfferHolder) holder).offerAddress.setText(items.get(position).offer_address);

            ((OfferHolder) holder).detailButton.setTag(position);
            ((OfferHolder) holder).detailButton.setOnClickListener(this);
            ((OfferHolder) holder).detailButton.setVisibility(View.VISIBLE);
            ((OfferHolder) holder).detailButton.setText("查看上工詳情");

            // As for the action offer card, offer_status must be non-null; "3" and "4" hide the
            // detail button and turn the card gray.
            if (items.get(position).offer_status.equals("1")) {
                // Blue colours for status "1".
                applyOfferColors(true, holder);

            } else if (items.get(position).offer_status.equals("3")) {
                ((OfferHolder) holder).detailButton.setVisibility(View.GONE);
                // Gray colours for status "3".
                applyOfferColors(false, holder);

            } else if (items.get(position).offer_status.equals("4")) {
                ((OfferHolder) holder).detailButton.setVisibility(View.GONE);
                // Gray colours for status "4".
                applyOfferColors(false, holder);

            } else if (items.get(position).offer_status.equals("5")) {
                // Blue colours for status "5".
                applyOfferColors(true, holder);

            } else {
                // Any other status gets the blue colours.
                applyOfferColors(true, holder);
            }
        } else if (holder instanceof ProfileCardHolder) {
            ((ProfileCardHolder) holder).bind(items.get(position), position, activity);
        } else if (holder instanceof SectionTitleHolder) {
            ((SectionTitleHolder) holder).bind(items.get(position));
        } else if (holder instanceof RepayPeaceViewHolder) {
            ((RepayPeaceViewHolder) holder).bind(items.get(position), listener);
        }
    }

    /**
     * The holder must be an OfferHolder, since every line casts to it. The text and icons switch
     * between blue and dark gray; the background changes only in user mode "2", so other modes
     * keep the layout's own background.
     */
    public final void applyOfferColors(boolean isActive, RecyclerView.ViewHolder holder) {
        // Blue text, blue icons and, in user mode "2", the blue card background mark an active
        // offer.
        if (isActive) {
            ((OfferHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.blue));
            ((OfferHolder) holder).offerAddress.setTextColor(activity.getResources().getColor(R.color.blue));
            ((OfferHolder) holder).offerTime.setTextColor(activity.getResources().getColor(R.color.blue));
                // The background is set only for user mode "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((OfferHolder) holder).container.setBackgroundResource(R.drawable.card_bg_blue);
            }
            ((OfferHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_blue);
            ((OfferHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_blue);
        } else {
            ((OfferHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((OfferHolder) holder).offerAddress.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((OfferHolder) holder).offerTime.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                // The gray card background likewise applies only in user mode "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((OfferHolder) holder).container.setBackgroundResource(R.drawable.button_gray_gradient_card);
            }
            ((OfferHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_gray);
            ((OfferHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_gray);
        }
    }

    /**
     * Takes an OfferActionHolder. Like applyOfferColors, but it never changes a background, so
     * only the text colours and the icons switch.
     */
    public final void applyOfferActionColors(boolean isActive, RecyclerView.ViewHolder holder) {
        // Blue text and icons for an active offer.
        if (isActive) {
            ((OfferActionHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.blue));
            ((OfferActionHolder) holder).offerAddress.setTextColor(activity.getResources().getColor(R.color.blue));
            ((OfferActionHolder) holder).offerTime.setTextColor(activity.getResources().getColor(R.color.blue));
            ((OfferActionHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_blue);
            ((OfferActionHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_blue);
        } else {
            ((OfferActionHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((OfferActionHolder) holder).offerAddress.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((OfferActionHolder) holder).offerTime.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((OfferActionHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_gray);
            ((OfferActionHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_gray);
        }
    }

    /**
     * Takes an InterviewInviteHolder and uses the wide variants of the card backgrounds, again
     * only in user mode "2".
     */
    public final void applyInterviewColors(boolean isActive, RecyclerView.ViewHolder holder) {
        // Blue text and icons, plus the wide blue background in user mode "2".
        if (isActive) {
            ((InterviewInviteHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.blue));
            ((InterviewInviteHolder) holder).interviewAddress.setTextColor(activity.getResources().getColor(R.color.blue));
            ((InterviewInviteHolder) holder).interviewTime.setTextColor(activity.getResources().getColor(R.color.blue));
                // Background set only for user mode "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((InterviewInviteHolder) holder).container.setBackgroundResource(R.drawable.card_bg_blue_wide);
            }
            ((InterviewInviteHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_blue);
            ((InterviewInviteHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_blue);
        } else {
            ((InterviewInviteHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((InterviewInviteHolder) holder).interviewAddress.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((InterviewInviteHolder) holder).interviewTime.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                // The wide gray background applies only in user mode "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((InterviewInviteHolder) holder).container.setBackgroundResource(R.drawable.button_gray_gradient_card_wide);
            }
            ((InterviewInviteHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_gray);
            ((InterviewInviteHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_gray);
        }
    }

    /**
     * Takes an InterviewDetailHolder. Here the background goes on actionRow and is the same
     * drawable in both states, so only the text and icons show whether the interview is open or
     * closed.
     */
    public final void applyInterviewDetailColors(boolean isActive, RecyclerView.ViewHolder holder) {
        // Blue text and icons for an open, accepted or expired interview.
        if (isActive) {
            ((InterviewDetailHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.blue));
            ((InterviewDetailHolder) holder).interviewAddress.setTextColor(activity.getResources().getColor(R.color.blue));
            ((InterviewDetailHolder) holder).interviewTime.setTextColor(activity.getResources().getColor(R.color.blue));
                // The same background drawable is applied in both states, and only in user mode
                // "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((InterviewDetailHolder) holder).actionRow.setBackgroundResource(R.drawable.card_bg_interview_detail);
            }
            ((InterviewDetailHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_blue);
            ((InterviewDetailHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_blue);
        } else {
            ((InterviewDetailHolder) holder).title.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((InterviewDetailHolder) holder).interviewAddress.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            ((InterviewDetailHolder) holder).interviewTime.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                // Same drawable as the active state, applied only in user mode "2".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                ((InterviewDetailHolder) holder).actionRow.setBackgroundResource(R.drawable.card_bg_interview_detail);
            }
            ((InterviewDetailHolder) holder).leftIcon.setImageResource(R.drawable.icon_offer_gray);
            ((InterviewDetailHolder) holder).rightIcon.setImageResource(R.drawable.icon_offer_arrow_gray);
        }
    }

    /**
     * Shared handler for the card buttons registered with this adapter. setItemActionClick must
     * have been called first, because every click is forwarded to itemClickListener. The tapped
     * view, with any position tag it carries, is what the receiver gets.
     */
    @Override
    public void onClick(View v) {
        // Only the reject button logs an analytics event before forwarding.
        if (v.getId() == R.id.id_reject) {
           // Logged with an empty Bundle, just before forwarding.
           activity.logAnalytics("apply_card_reject", new Bundle());
        }
        // Forwarded for every button, including reject.
        itemClickListener.onClick(v);
    }

    /**
     * The tests run in order and the first match wins. For five pairs of codes, 3/4, 11/12, 13/14,
     * 17/18 and 19/20, the user mode swaps which code gets which layout, so the same code yields
     * different layouts for mode "1" and for other modes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View row;


        // For example, view type 3 gives a ReadStatusHolder in mode "1" and a CompactMessageHolder
        // in any other mode, and type 4 the reverse.
        if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 3 : 4)) {
            // Inflated with attachToRoot false, as RecyclerView attaches rows itself.
            row = layoutInflater.inflate(R.layout.message_read_status_row, parent, false);
            return new ReadStatusHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 4 : 3)) {
            row = layoutInflater.inflate(R.layout.message_row, parent, false);
            return new CompactMessageHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 11 : 12)) {
            row = layoutInflater.inflate(R.layout.interview_invite_row, parent, false);
            return new InterviewInviteHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 12 : 11)) {
            row = layoutInflater.inflate(R.layout.interview_detail_row, parent, false);
            return new InterviewDetailHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 13 : 14)) {
            row = layoutInflater.inflate(R.layout.apply_card_row, parent, false);
            return new ApplyCardHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 14 : 13)) {
            row = layoutInflater.inflate(R.layout.apply_card_action_row, parent, false);
            return new ApplyCardActionHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 17 : 18)) {
            row = layoutInflater.inflate(R.layout.message_send_photo_row, parent, false);
            return new PhotoSendHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 18 : 17)) {
            row = layoutInflater.inflate(R.layout.message_photo_row, parent, false);
            return new PhotoMessageHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 19 : 20)) {
            row = layoutInflater.inflate(R.layout.offer_row, parent, false);
            return new OfferHolder(row);
        } else if (viewType == (AppPreferences.Companion.getInstance().getUserMode().equals("1") ? 20 : 19)) {
            row = layoutInflater.inflate(R.layout.offer_action_row, parent, false);
            return new OfferActionHolder(row);
        } else if (viewType == 5 || viewType == 6 || viewType == 7 || viewType == 8 || viewType == 16 || viewType == 15) {
            row = layoutInflater.inflate(R.layout.message_avatar_row, parent, false);
            return new AvatarMessageHolder(row);
        } else if (viewType == 9 || viewType == 10) {
            row = layoutInflater.inflate(R.layout.message_notice_row, parent, false);
            return new NoticeHolder(row);
        } else if (viewType == 22) { //ProfileCardType
            row = layoutInflater.inflate(R.layout.message_profile_card_row, parent, false);
            return new ProfileCardHolder(row);
        } else if (viewType == 23) {
            row = layoutInflater.inflate(R.layout.home_title_row, parent, false);
            return new SectionTitleHolder(row);
        } else if (viewType == 25) {
            row = layoutInflater.inflate(R.layout.message_repay_peace_view_row, parent,false);
            return new RepayPeaceViewHolder(row);
        } else {
            // Any code not listed above, including types 1 and 2, falls back to the compact
            // message layout.
            row = layoutInflater.inflate(R.layout.message_row, parent, false);
            return new CompactMessageHolder(row);
        }
    }

    /**
     * Must be called before the first click on any button that routes through onClick.
     */
    public void setItemActionClick(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The first button always gets white text, and the second is always hidden. Status 1 gives the
     * first a light blue background and hides the optional third button; any other status gives it
     * green and shows the third. A null third button is skipped.
     */
    public final void styleActionButton(int status, Button button, Button button2, Button button3) {
        button.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // Hidden for both statuses, so a branch that reopens a card must make this button visible
        // again itself.
        button2.setVisibility(View.GONE);
        if (status == 1) {
            button.setBackgroundResource(R.drawable.button_light_blue_large);
            // Callers that pass null as the third button, such as the application cards, leave any
            // reschedule button untouched.
            if (button3 != null) {
                button3.setVisibility(View.GONE);
            }
        } else {
            button.setBackgroundResource(R.drawable.button_green_large);
            if (button3 != null) {
                button3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the list entry with no bounds check, so an invalid position throws as ArrayList.get
     * does.
     */
    public ContactListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Both values are replaced together; see the fields for how ApplyCardActionHolder rows use
     * them.
     */
    public void setApplyState(String applyState, String applyStage) {
        this.applyState = applyState;
        this.applyStage = applyStage;
    }

    /**
     * logoMode "1" wins over everything else. Otherwise, user mode "2" loads logoUrl, or uses a
     * placeholder when it is empty, and every other user mode gets a fixed drawable. logoMode must
     * be non-null, and so must logoUrl when that branch is taken.
     */
    public final void loadAvatar(ImageView thumb) {
        if (logoMode.equals("1")) {
            thumb.setImageResource(R.drawable.thumb_default);
        } else if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
            // An empty URL never reaches the image loader.
            if (logoUrl.isEmpty()) {
                thumb.setImageResource(R.drawable.male);
            } else {
                // Unlike the other image loads, this one is not guarded by isFinishing.
                ImageLoader2.with(activity).load(logoUrl).into(thumb);
            }
        } else {
            // Any user mode other than "2" gets this fixed drawable.
            thumb.setImageResource(R.drawable.female);
        }
    }

    /**
     * Read only when logoMode is not "1" and the user mode is "2".
     */
    public void setLogoUrl(String logo) {
        logoUrl = logo;
    }
    /**
     * Must be called before the first row that uses loadAvatar is bound.
     */
    public void setLogoMode(String logo_mode) {
        logoMode = logo_mode;
    }

    // Bounds come from the first known screen size; the returned size is the adjusted bounds.
    public final int[] computeImageSize(int position) {
        // All bounds stay 0 when no screen size is known. Every path then returns {0, 0}; for
        // example, a 1400x700 photo gives a target height of 0/1400*700 = 0.
        double maxWidth = 0, maxHeight = 0, minWidth = 0, minHeight = 0;

        // PublicActivity.pageState supplies the width and PublicActivity.retryCount the height.
        // For 1000 and 2000 this gives width bounds of 700 and 350 and height bounds of 1000 and
        // 500.
        if (PublicActivity.pageState != 0) {
            maxWidth = PublicActivity.pageState * 0.7;
            minWidth = PublicActivity.pageState * 0.35;
            maxHeight = PublicActivity.retryCount * 0.5;
            minHeight = PublicActivity.retryCount * 0.25;
        } else if (MainTabActivity.contentWidth != 0) {
            maxWidth = MainTabActivity.contentWidth * 0.7;
            minWidth = MainTabActivity.contentWidth * 0.35;
            maxHeight = MainTabActivity.contentHeight * 0.5;
            minHeight = MainTabActivity.contentHeight * 0.25;
        } else if (MainTabActivity.contentHeight != 0 && activity.getParent() != null) {
            ((MainTabActivity) activity.getParent()).measureLayout();
            // Reached only when contentWidth is 0 but contentHeight is not. The parent, cast to
            // MainTabActivity, measures its layout, and the statics are then read again.
            maxWidth = MainTabActivity.contentWidth * 0.7;
            minWidth = MainTabActivity.contentWidth * 0.35;
            maxHeight = MainTabActivity.contentHeight * 0.5;
            minHeight = MainTabActivity.contentHeight * 0.25;
        }

        // Held as doubles so every ratio below divides in floating point.
        double height = getItem(position).photo_height;
        double width = getItem(position).photo_width;

        // A square photo is not wider than it is tall, so it takes the portrait branch.
        if (width > height) {
            if (width > maxWidth) {
                // The ratio scales the photo's height. On a 1000x2000 screen the bounds are
                // 700/350 wide and 1000/500 high. A 1400x700 photo gives 700/1400*700 = 350,
                // below 500, so the width is scaled by 500/350 and the result is {1000, 500}.
                double targetHeight = maxWidth / width * height;
                // Too tall after scaling to the width bound: the width bound shrinks by the same
                // ratio and the height bound is kept.
                if (targetHeight > maxHeight) {
                    maxWidth *= maxHeight / targetHeight;
                } else if (targetHeight < minHeight) {
                    // A 2800x700 photo on that screen gives 700/2800*700 = 175, below 500. The
                    // width is then scaled by 500/175 to 2000 and the height set to 500, so the
                    // result is {2000, 500}.
                    maxWidth *= minHeight / targetHeight;
                    maxHeight = minHeight;
                } else {
                    maxHeight = targetHeight;
                }
            } else {
                // Fits the width bound. For a 600x300 photo on a 1000x2000 screen, 300 < 500, so
                // the width becomes 700*500/300 = 1166.67 and the height 500, giving {1166, 500}.
                // For 600x550, neither test is true and the bounds {700, 1000} are returned
                // unchanged.
                if (height > maxHeight) {
                    maxWidth *= maxHeight / height;
                } else if (height < minHeight) {
                    maxWidth *= minHeight / height;
                    maxHeight = minHeight;
                }
            }
        } else {
            // For a 600x1200 photo on a 1000x2000 screen, 1200 > 1000, so the target width is
            // 1000/1200*600 = 500. That lies between 350 and 700, so the result is {500, 1000}.
            if (height > maxHeight) {
                double targetWidth = maxHeight / height * width;
                if (targetWidth > maxWidth) {
                    maxHeight *= maxWidth / targetWidth;
                } else if (targetWidth < minWidth) {
                    maxHeight *= minWidth / targetWidth;
                    maxWidth = minWidth;
                } else {
                    maxWidth = targetWidth;
                }
            } else {
                // Portrait photo within the height bound. For 200x800, 200 < 350, so the height
                // becomes 1000*350/200 = 1750, giving {350, 1750}. For 400x800, the bounds {700,
                // 1000} are returned unchanged.
                if (width > maxWidth) {
                    maxHeight *= maxWidth / width;
                } else if (width < minWidth) {
                    maxHeight *= minWidth / width;
                    maxWidth = minWidth;
                }
            }
        }

        // The casts truncate toward zero, so 1166.67 becomes 1166.
        return new int[]{(int) maxWidth, (int) maxHeight};
    }
}
