/*
 * Shows an applicant's resume for review as a RecyclerView list of ResumeViewCell items: a profile
 * card, text rows, contact and work-experience containers, and a work-shift block. getItemViewType
 * passes each cell's type to onCreateViewHolder, which picks one of four holder classes.
 * onBindViewHolder branches on the holder class and then on the cell's field_name, and fills views
 * from ApplyJobResultData, question data or the work-experience list. Container rows are built by
 * inflating child rows into a LinearLayout: contact and experience containers are cleared first,
 * while work-shift rows depend on the workShiftAdded flag shared across every bind. Tapping a
 * profile tag starts a show, fade-out and hide chain of callbacks posted on the main looper.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.Delegates
import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType
import tw.com.lorvinix.model.data.callApiParameter.request.WorkPeriodType
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData
import tw.com.lorvinix.model.data.callApiResult.applyJob.WorkExpModel
import tw.com.lorvinix.model.data.callApiResult.setting.MedalInfoModel
import tw.com.fenrilor.ModelItem.ResumeViewCell
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

/**
 * publicActivity supplies the context, colors and dialog host for every bind and click. userMode
 * only affects contact text color: when it is non-null and non-empty, the darker gray is used
 * whatever the stored preference says.
 */
class ResumeReviewAdapter(
    val publicActivity: PublicActivity,
    var userMode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

    /**
     * This flag is set once and never cleared: work shift rows are built only on the first bind
     * for the adapter's lifetime, so a later bind, or a new cells list, leaves those rows as they
     * were and adds none. Contact and work experience rows are rebuilt on every bind.
     */
    private var workShiftAdded = false

    /**
     * Assigning a new list first calls autoNotify, which treats two cells as the same item when
     * their field_name values match. notifyDataSetChanged then follows, so every visible row is
     * rebound after each assignment. The list starts empty, so getItemCount is 0 until the first
     * assignment.
     */
    var cells: List<ResumeViewCell> by Delegates.observable(arrayListOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old.field_name == new.field_name }
        notifyDataSetChanged()
    }


    override fun getItemCount() = cells.size

    /**
     * The view type is the cell's type field as it stands, so the cell data decides which holder
     * class onCreateViewHolder builds for the row.
     */
    override fun getItemViewType(position: Int) = cells[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: type 2 inflates the profile card and type 3 the work-shift block. Type 0, or
        // any value other than 1 to 3, falls through to ResumeMainViewHolder, whose bind fills the
        // container only for the work_exp and contact field names.
        return when (viewType) {
            1 -> TextViewHolder(inflater.inflate(R.layout.item_resume_review_text, parent, false))
            2 -> ProfileCardViewHolder(inflater.inflate(R.layout.item_resume_review_card_profile, parent, false))
            3 -> WorkShiftRemarkViewHolder(inflater.inflate(R.layout.item_work_shift_remark, parent, false))
            else -> ResumeMainViewHolder(inflater.inflate(R.layout.item_resume_review_main, parent, false))
        }
    }

    init {
        TextView(publicActivity.context)
    }


    /**
     * Dispatch is on the holder's runtime class, not on viewType, so the holder created in
     * onCreateViewHolder decides which block below runs for a position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> {
                // Both views are made visible again before the branches run. A recycled holder may
                // have been hidden by an earlier bind for a null question or an empty
                // apply_content, and without this reset a reused row would stay hidden.
                holder.mainLayout.visibility = View.VISIBLE
                holder.lineView.visibility = View.VISIBLE
                // Any field_name that starts with "question" is treated as a question row. When
                // its questions object is null, the whole row and its divider are hidden instead.
                if (cells[position].field_name.startsWith("question")) {
                    cells[position].questions?.run {
                        holder.titleText.text = question

                        // A null answer and an empty answer both take this branch, which shows a
                        // fixed prompt literal in medium gray. Both branches set a color because a
                        // reused holder would otherwise keep the previous row's color.
                        if ((answer ?: "").isEmpty()) {
                            holder.contentText.setTextColor(
                                ContextCompat.getColor(
                                    publicActivity,
                                    R.color.color_medium_gray
                                )
                            )
                            holder.contentText.text = "請回上一頁填寫才能送出應徵唷"
                        } else {
                            holder.contentText.setTextColor(
                                ContextCompat.getColor(
                                    publicActivity,
                                    R.color.color_darkgray
                                )
                            )
                            holder.contentText.text = answer
                        }
                    } ?: run {
                        holder.mainLayout.visibility = View.GONE
                        holder.lineView.visibility = View.GONE
                    }
                } else if (cells[position].field_name == "apply_content") {
                    val applyContent: String? =
                        cells[position].applyJobResultData?.applyContent

                    if ((applyContent ?: "").isNotEmpty()) {
                        holder.titleText.text = cells[position].title
                        holder.contentText.text = applyContent
                    } else {
                        holder.mainLayout.visibility = View.GONE
                        holder.lineView.visibility = View.GONE
                    }
                } else if (cells[position].field_name == "school") {
                    holder.titleText.text = cells[position].title

                    // Each missing school field defaults to an empty string, so the templates
                    // below never print the word null.
                    val school_status: String =
                        cells[position].applyJobResultData?.school_status ?: ""
                    val school_name: String =
                        cells[position].applyJobResultData?.school_name ?: ""
                    val department_name: String =
                        cells[position].applyJobResultData?.department_name ?: ""
                    val grade: String = cells[position].applyJobResultData?.grade ?: ""
                    // Example: with the matching status literal, name A, department B and grade 3,
                    // the text is "A\nB  3", with two spaces. Any other status S gives "A\nB S",
                    // with the status in place of the grade.
                    if (school_status == "就學中") {
                        holder.contentText.text = "$school_name\n$department_name  $grade"
                    } else {
                        holder.contentText.text = "$school_name\n$department_name $school_status"
                    }
                }
            }
            is ResumeMainViewHolder -> {
                // The title view is shown or hidden on every bind because a recycled holder may
                // arrive in either state.
                if (cells[position].title.isEmpty()) {
                    holder.titleText.visibility = View.GONE
                } else {
                    holder.titleText.visibility = View.VISIBLE
                    holder.titleText.text = cells[position].title
                }

                holder.linearMain.visibility = View.VISIBLE
                holder.lineView.visibility = View.VISIBLE
                when (cells[position].field_name) {
                    "work_exp" -> {
                        // A null workExpList hides the container and its divider. An empty list
                        // keeps both visible with no child rows. The 24 dp top padding is applied
                        // on every bind.
                        cells[position].workExpList?.let { workList ->
                            holder.linearMain.setPadding(0, AppUtils2.dpToPx(publicActivity, 24), 0, 0)

                            addWorkExperiences(holder.linearMain, workList)
                        } ?: run {
                            holder.linearMain.visibility = View.GONE
                            holder.lineView.visibility = View.GONE
                        }
                    }
                    "contact" -> {
                        // The contact container is rebuilt from the cell's data. If that data is
                        // null, the container ends up empty, because addContactRows clears it
                        // before checking.
                        addContactRows(holder.linearMain, cells[position].applyJobResultData)
                    }
                }
            }
            is WorkShiftRemarkViewHolder -> {
                if (cells[position].title.isEmpty()) {
                    holder.titleText.visibility = View.GONE
                } else {
                    holder.titleText.visibility = View.VISIBLE
                    holder.titleText.text = cells[position].title
                }
                // When data is present, a null or blank remark hides the message block and a
                // non-blank remark shows it. The shift rows are then handed to addWorkShiftRows,
                // which builds them only once for the adapter's lifetime.
                cells[position].applyJobResultData?.let { applyJobResultData ->
                    if (!applyJobResultData.workShiftRemark.isNullOrBlank()) {
                        holder.contentText.text = applyJobResultData.workShiftRemark
                        holder.messageLayout.visibility = View.VISIBLE
                    } else {
                        holder.messageLayout.visibility = View.GONE
                    }
                    addWorkShiftRows(holder.mainLayout, applyJobResultData)
                }

            }
            is ProfileCardViewHolder -> {
                // The whole card bind is skipped when the cell has no applyJobResultData.
                cells[position].applyJobResultData?.also { applyJobResult ->
                    /** photo **/
                    if (!publicActivity.isFinishing) {
                        applyJobResult.photo?.let { photoUrl ->
                            ImageLoader.loadWithPlaceholderIfValid(publicActivity.context, photoUrl, holder.photoImage)
                            holder.photoImage.setOnClickListener { onPhotoClick(publicActivity, photoUrl) }
                        }
                    }
                    /** sign **/
                    applyJobResult.medal?.also { medal ->
                        val signPic = medal.icon ?: ""
                        val isDisplay = medal.is_display ?: false
                        // The sign is hidden only when the icon is empty and is_display is false
                        // or null. Example: an empty icon with is_display true still goes to the
                        // loader and is shown, and a non-empty icon with is_display false is shown
                        // as well.
                        if (signPic.isEmpty() && !isDisplay) {
                            holder.signImage.visibility = View.GONE
                        } else {
                            ImageLoader.loadWithPlaceholderIfValid(publicActivity.context, signPic, holder.signImage)
                            holder.signImage.visibility = View.VISIBLE
                        }

                        // The listener is attached whenever a medal exists. onMedalClick does
                        // nothing unless the medal carries popup info.
                        holder.signImage.setOnClickListener { onMedalClick(medal, publicActivity) }
                    } ?: kotlin.run {
                        holder.signImage.visibility = View.GONE
                    }
                    /** name **/
                    holder.nameText.text = applyJobResult.name
                    /** age **/
                    holder.ageText.text = applyJobResult.age + "歲"
                    /** live area **/
                    holder.liveAreaText.text = applyJobResult.liveArea

                    // Gender is compared with one exact literal. Any other value, including null,
                    // gets the female icon.
                    if (applyJobResult.gender == "男") {
                        holder.genderImage.setImageResource(R.drawable.ic_resume_view_male)
                    } else {
                        holder.genderImage.setImageResource(R.drawable.ic_resume_view_female)
                    }

                    // The tag block is shown only when creditTagArr is non-null and has at least
                    // one entry.
                    applyJobResult.creditTagArr.also { tagArr ->
                        if (!tagArr.isNullOrEmpty()) {

                            holder.tagMainLayout.visibility = View.VISIBLE

                            val tagTipView = holder.tagTipText

                            resetTagTip(tagTipView)

                            // Tag types "1" and "2" both write into the first tag slot, so when
                            // both are present the later one in the list sets the text, color,
                            // icon and click handler. Type "3" fills the second slot. Any other
                            // type is ignored.
                            tagArr.forEach { tag ->
                                when (tag.type) {
                                    "1" -> {
                                        holder.tagOneLayout.visibility = View.VISIBLE
                                        holder.tagOneText.text = tag.value
                                        holder.tagOneText.setTextColor(ContextCompat.getColor(publicActivity.context, R.color.color_green))
                                        holder.tagOneIcon.visibility = View.VISIBLE
                                        holder.tagOneLayout.setBackgroundResource(R.drawable.bg_rect_lightgreen_0_radius_10)

                                        holder.tagOneLayout.setOnClickListener { onTagOneClick(holder) }
                                    }
                                    "2" -> {
                                        holder.tagOneLayout.visibility = View.VISIBLE
                                        holder.tagOneText.text = tag.value
                                        holder.tagOneText.setTextColor(ContextCompat.getColor(publicActivity.context, R.color.color_orange))
                                        holder.tagOneIcon.visibility = View.GONE
                                        holder.tagOneLayout.setBackgroundResource(R.drawable.bg_rect_yellow_0_radius_10)

                                        holder.tagOneLayout.setOnClickListener { onTagTwoClick(holder) }
                                    }
                                    "3" -> {
                                        holder.tagTwoLayout.visibility = View.VISIBLE
                                        holder.tagTwoText.text = tag.value
                                        holder.tagTwoText.setTextColor(ContextCompat.getColor(publicActivity.context, R.color.color_orange))
                                        holder.tagTwoLayout.setBackgroundResource(R.drawable.bg_rect_yellow_0_radius_10)

                                        holder.tagTwoLayout.setOnClickListener { onTagThreeClick(holder) }
                                        // Tapping the tip text closes it early. This listener is
                                        // attached only when a type "3" tag is bound.
                                        holder.tagTipText.setOnClickListener { onTagThreeIconClick(holder) }
                                    }
                                }
                            }
                        } else {
                            holder.tagMainLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens DialogHelper's image preview for the tapped photo URL, with the arguments as given.
     */
    private fun onPhotoClick(publicActivity: PublicActivity, thumbPath: String) {
        DialogHelper.showImagePreview(publicActivity, thumbPath, 0, 0)
    }

    /**
     * A popup is shown only when the medal has popup info. The activity's toString is passed as
     * the second argument.
     */
    private fun onMedalClick(medalInfo: MedalInfoModel, publicActivity: PublicActivity) {
        medalInfo.popup?.let { popupInfo ->
            PopupDialog.showPopup(
                publicActivity,
                publicActivity.toString(),
                6,
                popupInfo,
                null
            )
        }

    }

    /**
     * The tip is made visible, faded in and given its fixed text. After 3000 ms fadeOutTagTipOne
     * runs, and it sets the tip GONE 500 ms later, so the tip leaves the layout about 3.5 s after
     * the tap. Each tap posts a fresh callback chain, and none of the earlier ones are removed.
     */
    private fun onTagOneClick(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.VISIBLE

        ViewAnimator().fadeIn(holder.tagTipText)

        holder.tagTipText.text = "目前出席率 100%"

        Handler(Looper.getMainLooper()).postDelayed({ fadeOutTagTipOne(holder) }, 3000)
    }

    /**
     * The GONE step is posted 500 ms after the fade-out starts, so the view keeps its layout space
     * until that interval has passed.
     */
    private fun fadeOutTagTipOne(holder: RecyclerView.ViewHolder) {
        ViewAnimator().fadeOut(
            (holder as ProfileCardViewHolder).tagTipText
        )

        Handler(Looper.getMainLooper()).postDelayed({ hideTagTipOne(holder) }, 500)
    }

    private fun hideTagTipOne(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.GONE
    }

    /**
     * Follows the same visible, fade-out and GONE chain as onTagOneClick, with 3000 ms and 500 ms
     * delays, but shows its own fixed text.
     */
    private fun onTagTwoClick(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.VISIBLE

        ViewAnimator().fadeIn(holder.tagTipText)

        holder.tagTipText.text = "近 3 個月的放鳥紀錄"

        Handler(Looper.getMainLooper()).postDelayed({ fadeOutTagTipTwo(holder) }, 3000)
    }

    private fun fadeOutTagTipTwo(holder: RecyclerView.ViewHolder) {
        ViewAnimator().fadeOut(
            (holder as ProfileCardViewHolder).tagTipText
        )

        Handler(Looper.getMainLooper()).postDelayed({ hideTagTipTwo(holder) }, 500)
    }

    private fun hideTagTipTwo(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.GONE
    }

    /**
     * Runs the same timed chain for the second tag slot, using the fadeOutTagTipThree and
     * hideTagTipThree callbacks.
     */
    private fun onTagThreeClick(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.VISIBLE

        ViewAnimator().fadeIn(holder.tagTipText)

        holder.tagTipText.text = "近 3 個月的放鳥紀錄"

        Handler(Looper.getMainLooper()).postDelayed({ fadeOutTagTipThree(holder) }, 3000)
    }

    private fun fadeOutTagTipThree(holder: RecyclerView.ViewHolder) {
        ViewAnimator().fadeOut(
            (holder as ProfileCardViewHolder).tagTipText
        )

        Handler(Looper.getMainLooper()).postDelayed({ hideTagTipThree(holder) }, 500)
    }

    private fun hideTagTipThree(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.GONE
    }

    /**
     * Starts the fade-out at once and sets the tip GONE after 500 ms. Callbacks already posted by
     * an earlier tag tap still run at their own times.
     */
    private fun onTagThreeIconClick(holder: RecyclerView.ViewHolder) {
        ViewAnimator().fadeOut(
            (holder as ProfileCardViewHolder).tagTipText
        )

        Handler(Looper.getMainLooper()).postDelayed({ hideTagTipAfterIcon(holder) }, 500)


    }

    private fun hideTagTipAfterIcon(holder: RecyclerView.ViewHolder) {
        (holder as ProfileCardViewHolder).tagTipText.visibility = View.GONE
    }

    // Does nothing with the given view.
    fun resetTagTip(tagTipView: TextView) {
    }

    /**
     * The container is cleared first so that rebinding does not stack duplicate rows. Then an
     * email row and a mobile row are added, in that order, each only when its value is non-null
     * and non-empty.
     */
    private fun addContactRows(linearMain: LinearLayout, applyJobResultData: ApplyJobResultData?) {
        linearMain.removeAllViews()
        run {
            applyJobResultData?.also {

                /** email **/
                if (!it.email.isNullOrEmpty()) {
                    val emailRow = LayoutInflater.from(publicActivity.context).inflate(R.layout.item_resume_review_email_icon_text, null)
                    val emailText = emailRow.findViewById<TextView>(R.id.txtv_resume_review_icon_text_text)

                    // Email text is medium gray only when userMode is null or empty and the stored
                    // preference equals the PublicationMode code; otherwise it is gray. The mobile
                    // condition below is the negated form of the same test, so the two rows always
                    // share a color.
                    emailText.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            if ((userMode.isNullOrEmpty()) &&
                                AppPreferences.instance.userMode == UserModeType.PublicationMode.code
                            ) R.color.color_medium_gray
                            else R.color.color_gray
                        )
                    )
                    emailText.text = it.email
                    val emailIcon = emailRow.findViewById<ImageView>(R.id.img_resume_review_icon_text_icon)
                    emailIcon.setImageResource(R.drawable.ic_resume_review_mail)
                    // The click lambda captures the data object, and onEmailClick reads the email
                    // from it at tap time.
                    emailRow.findViewById<LinearLayout>(R.id.linear_resume_review_icon_text_main).setOnClickListener { _ -> onEmailClick(publicActivity, it) }

                    // Only the email row gets 16 dp of bottom padding, which spaces it from the
                    // mobile row added after it.
                    emailRow.findViewById<LinearLayout>(R.id.linear_resume_review_icon_text_main).setPadding(0, 0, 0, DensityUtils.dpToPx(publicActivity.context, 16F))

                    linearMain.addView(emailRow)
                }

                /** phone **/
                if (!it.mobile.isNullOrEmpty()) {
                    val mobileRow = LayoutInflater.from(publicActivity.context).inflate(R.layout.item_resume_review_email_icon_text, null)
                    val mobileText = mobileRow.findViewById<TextView>(R.id.txtv_resume_review_icon_text_text)

                    mobileText.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            if (!userMode.isNullOrEmpty() ||
                                AppPreferences.instance.userMode != UserModeType.PublicationMode.code
                            ) R.color.color_gray
                            else R.color.color_medium_gray
                        )
                    )
                    mobileText.text = it.mobile
                    val mobileIcon = mobileRow.findViewById<ImageView>(R.id.img_resume_review_icon_text_icon)
                    mobileIcon.setImageResource(R.drawable.ic_resume_review_call)
                    mobileRow.findViewById<LinearLayout>(R.id.linear_resume_review_icon_text_main).setOnClickListener { _ -> onMobileClick(publicActivity, it) }

                    linearMain.addView(mobileRow)
                }
            }
        }
    }

    /**
     * Hands the stored email to AppUtils2.sendEmail.
     */
    private fun onEmailClick(publicActivity: PublicActivity, applyJobResult: ApplyJobResultData) {
        AppUtils2.sendEmail(publicActivity, applyJobResult.email)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place a call. Any
     * exception from startActivity, such as no app handling the intent, is caught and printed so
     * the tap does not crash.
     */
    private fun onMobileClick(publicActivity: PublicActivity, applyJobResult: ApplyJobResultData) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${applyJobResult.mobile}"))
            publicActivity.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The container is cleared, then one row is appended per entry in list order. An empty list
     * leaves the container empty.
     */
    private fun addWorkExperiences(linearMain: LinearLayout, workList: List<WorkExpModel>) {
        linearMain.removeAllViews()
        run {

            workList.forEach {
                addWorkExperienceRow(linearMain, it)
            }
        }
    }

    /**
     * mutableMapOf keeps insertion order, so the regular shift row always comes before the holiday
     * row. Every value stored in the map is non-blank, because only non-blank strings are
     * inserted.
     */
    private fun addWorkShiftRows(linearMain: LinearLayout, applyJobResult: ApplyJobResultData) {
        if (!workShiftAdded) {
            workShiftAdded = true
            val workShiftMap = mutableMapOf<String, String>()
            if (!applyJobResult.work_shift.isNullOrBlank()) {
                workShiftMap["work_shift"] = applyJobResult.work_shift
            }

            if (!applyJobResult.holidayWorkShift.isNullOrBlank()) {
                workShiftMap["holiday_work_shift"] = applyJobResult.holidayWorkShift
            }
            workShiftMap.entries.forEachIndexed { index, (workShift, it1) ->
                val container = ItemWorkShiftBinding.inflate(LayoutInflater.from(publicActivity.context))
                container.workShiftTitle.text = publicActivity.context.getString(
                        when (workShift) {
                            "holiday_work_shift" -> {
                                R.string.holiday_work_shift
                            }
                            else -> {
                                R.string.work_shift
                            }
                        }
                )
                // The divider is hidden on the last row only. Example: with both shifts, index 0
                // shows a divider and index 1 hides it. With only a holiday shift, the single row
                // is at index 0, which equals size - 1, so it has no divider.
                container.dividerLine.visibility = if (index == workShiftMap.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                container.extraLabel.visibility = View.GONE
                // Each period label is shown when the shift string contains that WorkPeriodType
                // code as a substring, so one string can turn on several labels. The extra label
                // is always hidden.
                container.morningLabel.visibility = if (!it1.isBlank() && it1.contains(WorkPeriodType.MORNING.code)) View.VISIBLE else View.GONE
                container.middleLabel.visibility = if (!it1.isBlank() && it1.contains(WorkPeriodType.MIDDLE.code)) View.VISIBLE else View.GONE
                container.nightLabel.visibility = if (!it1.isBlank() && it1.contains(WorkPeriodType.NIGHT.code)) View.VISIBLE else View.GONE
                container.earlyMorningLabel.visibility = if (!it1.isBlank() && it1.contains(WorkPeriodType.EARLY_MORNING.code)) View.VISIBLE else View.GONE

                linearMain.addView(container.root)
            }
        }
    }

    /**
     * Inflates one experience row and appends it to the container. Job name, company and job type
     * are always set. The time description and content views are hidden when their values are null
     * or empty and shown otherwise.
     */
    private fun addWorkExperienceRow(linearMain: LinearLayout, work: WorkExpModel) {
        val binding = ItemWorkExperienceBinding.inflate(LayoutInflater.from(publicActivity.context))

        binding.jobNameText.text = work.jobName
        binding.companyNameText.text = work.companyName
        binding.jobTypeText.text = work.jobType
        if (work.timeDescription.isNullOrEmpty()) {
            binding.timeDescriptionText.visibility = View.GONE
        } else {
            binding.timeDescriptionText.visibility = View.VISIBLE
            binding.timeDescriptionText.text = work.timeDescription
        }
        if (work.content.isNullOrEmpty()) {
            binding.contentText.visibility = View.GONE
        } else {
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text = work.content
        }
        linearMain.addView(binding.root)
    }

    /**
     * Each holder looks up its child views once, when it is created, so repeated binds reuse the
     * same references instead of searching the layout again.
     */
    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.txtv_resume_review_text_title)
        val contentText = view.findViewById<TextView>(R.id.txtv_resume_review_text)
        val mainLayout = view.findViewById<LinearLayout>(R.id.lin_resume_review_text_main)
        val lineView = view.findViewById<View>(R.id.view_resume_review_text_line)
    }

    class ResumeMainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.txtv_resume_review_main_title)
        val linearMain = view.findViewById<LinearLayout>(R.id.lin_resume_review_main)
        val lineView = view.findViewById<View>(R.id.view_resume_review_line)
    }

    /**
     * Holds the profile card views. The first tag slot serves types "1" and "2", the second serves
     * type "3", and tagTipText is the shared tip that the timed click chains show and hide.
     */
    class ProfileCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagMainLayout = view.findViewById<LinearLayout>(R.id.resume_review_card_profile_tag_main)
        val photoImage = view.findViewById<CircleImageView>(R.id.img_resume_view_photo)
        val nameText = view.findViewById<TextView>(R.id.txtv_resume_review_name)
        val ageText = view.findViewById<TextView>(R.id.txtv_resume_review_age)
        val genderImage = view.findViewById<ImageView>(R.id.img_resume_view_gender)
        val liveAreaText = view.findViewById<TextView>(R.id.txtv_resume_review_live)
        val signImage = view.findViewById<AppCompatImageView>(R.id.ivResumeViewSign)
        val tagOneLayout = view.findViewById<LinearLayout>(R.id.resume_review_card_profile_lin_one)
        val tagOneIcon = view.findViewById<ImageView>(R.id.resume_review_card_profile_img_one)
        val tagOneText = view.findViewById<TextView>(R.id.resume_review_card_profile_txtv_one)
        val tagTwoLayout = view.findViewById<LinearLayout>(R.id.resume_review_card_profile_lin_two)
        val tagTwoIcon = view.findViewById<ImageView>(R.id.resume_review_card_profile_img_two)
        val tagTwoText = view.findViewById<TextView>(R.id.resume_review_card_profile_txtv_two)
        val tagTipText = view.findViewById<TextView>(R.id.resume_review_card_profile_txtv_tag_tip)
    }

    /**
     * mainLayout receives the generated work-shift rows, and messageLayout wraps the remark text
     * that is hidden when the remark is blank.
     */
    class WorkShiftRemarkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout = view.findViewById<LinearLayout>(R.id.llItemWorkRemarkMain)
        val titleText = view.findViewById<AppCompatTextView>(R.id.tvItemWorkRemarkTitle)
        val messageLayout = view.findViewById<LinearLayout>(R.id.llItemWorkRemarkMessage)
        val contentText = view.findViewById<AppCompatTextView>(R.id.tvItemWorkRemarkContent)
    }
}
