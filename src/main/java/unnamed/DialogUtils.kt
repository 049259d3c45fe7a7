/*
 * Builds and shows the app's reusable dialogs from one stateless object. Some functions inflate a
 * layout into a plain Dialog, size its window through its layout params, where -1 is MATCH_PARENT
 * and -2 is WRAP_CONTENT, and wire each button to a listener or lambda. Others pass data to a
 * DialogFragment factory and show the result through the given FragmentManager under a fixed tag.
 * Each Activity-based builder returns early when the activity is finishing. The picker builders
 * show their dialog before restyling its buttons.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.fenrilor.PublicActivity

object DialogUtils {

    /**
     * Receives the article actions chosen in ForumArticleDialog, which gets this listener together
     * with the article and its list position; only onRemove has no isRepliedPost flag.
     */
    interface ArticleChangeListener {
        fun onEdit(articleModel: ForumArticleModel, position: Int, isRepliedPost: Boolean)
        fun onReport(articleModel: ForumArticleModel, position: Int, isRepliedPost: Boolean)
        fun onRemove(articleModel: ForumArticleModel, position: Int)
        fun onPin(articleModel: ForumArticleModel, position: Int, isRepliedPost: Boolean)
    }

    /**
     * Hands the listener, ownership flag, article and position straight to
     * ForumArticleDialog.newInstance and shows the fragment under a fixed tag.
     */
    fun showArticleChangeDialog(
        fragmentManager: FragmentManager,
        isMine: Boolean,
        mData: ForumArticleModel,
        position: Int,
        listener: ArticleChangeListener
    ) {
        ForumArticleDialog.newInstance(listener, isMine, mData, position)
            .show(fragmentManager, "showArticleChangeDialog")
    }

    /**
     * Shows a full-width sheet anchored to the bottom of the screen with a confirm row and a
     * cancel row. Each row calls its listener method first and dismisses afterwards, so the
     * callback runs while the dialog is still showing. Closing the dialog with the back key calls
     * neither listener method.
     */
    fun showDefaultConfirmDialog(activity: Activity, listener: ConfirmListener) {
        if (activity.isFinishing) return
        val dialog = Dialog(activity, 2131886353)
        dialog.setContentView(2131493039)
        dialog.window?.apply {
            // Clearing the decor view's padding lets the content reach the screen edges; the
            // edited params take effect only when they are assigned back to attributes.
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(2131886885)
            val layoutParams = attributes
            layoutParams.width = -1
            layoutParams.height = -2
            setGravity(Gravity.BOTTOM)
            attributes = layoutParams
        }

        dialog.findViewById<LinearLayout>(R.id.llDialogDefaultConfirm).setThrottledClickListener {
            listener.onConfirm()
            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.llDialogDefaultCancel).setThrottledClickListener {
            listener.cancel()
            dialog.dismiss()
        }

        // show() throws BadTokenException when the activity's window token is no longer valid; the
        // exception is only printed, so in that case no dialog appears.
        try {
            dialog.setCancelable(true)
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }


    /**
     * Listener for showDefaultConfirmDialog: onConfirm is called for the confirm row and cancel
     * for the cancel row.
     */
    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    /**
     * Shows a full-width ask dialog filled from showDialogModel. The right button passes the same
     * model back to clickFunction and then dismisses; the left button only dismisses. All texts,
     * colors and click handlers are set only when the dialog has a window; without one, the dialog
     * is shown with the layout's defaults.
     */
    fun showAskConfirmationDialog(
        activity: Activity,
        showDialogModel: ShowDialogModel,
        clickFunction: ((showDialogModel: ShowDialogModel) -> Unit)
    ) {
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(2131493036)
        val window = dialog.window
        if (window != null) {
            // A transparent window background leaves only what the layout itself draws visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = -1
            layoutParams.height = -2
            window.attributes = layoutParams

            // With a title, the content text gets 12 dp of top padding below it; with a null or
            // empty title, the title view is hidden and the content gets 24 dp instead.
            if (!showDialogModel.title.isNullOrEmpty()) {
                dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationTitle).text =
                    showDialogModel.title
                dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationTitle).visibility =
                    View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationContent).setPadding(
                    0,
                    AppUtils2.dpToPxForActivity(activity, 12),
                    0,
                    0
                )
            } else {
                dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationTitle).visibility =
                    View.GONE
                dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationContent).setPadding(
                    0,
                    AppUtils2.dpToPxForActivity(activity, 24),
                    0,
                    0
                )
            }

            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationContent).text =
                showDialogModel.content

            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationRight).text =
                showDialogModel.rightButtonText
            // A null rightButtonColor falls back to a fixed resource; both the model value and the
            // fallback are resolved through ContextCompat.getColor, so they must be color resource
            // ids rather than color values.
            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationRight)
                .setTextColor(
                    ContextCompat.getColor(
                        activity,
                        showDialogModel.rightButtonColor ?: 2131100038
                    )
                )

            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationLeft).text =
                showDialogModel.leftButtonText
            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationLeft)
                .setTextColor(
                    ContextCompat.getColor(
                        activity,
                        showDialogModel.leftButtonColor ?: 2131099690
                    )
                )

            // clickFunction runs before dismiss, so the callback executes while the dialog is
            // still showing.
            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationRight)
                .setOnClickListener {
                    clickFunction(showDialogModel)
                    dialog.dismiss()
                }

            dialog.findViewById<AppCompatTextView>(R.id.tvDialogBasicAskConfirmationLeft)
                .setOnClickListener {
                    dialog.dismiss()
                }
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Fills a ShowDialogModel with four fixed string resources and leaves both button colors null,
     * so showAskConfirmationDialog uses its fallback colors.
     */
    fun showDefaultAskDialog(
        activity: Activity,
        clickFunction: ((showDialogModel: ShowDialogModel) -> Unit)
    ) {
        showAskConfirmationDialog(
            activity,
            ShowDialogModel(
                title = activity.getString(2131820893),
                content = activity.getString(2131820892),
                rightButtonText = activity.getString(2131820891),
                leftButtonText = activity.getString(2131820890)
            ),
            clickFunction
        )
    }

    interface PhotoOptionListener {
        fun onCamera()
        fun onImage()
        fun onUnblock()
    }

    /**
     * Bottom sheet with camera, image and optional unblock rows. The notices line appears only for
     * a non-null, non-empty string, and the reupload and review rows are always hidden by this
     * function.
     */
    fun showPhotoOptionDialog(
        activity: Activity,
        notices: String?,
        isShowUnblock: Boolean,
        listener: PhotoOptionListener
    ) {
        if (activity.isFinishing) return
        val dialog = Dialog(activity, 2131886353)
        dialog.setContentView(2131493293)
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(2131886885)
            val layoutParams = attributes
            layoutParams.width = -1
            layoutParams.height = -2
            setGravity(Gravity.BOTTOM)
            attributes = layoutParams
        }
        if (notices == null || notices.isEmpty()) {
            dialog.findViewById<TextView>(R.id.txtv_notices).visibility = View.GONE
        } else {
            dialog.findViewById<TextView>(R.id.txtv_notices).text = notices
            dialog.findViewById<TextView>(R.id.txtv_notices).visibility = View.VISIBLE
        }
        dialog.findViewById<LinearLayout>(R.id.lin_reupload).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.lin_review).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.lin_unblock).visibility =
            if (isShowUnblock) View.VISIBLE else {
                View.GONE
            }
        // The unblock icon and label are set only when the row is visible; a hidden row keeps the
        // layout's defaults.
        if (isShowUnblock) {
            dialog.findViewById<ImageView>(R.id.img_unblock)
                .setImageResource(2131231944)
            dialog.findViewById<TextView>(R.id.txtv_unblock)
                .text = activity.getString(2131820705)
        }
        // Each row dismisses only while the activity is alive and the dialog is still showing, but
        // it calls its listener in every case, after that check.
        dialog.findViewById<LinearLayout>(R.id.lin_camera).setOnClickListener {
            if (!activity.isFinishing && dialog.isShowing)
                dialog.dismiss()
            listener.onCamera()
        }
        dialog.findViewById<LinearLayout>(R.id.lin_image).setOnClickListener {
            if (!activity.isFinishing && dialog.isShowing)
                dialog.dismiss()
            listener.onImage()
        }
        dialog.findViewById<LinearLayout>(R.id.lin_unblock).setOnClickListener {
            if (!activity.isFinishing && dialog.isShowing)
                dialog.dismiss()
            listener.onUnblock()
        }
        dialog.setCancelable(true)
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showBirdDialog(pubAct: PublicActivity) {
        BirdDialog().show(pubAct.supportFragmentManager, "showBirdDialog")
    }

    /**
     * Shows a full-screen tip dialog, with -1 used for both width and height. When announcementVM
     * is present, it posts the nickname, which may be null, before the dialog appears. A tap on
     * the main layout closes the dialog. If the dialog has no window, nothing is posted and
     * nothing is shown.
     */
    @JvmStatic
    fun showContactRecordTip(
        pubAct: PublicActivity,
        userNickName: String?,
        announcementVM: AnnouncementViewModel?
    ) {
        if (pubAct.isFinishing) return
        val dialog = Dialog(pubAct, 2131886350)
        dialog.setContentView(2131492915)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(2131100107)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setWindowAnimations(2131886653)
            val layoutParams = window.attributes
            layoutParams.width = -1
            layoutParams.height = -1
            window.attributes = layoutParams
            val ll_dialog_main =
                dialog.findViewById<ConstraintLayout>(R.id.contactRecordTip_con_main)
            announcementVM?.postAnnouncement(userNickName)
            ll_dialog_main.setOnClickListener {
                if (!pubAct.isFinishing) dialog.dismiss()
            }
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    @JvmStatic
    fun showJobContentExample(
        manager: FragmentManager,
        currentContent: String,
        jobType: String,
        listener: JobContentCallback
    ) {
        JobContentExampleDialog.newInstance(listener, currentContent, jobType)
            .show(manager, "showJobContentExampleDialog")
    }

    /**
     * Shows a date picker bounded from January 1 of the year seventy years before now up to the
     * current moment. A missing year, month or day defaults to today's value, and the month is
     * zero-based, as DatePickerDialog expects.
     */
    fun showDatePicker(
        context: Context,
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        listener: DatePickerDialog.OnDateSetListener?
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val maxYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so it is shifted to one-based here and shifted back in the
        // fallback. For example, a Calendar value of 2 becomes maxMonth 3, and the default month
        // passed on is 3 - 1 = 2.
        val maxMonth = calendar.get(Calendar.MONTH) + 1
        val maxDay = calendar.get(Calendar.DAY_OF_MONTH)

        // maxTime must be read before calendar.set changes the same Calendar. set(year, month,
        // day) keeps the current time of day, so minTime falls on January 1 of year Y - 70 at
        // today's clock time, where Y is the current year.
        val maxTime = calendar.time.time
        calendar.set(maxYear - 70, Calendar.JANUARY, 1)
        val minTime = calendar.time.time
        val actualYear = year ?: maxYear
        val datePickerDialog = RangeDatePickerDialog(
            context,
            listener,
            actualYear,
            month ?: maxMonth - 1,
            day ?: maxDay,
            minTime,
            maxTime
        )
        datePickerDialog.setCancelable(true)
        datePickerDialog.show()
        // The buttons are looked up after show() because an AlertDialog creates them only then;
        // before that, getButton returns null.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, 2131099811))
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).text =
            context.getString(2131820706)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, 2131099803))
        datePickerDialog.adjustLayout()
    }

    /**
     * Shows a 24-hour time picker at the given hour and minute, then colors and relabels its
     * buttons after show() for the same reason as showDatePicker. Returns the dialog that is
     * already showing.
     */
    fun showTimePicker(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener,
        hour: Int,
        minuteOfHour: Int,
    ): TimePickerDialog {
        val timePickerDialog = CustomTimePickerDialog(
            context,
            listener,
            hour,
            minuteOfHour,
            true,
        )
        timePickerDialog.setCancelable(true)
        timePickerDialog.show()
        timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE)
            .setTextColor(context.getColorCompat(2131099811))
        timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE).text =
            context.getString(2131820706)
        timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(context.getColorCompat(2131099803))
        return timePickerDialog
    }

    /**
     * This wrapper and the two below it build the dialog fragment from its newInstance factory and
     * show it through the given manager, each under its own fixed tag.
     */
    @JvmStatic
    fun showLawRemindDialog(manager: FragmentManager, type: LawRemindDialog.PopupName) {
        LawRemindDialog
            .newInstance(type)
            .show(manager, "showLawRemindDialog")
    }

    @JvmStatic
    fun showRemindNormalDialog(
        manager: FragmentManager,
        basicPopupDataModel: BasicPopupDataModel
    ) {
        BasicPopupDialog
            .newInstance(basicPopupDataModel)
            .show(manager, "showRemindNormalDialog")
    }

    @JvmStatic
    fun showWarningPopup(
        manager: FragmentManager,
        targetPopupInfoModel: TargetPopupInfoModel,
        listener: TargetPopupDialog.PopupActionListener?
    ) {
        TargetPopupDialog
            .newInstance(listener, targetPopupInfoModel)
            .show(manager, "showWarningPopup")
    }
}
