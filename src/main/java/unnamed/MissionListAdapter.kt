/*
 * Renders a mixed list of point-mission rows in a RecyclerView: each item's `type` chooses one of
 * three layouts and a matching holder, and onBindViewHolder fills that holder from the same list
 * slot. Plain mission rows show a task with either an action link or a finished label, and section
 * rows get no data. Check-in rows show a check-in button, an optional hint, a reminder switch and
 * up to seven daily cards, each styled by bindCheckInSubTask. User actions are not handled here
 * but forwarded to MissionClickListener. The reminder switch keeps its on/off state in the view's
 * tag, which the bind code writes before the click handler reads it.
 */
package unnamed

import android.text.TextUtils
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.CheckInSubTasks
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionListMixItem
import tw.com.fenrilor.PublicActivity

/**
 * `mData` is read directly on every count, type and bind call, so a caller that changes the list
 * must tell the adapter through the usual RecyclerView notify calls before rows show the new
 * content.
 */
class MissionListAdapter(
    val publicActivity: PublicActivity,
    val mData: ArrayList<PointMissionListMixItem>,
    val onClick: MissionClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The item's own `type` field is used as the view type, so the codes handled in
     * onCreateViewHolder (0, 1, 2) are the values the data must carry.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * Picks a layout and holder per view type; any code other than 0 or 2, for example 5, gets the
     * plain mission layout and a MissionViewHolder, the same as 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_point_center_mission_list, parent, false)
                MissionViewHolder(view)
            }
            // Type 0 is the check-in row, whose holder looks up many more views than the other
            // two.
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_point_center_mission_list_check_in, parent, false)
                CheckInViewHolder(view)
            }

            // Type 2 is a section row; onBindViewHolder matches neither holder class for it, so
            // whatever the layout shows comes from the XML alone.
            2 -> {
                val view = layoutInflater.inflate(R.layout.item_point_center_mission_section, parent, false)
                SectionViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.item_point_center_mission_list, parent, false)
                MissionViewHolder(view)
            }
        }
    }

    /**
     * Click lambdas set here capture `position` and read `mData[position]` only when tapped, so
     * they act on whatever item is at that index at tap time. Because holders are recycled, each
     * branch sets or clears every listener and visibility it uses so a row does not keep state
     * from a previous binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MissionViewHolder) {
            holder.titleText.text = mData[position].task.title
            ImageLoader2.with(publicActivity).load(mData[position].task.icon_url)
                .into(holder.icon)
            holder.contentText.text = mData[position].task.description
            holder.pointsText.text = mData[position].task.points

            // Only the string "0" counts as not yet done; any other status, including an empty
            // string, takes the finished branch.
            if (mData[position].task.status == "0") {
                // 立即完成
                holder.taskMain.setOnClickListener {
                    // The row body and the action button both forward the same action link, so
                    // either tap does the same thing.
                    onClick.openActionLink(mData[position].task.actionLink)
                }
                holder.actionButton.setOnClickListener {
                    onClick.openActionLink(mData[position].task.actionLink)
                }

                holder.finishedText.visibility = View.GONE
                holder.rightGroup.visibility = View.VISIBLE
            } else {
                // 已完成
                holder.taskMain.setOnClickListener(null)
                // Clearing taskMain's listener just above matters: a recycled holder that was last
                // bound to a pending task would otherwise still open that task's link.
                holder.finishedText.visibility = View.VISIBLE
                holder.rightGroup.visibility = View.GONE
            }
        } else if (holder is CheckInViewHolder) {
            holder.titleText.text = mData[position].checkInTask.title
            holder.checkButton.text = mData[position].checkInTask.btnText

            // When active, the button is styled with the title colour and wired to onCheckIn. When
            // inactive, it is red and disabled. A disabled button does not deliver clicks, so a
            // listener left over from an earlier binding does not fire.
            if (mData[position].checkInTask.btnActiveStatus) {
                holder.checkButton.setTextColor(
                    ContextCompat.getColor(publicActivity, R.color.point_center_mission_title)
                )
                holder.checkButton
                    .setBackgroundResource(R.drawable.selector_2adp_dark_cornner_btn_checkin)
                holder.checkButton.setOnClickListener {
                    onClick.onCheckIn(mData[position].checkInTask.id)
                }
                holder.checkButton.setEnabled(true);
            } else {
                holder.checkButton.setTextColor(
                    ContextCompat.getColor(publicActivity, R.color.red_1)
                )
                holder.checkButton
                    .setBackgroundResource(R.drawable.selector_2adp_dark_cornner_btn_checkin_disable)
                holder.checkButton.setEnabled(false);
            }

            // `remind_button` may be null; a null object or `exist` not true both hide the
            // reminder group.
            holder.remindGroup.visibility =
                if (mData[position].checkInTask.remind_button?.exist == true) View.VISIBLE else View.GONE

            val tip = mData[position].checkInTask.tip
            // A null or empty tip hides the hint group; hintText is only written when the tip is
            // shown, so a hidden group may still hold an older row's text.
            tip.let {
                if (it == null) {
                    holder.hintGroup.visibility = View.GONE
                } else {
                    if (TextUtils.isEmpty(it)) {
                        holder.hintGroup.visibility = View.GONE
                    } else {
                        holder.hintGroup.visibility = View.VISIBLE
                        holder.hintText.text = it
                    }
                }
            }

            // The switch's starting state comes from `missionPushSetting`, where null counts as
            // off. The drawable id is stored in the tag as well, because an ImageView offers no
            // getter for the resource it was given, and the click handler below decides the next
            // state from that tag.
            if (mData[position].checkInTask.remind_button?.missionPushSetting == true) {
                holder.remindSwitch.setImageResource(R.drawable.pointcenter_ic_switch_open)
                holder.remindSwitch.tag = R.drawable.pointcenter_ic_switch_open
            } else {
                holder.remindSwitch.setImageResource(R.drawable.pointcenter_ic_switch_close)
                holder.remindSwitch.tag = R.drawable.pointcenter_ic_switch_close
            }

            // Flips the switch locally: a tag of the open drawable becomes closed and sends false,
            // anything else becomes open and sends true. The tag is always set by the bind code
            // above, so the `as Int` cast has a value to read. The change is not written back into
            // `mData`, so a later rebind shows `missionPushSetting` again.
            holder.remindSwitch.setOnClickListener {
                val imageResourceId: Int = holder.remindSwitch.tag as Int
                var boolean = false
                if (imageResourceId == R.drawable.pointcenter_ic_switch_open) {
                    holder.remindSwitch.setImageResource(R.drawable.pointcenter_ic_switch_close)
                    holder.remindSwitch.tag = R.drawable.pointcenter_ic_switch_close
                } else {
                    holder.remindSwitch.setImageResource(R.drawable.pointcenter_ic_switch_open)
                    holder.remindSwitch.tag = R.drawable.pointcenter_ic_switch_open
                    boolean = true

                    // The reminder toast only appears when the switch is turned on, not when it is
                    // turned off.
                    ToastHelper.getInstance()
                        .showToastIfIdle(
                            publicActivity,
                            publicActivity.getString(R.string.point_missionlist_megistration_reminder_toast),
                            true
                        )
                }

                // The listener gets the new state after the image has already changed; nothing
                // here reverts the switch if the listener's work fails.
                onClick.onRemindToggle(boolean)
            }

            // `index` maps each sub-task to a card slot in order: index 0 goes to card 1 and index
            // 6 goes to card 7. Sub-tasks past the seventh are skipped. With fewer than seven
            // sub-tasks, the unused cards are not touched and keep what an earlier binding gave
            // them.
            var index = 0
            for (item in mData[position].checkInTask.subTasks) {
                when (index) {
                    0 -> {
                        // Every card gets the parent check-in task's id, not an id of its own
                        // sub-task, so tapping a ready card makes the same onCheckIn call as the
                        // main button.
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_1_img,
                            holder.pcml_check_in_inc_card_1_point,
                            holder.pcml_check_in_inc_card_1_date
                        )
                    }
                    1 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_2_img,
                            holder.pcml_check_in_inc_card_2_point,
                            holder.pcml_check_in_inc_card_2_date
                        )
                    }
                    2 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_3_img,
                            holder.pcml_check_in_inc_card_3_point,
                            holder.pcml_check_in_inc_card_3_date
                        )
                    }
                    3 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_4_img,
                            holder.pcml_check_in_inc_card_4_point,
                            holder.pcml_check_in_inc_card_4_date
                        )
                    }
                    4 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_5_img,
                            holder.pcml_check_in_inc_card_5_point,
                            holder.pcml_check_in_inc_card_5_date
                        )
                    }
                    5 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_6_img,
                            holder.pcml_check_in_inc_card_6_point,
                            holder.pcml_check_in_inc_card_6_date
                        )
                    }
                    6 -> {
                        bindCheckInSubTask(
                            item,
                            mData[position].checkInTask.id,
                            holder.pcml_check_in_inc_card_7_img,
                            holder.pcml_check_in_inc_card_7_point,
                            holder.pcml_check_in_inc_card_7_date
                        )
                    }
                }

                index++
            }
        }

    }

    /**
     * Fills one card: date and points text are always set, then the image, point size and colours
     * follow the sub-task's `type` string. A type outside "0" to "4" leaves the image, sizes and
     * colours as an earlier binding set them.
     */
    fun bindCheckInSubTask(
        item: CheckInSubTasks,
        id: String,
        img: ImageView,
        point: TextView,
        date: TextView
    ) {
        date.text = item.date
        point.text = item.points
        // Listeners are cleared first so that after styling only a type "2" card is clickable,
        // even if this slot held a ready card before recycling.
        img.setOnClickListener(null)
        date.setOnClickListener(null)
        // Styles by type. "0": normal image, 12sp, title colour. "1": unchecked image, red. "2":
        // ready image, 15sp points, bold date, clickable. "3": disabled image, red. "4": normal
        // image, 14sp points in the points colour.
        when (item.type) {
            "0" -> {
                img.setImageResource(R.drawable.pointcenter_checkin_normal)
                // The `textSize` property setter takes scaled pixels (sp), so 12f here means 12sp.
                point.textSize = 12f
                point.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_title
                    )
                )
                // The typeface is reset to normal in every branch except "2", because a slot last
                // bound as type "2" would otherwise keep its bold date.
                date.setTypeface(Typeface.DEFAULT)
                date.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_title
                    )
                )
            }
            "1" -> {
                img.setImageResource(R.drawable.pointcenter_checkin_unchecked)
                point.textSize = 12f
                point.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.red_1
                    )
                )
                date.setTypeface(Typeface.DEFAULT)
                date.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.red_1
                    )
                )
            }
            "2" -> {
                // 點這裡馬上簽到
                img.setOnClickListener {
                    // Tapping the image or the date of a ready card starts the check-in through
                    // the same callback as the main button.
                    onClick.onCheckIn(id)
                }
                date.setOnClickListener {
                    onClick.onCheckIn(id)
                }

                img.setImageResource(R.drawable.pointcenter_checkin_ready)
                // A ready card's points are drawn at 15sp against 12sp for most other types, so
                // the actionable day stands out.
                point.textSize = 15f
                point.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_title
                    )
                )
                date.setTypeface(Typeface.DEFAULT_BOLD)
                date.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_title
                    )
                )
            }
            "3" -> {
                // Type "3" uses the same red text as "1" and differs only in the image it shows.
                img.setImageResource(R.drawable.pointcenter_checkin_disabled)
                point.textSize = 12f
                point.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.red_1
                    )
                )
                date.setTypeface(Typeface.DEFAULT)
                date.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.red_1
                    )
                )

            }
            "4" -> {
                img.setImageResource(R.drawable.pointcenter_checkin_normal)
                // Type "4" is the only one that colours the points with
                // `point_center_mission_points` and draws them at 14sp, while the date stays in
                // the title colour.
                point.textSize = 14f
                point.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_points
                    )
                )
                date.setTypeface(Typeface.DEFAULT)
                date.setTextColor(
                    ContextCompat.getColor(
                        publicActivity, R.color.point_center_mission_title
                    )
                )
            }
        }
    }

    /**
     * Section rows need no view references, because nothing is bound into them.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holds the mission-row views, looked up once when the holder is created so that each bind
     * only writes values into them.
     */
    class MissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var taskMain: ConstraintLayout
        lateinit var icon: ImageView
        lateinit var titleText: TextView
        lateinit var contentText: TextView
        lateinit var pointsText: TextView
        lateinit var actionButton: Button
        lateinit var rightGroup: ConstraintLayout
        lateinit var finishedText: TextView

        /**
         * All eight fields are assigned here, so they are set before onBindViewHolder can run.
         */
        init {
            taskMain =
                view.findViewById(ViewIds.point_center_mission_list_main)
            icon = view.findViewById(ViewIds.point_center_mission_list_img_icon)
            titleText =
                view.findViewById(ViewIds.point_center_mission_list_txtv_title)
            contentText =
                view.findViewById(ViewIds.point_center_mission_list_txtv_content)
            pointsText =
                view.findViewById(ViewIds.point_center_mission_list_txtv_points)
            actionButton =
                view.findViewById(ViewIds.point_center_mission_list_btm_action)
            rightGroup =
                view.findViewById(ViewIds.point_center_mission_list_cons_right_group)
            finishedText =
                view.findViewById(ViewIds.point_center_mission_list_txtv_finished)
        }
    }

    /**
     * Holds the check-in row: the title, the button, the hint and reminder groups, plus an image,
     * a points text and a date text for each of the seven included cards.
     */
    class CheckInViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var titleText: AppCompatTextView
        lateinit var checkButton: Button

        lateinit var remindGroup: Group
        lateinit var remindSwitch: AppCompatImageButton

        lateinit var hintGroup: Group
        lateinit var hintText: AppCompatTextView

        /**
         * The card slots are numbered 1 to 7 and are filled by sub-task indexes 0 to 6 in
         * onBindViewHolder.
         */
        lateinit var pcml_check_in_inc_card_1_img: ImageView
        lateinit var pcml_check_in_inc_card_2_img: ImageView
        lateinit var pcml_check_in_inc_card_3_img: ImageView
        lateinit var pcml_check_in_inc_card_4_img: ImageView
        lateinit var pcml_check_in_inc_card_5_img: ImageView
        lateinit var pcml_check_in_inc_card_6_img: ImageView
        lateinit var pcml_check_in_inc_card_7_img: ImageView

        lateinit var pcml_check_in_inc_card_1_point: TextView
        lateinit var pcml_check_in_inc_card_2_point: TextView
        lateinit var pcml_check_in_inc_card_3_point: TextView
        lateinit var pcml_check_in_inc_card_4_point: TextView
        lateinit var pcml_check_in_inc_card_5_point: TextView
        lateinit var pcml_check_in_inc_card_6_point: TextView
        lateinit var pcml_check_in_inc_card_7_point: TextView

        lateinit var pcml_check_in_inc_card_1_date: TextView
        lateinit var pcml_check_in_inc_card_2_date: TextView
        lateinit var pcml_check_in_inc_card_3_date: TextView
        lateinit var pcml_check_in_inc_card_4_date: TextView
        lateinit var pcml_check_in_inc_card_5_date: TextView
        lateinit var pcml_check_in_inc_card_6_date: TextView
        lateinit var pcml_check_in_inc_card_7_date: TextView

        init {
            val icon = view.findViewById<AppCompatImageView>(ViewIds.pcml_check_in_img_icon)

            hintGroup =
                view.findViewById(ViewIds.groupItemPointCenterHint)
            hintText =
                view.findViewById(ViewIds.tvItemPointCenterHintText)

            remindGroup =
                view.findViewById(ViewIds.groupItemPointCenterRemind)
            remindSwitch =
                view.findViewById(ViewIds.switchItemPointCenterRemind)

            titleText =
                view.findViewById(ViewIds.pcml_check_in_txtv_title)
            checkButton =
                view.findViewById(ViewIds.pcml_check_in_btn_check)

            // Each card is an included layout with the same inner ids, so the lookup first finds
            // the card's container by its own id and then searches inside it. Searching the whole
            // row for `layout_pcm_card_img` would return the first card's image seven times.
            pcml_check_in_inc_card_1_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_1)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_2_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_2)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_3_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_3)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_4_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_4)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_5_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_5)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_6_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_6)
                .findViewById(ViewIds.layout_pcm_card_img)
            pcml_check_in_inc_card_7_img = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_7)
                .findViewById(ViewIds.layout_pcm_card_img)

            // The points texts use the same two-step lookup: card container first, then its
            // `layout_pcm_card_txtv_point`.
            pcml_check_in_inc_card_1_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_1)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_2_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_2)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_3_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_3)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_4_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_4)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_5_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_5)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_6_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_6)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)
            pcml_check_in_inc_card_7_point = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_7)
                .findViewById(ViewIds.layout_pcm_card_txtv_point)

            // The date texts come from each card's `layout_pcm_card_txtv_date`, again searched
            // only inside that card's container.
            pcml_check_in_inc_card_1_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_1)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_2_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_2)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_3_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_3)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_4_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_4)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_5_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_5)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_6_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_6)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
            pcml_check_in_inc_card_7_date = view.findViewById<View>(ViewIds.pcml_check_in_inc_card_7)
                .findViewById(ViewIds.layout_pcm_card_txtv_date)
        }
    }
}
