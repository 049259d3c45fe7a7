package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.document.FirebaseVisionCloudDocumentRecognizerOptions
import com.google.firebase.ml.vision.document.FirebaseVisionDocumentText
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tw.com.cropImage.CropImage
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyData
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyResultData
import tw.com.fenrilor.AdView
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.ModelItem.PublicItems
import tw.com.fenrilor.PublicActivity

/**
 * Mission Profile Verification Fragment
 * Handles user ID card verification process including:
 * - Photo upload and OCR text recognition
 * - User information input and validation
 * - Form bindings and interactions
 */
class MissionProfileVerifyFragment : Fragment(2131493053) {

    /**
     * Factory holder; newInstance is the only place that sets the callback, submit mode and audit
     * status.
     */
    companion object {
        /**
         * Writes every setting straight into fields while the arguments Bundle stays empty, so the
         * values exist only on this instance; a fragment built with the plain constructor keeps
         * the defaults (no callback, canSubmit false, auditStatus "" and isAudited false).
         */
        fun newInstance(
            verifyInterface: IdVerifyViewCallback,
            canSubmit: Boolean,
            auditStatus: String,
            activityName: String
        ): MissionProfileVerifyFragment {
            MissionProfileVerifyFragment()
            // 宣告並建立 MissionProfileVerifyFragment 執行個體。
            val fragment: MissionProfileVerifyFragment = MissionProfileVerifyFragment()
            
            // 賦值，把傳入的verifyInterface設定到fragment的verifyInterface欄位。
            fragment.verifyInterface = verifyInterface
            
            // 賦值，把傳入的canSubmit設定到fragment的canSubmit欄位。
            fragment.canSubmit = canSubmit
            
            // 賦值，把傳入的auditStatus設定到fragment的auditStatus欄位。
            fragment.auditStatus = auditStatus

            // 賦值，如果auditStatus等於1，設為True否則False，設定到fragment的isAudited欄位。
            fragment.isAudited = auditStatus == "1"
            
            // 賦值，把true設定到fragment的isIdle欄位。
            fragment.isIdle = true

            // 賦值，把傳入的activityName設定到fragment的activityName欄位。
            fragment.activityName = activityName
            
            // 初始化 Bundle 物件並指派給變數 args。
            val args: Bundle = Bundle()
            
            // 設定初始引數
            fragment.setArguments(args)
            
            // 回傳 MissionProfileVerifyFragment 物件作為函式結果。
            return fragment
        }
    }
    
    
    init { PublicItems() }
    
    
    /**
     * Host callback used to close the page, report the audit status and signal next or finish;
     * every use goes through a safe call, so a null callback turns those actions into no-ops.
     */
    private var verifyInterface: IdVerifyViewCallback? = null

    /**
     * Submit mode: relabels the next button, shows the agreement checkbox and tip, requires the
     * checkbox before enabling the button, and after a successful check sends the profile instead
     * of calling onNextClicked.
     */
    private var canSubmit: Boolean = false

    /**
     * Starts false, so the first launchCamera call always goes through requestCameraPermission; it
     * becomes true when the permission check or the permission result grants the camera.
     */
    private var hasCameraPermission: Boolean = false

    /**
     * Assigned in onViewCreated from the host context; onNextClick reads it, so it must not be
     * touched before the view exists.
     */
    private lateinit var publicActivity: PublicActivity

    /**
     * FileProvider URI that the camera writes to as EXTRA_OUTPUT, later handed to CropImage when
     * the camera result (1001) arrives.
     */
    private var photoUri: Uri? = null

    /**
     * True only when auditStatus is "1". While it stays true, creating the view opens the camera,
     * and cancelling the camera or the crop closes the page. recognizeText clears it once a crop
     * arrives, so later cancellations leave the page open.
     */
    private var isAudited: Boolean = false

    /**
     * State of the agreement checkbox; in submit mode the next button is enabled only when this is
     * true and the profile reports allFill.
     */
    private var isChecked: Boolean = false

    /**
     * Target file for the latest camera capture, created fresh by each launchCamera call.
     */
    private var cameraFile: File? = null

    /**
     * Set after the first crop with a usable path. From then on onVerifyResponse takes the new OCR
     * result instead of redisplaying an already complete profile.
     */
    private var isCropped: Boolean = false

    // 宣告私有延遲初始化變數 viewModel，型別為 <MissionProfileVerifyViewModel>，這是 ViewModel 共用型態。
    private val viewModel by sharedViewModel<MissionProfileVerifyViewModel>()
    
    /**
     * "1" marks a first submission (sendMissionProfileIdCard) and turns on isAudited; "2" and "3"
     * make populateForm lock the form; any other value means updates go through
     * sendMissionProfileIdCardUpdate.
     */
    private var auditStatus: String = ""
    
    /**
     * Stays true until a crop result is handled; a cancelled camera or crop closes the page only
     * while this is still true.
     */
    private var isIdle: Boolean = true
    
    /**
     * When it equals "IDVerify", pressing next also logs a screen-view event before validation.
     */
    private var activityName = ""

    /**
     * Load mission profile verification data for verification flow
     */
    private fun loadProfileData() {
        (context as PublicActivity).dismissProgress()
        // Starts from an empty result and replaces it only when the analysis LiveData holds a
        // response with non-null data, so a missing response or missing data fills the form with
        // blanks.
        var verificationData = MissionProfileVerifyResultData()
        val verificationResult =
            viewModel.getAnalysisIdCardResult().value as SuccessResponseModel<MissionProfileVerifyData>?

        // Transform identification data and update the UI details
        if (verificationResult != null) {
            // The birth and issue dates arrive as objects whose text is used; a null object or
            // null text becomes "", which populateForm shows as a placeholder.
            verificationResult.data?.let { profileData ->
                verificationData = MissionProfileVerifyResultData(
                    name = profileData.name,
                    birth = profileData.birth?.text ?: "",
                    id_number = profileData.id_number,
                    publish_date = profileData.publish_date?.text ?: "",
                    publish_loc = profileData.publish_loc,
                    publish_type = profileData.publish_type,
                    audited_content = profileData.audited_content,
                    contact_address = profileData.contact_address
                )
            }
        }

        // Kept on the view model so showDatePicker can preset the pickers from profileData.birth
        // and profileData.publish_date.
        viewModel.profileData = verificationData
        populateForm(verificationData)
    }

    /**
     * Populate all form fields with the extracted profile data
     */
    private fun populateForm(data: MissionProfileVerifyResultData) {
        // If there's already id card front ID, use it
        if (data.id_card_front_id.length > 0) {
            // A front-side ID already present in the data is pushed to its LiveData so it is not
            // lost when the form is refilled.
            viewModel.getIdCardFrontId().value = data.id_card_front_id
        }

        // Set audited content text
        if (data.audited_content.length > 0) {
            // Non-empty audited_content is shown in dark blue in the message line; otherwise the
            // line gets the default reassurance hint in the tip color.
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                data.audited_content
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.dark_blue)
            )
        } else {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                "資料僅供驗證使用，請放心填寫"
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
        }

        // Populate user input fields
        requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).setText(
            data.name
        )

        // The literal text "null" is treated like an empty value, so in either case the date label
        // shows a fill-in prompt in the other color instead of a date.
        if (data.birth != "" && data.birth != "null") {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).text =
                data.birth
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
        } else {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).text =
                "請填寫生日"
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_pay_name_normal)
            )
        }

        // setText on these fields fires the watchers bound in bindTextWatchers, so each filled
        // value is also written back through updateProfileField.
        requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput).setText(
            data.id_number
        )

        // Same rule as the birth date: an empty value or the text "null" shows the prompt instead
        // of a date.
        if (data.publish_date != "" && data.publish_date != "null") {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).text =
                data.publish_date
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
        } else {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).text =
                "請填寫發證日期"
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_pay_name_normal)
            )
        }

        // Issue place, filled the same way and fed back through its watcher.
        requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input).setText(
            data.publish_loc
        )

        // Set ID type radio buttons
        when (data.publish_type) {
            // Codes 1, 2 and 3 select the three radio buttons, the same codes onIdTypeChanged
            // writes back; any other value (for example 0) clears the group, which fires the
            // listener with -1 and stores "0".
            1 -> requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first)
                .isChecked = true

            2 -> requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue)
                .isChecked = true

            3 -> requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_change)
                .isChecked = true

            else -> requireView().findViewById<RadioGroup>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group)
                .clearCheck()
        }

        // Contact address, also reported back through its watcher.
        requireView().findViewById<EditText>(R.id.IDCardProfileVerify_con_addressInput).setText(
            data.contact_address
        )

        // If audited status is 2 or 3 (read-only mode), disable all inputs
        if (auditStatus == "2" || auditStatus == "3") {
            // Read-only mode for statuses "2" and "3": a tap on the container reports the status
            // to the host, the inputs and radio buttons are disabled, and the divider, retry and
            // next buttons are hidden so nothing can be resubmitted from this screen.
            requireView().findViewById<ConstraintLayout>(R.id.fragment_mission_profile_verify_page_2_scroll_cons)
                .setOnClickListener { view -> onVerifyClick(view) }

            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input)
                .isEnabled = false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text)
                .isEnabled = false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<RadioGroup>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            requireView().findViewById<RadioButton>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_change).isEnabled =
                false
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).isClickable =
                false

            // Hiding these removes every way to retake or submit while the form is locked.
            requireView().findViewById<View>(R.id.fragment_mission_profile_verify_page_2_txtv_line).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.fragment_mission_profile_verify_page_2_btn_re).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.fragment_mission_profile_verify_page_2_btn_next).visibility =
                View.GONE
        }
    }

    /**
     * Setup check tip with clickable link
     */
    private fun setupCheckTip() {
        // Characters at indexes 3 through 8 of the string resource (end 9 is exclusive) are
        // underlined and made clickable, so the text must be at least 9 characters long or setSpan
        // throws.
        val checkTip = SpannableString(getString(R.string.missionProfile_checkTxt))
        checkTip.setSpan(UnderlineSpan(), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        checkTip.setSpan(createLinkSpan(), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_txtv_check_tip)
            .text = checkTip
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_txtv_check_tip).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Upload photo to server
     */
    private fun uploadPhoto(uri: Uri) {
        // Takes the cropped image, writes a recompressed JPEG copy, adds that copy to the gallery
        // and passes it to PhotoUploader; if compressImage returns null, nothing is saved or
        // handed over.
        val context = requireContext()
        val imageFile = compressImage(uri, context)
        if (imageFile != null) {
            saveToGallery(imageFile)

            // Only onNotify acts on the result; the report and dismiss callbacks are left empty.
            PhotoUploader(
                this.context, 10, imageFile,
                object : ReportCallback {
                    override fun onReport(
                        message: String, code: Int, photoLink: String,
                        flag: Boolean, index: Int
                    ) {
                    }

                    override fun onDismiss() {}

                    // The returned id is stored both on profileData and in its LiveData so that
                    // observers and later submissions see the same front-side ID.
                    override fun onNotify(id: String, url: String) {
                        viewModel.profileData.id_card_front_id = id
                        viewModel.getIdCardFrontId().value = id
                    }
                })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results go into this branch; cancellations fall through to the else-if
        // at the end.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 1001 is the code launchCamera uses, and photoUri points at the file the camera
                // wrote, which is cropped at a 240:160 ratio to match the preview box that
                // recognizeText scales to.
                1001 -> context?.let {
                    CropImage.activity(photoUri).setAspectRatio(240, 160).start(it, this)
                }

                // The crop result branch clears isIdle first, so a later cancellation no longer
                // closes the page.
                203 -> {
                    isIdle = false
                    val result = data?.let { CropImage.getActivityResult(it) }
                    result?.let { cropResult ->
                        var pathStr: String = ""
                        // Only the path part of the crop URI is used; a URI without a path leaves
                        // pathStr blank.
                        cropResult.uri?.path?.let { path -> pathStr = path }

                        // Order matters: the path is stored, then recognizeText clears isAudited
                        // and starts OCR, then the image is compressed and handed to the uploader.
                        if (!pathStr.isBlank()) {
                            isCropped = true
                            setImagePath(pathStr)
                            recognizeText(pathStr)
                            uploadPhoto(cropResult.uri)
                        } else {
                            // A crop with no usable path closes the page in audited mode; in
                            // either mode the progress dialog is dismissed.
                            if (isAudited) {
                                verifyInterface?.closePage()
                            }
                            (context as PublicActivity).dismissProgress()
                        }
                    }
                }
            }
        } else if ((requestCode == 1001 || requestCode == 203) &&
            isAudited && isIdle
        ) {
            // A cancelled camera or crop closes the page only while isAudited and isIdle are still
            // true, which is before any crop has been handled.
            verifyInterface?.closePage()
        }
    }

    /**
     * Save image to gallery
     */
    private fun saveToGallery(file: File) {
        // Returns silently once the fragment is detached and context is null.
        val context = this.context
        if (context == null) return

        // The gallery title is "IMG_" plus the current time formatted as yyyyMMdd_HHmmss in the
        // default locale.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val contentResolver = context.contentResolver
        // Inserts the file into MediaStore images under that title with an empty description.
        MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, "IMG_$timeStamp", "")
    }

    /**
     * Retry image capture if in audited mode
     */
    private fun retryCaptureIfNeeded() {
        // Audited mode opens the capture flow as soon as the view is ready; otherwise the user
        // starts it with the retry button.
        if (isAudited) launchCamera()
    }


    /**
     * Update submit button based on validation status
     */
    private fun updateSubmitButton() {
        // Used after the checkbox toggles: the button is enabled only when the box is checked and
        // the current profile reports allFill; a null profile counts as not filled.
        val profileResult =
            viewModel.getMissionProfileResult().value as MissionProfileVerifyResultData?
        val canSubmitNow = isChecked && profileResult?.allFill == true

        if (canSubmitNow) {
            with(requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)) {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_tip))
                setBackgroundResource(R.drawable.button_blue)
            }
        } else {
            with(requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)) {
                isEnabled = false
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_pay))
                setBackgroundResource(R.drawable.btn_lightgray)
            }
        }
    }

    /**
     * Compress image file before upload
     */
    private fun compressImage(uri: Uri, context: Context): File? {
        // Decodes the full image, writes it to memory as PNG (Bitmap.compress ignores the quality
        // hint for PNG), decodes it again, and writes it to a new file as JPEG at quality 50.
        val bitmap = BitmapFactory.decodeStream(
            context.contentResolver.openInputStream(uri)
        )
        val byteStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteStream)
        val imageBytes = byteStream.toByteArray()
        // Closing the ByteArrayOutputStream does not affect the byte array already taken from it.
        byteStream.close()

        val compressedBitmap = BitmapFactory.decodeByteArray(
            imageBytes, 0, imageBytes.size
        )
        // A new timestamped file in the app's pictures folder, separate from cameraFile.
        val imageFile = createImageFile()
        val bufferedOutput = BufferedOutputStream(FileOutputStream(imageFile))
        // The final file holds JPEG data, which matches the .jpg name that createImageFile gives
        // it.
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedOutput)
        bufferedOutput.close()
        return imageFile
    }

    /**
     * Format number with leading zero for single digits
     */
    private fun formatTwoDigits(value: Int): String {
        // %02d sets a minimum width of 2, so 1 becomes "01", 12 stays "12" and 109 stays "109".
        return String.format(Locale.getDefault(), "%02d", value)
    }
    /**
     * Show date picker for birth or ID issue date
     */
    private fun showDatePicker(view: View) {
        // Defaults to today, with the month in the range 1 to 12 as returned by getCalendarField.
        var year = getCalendarField("year")
        var month = getCalendarField("month")
        var day = getCalendarField("day")

        // Check if this is birth or ID date picker
        if (view == this.view?.findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text)) {
            // A stored value such as "85/03/07" (the form onDatePicked writes) gives year 85 +
            // 1911 = 1996, month 3 and day 7; values with fewer than three parts keep today's
            // date.
            if (viewModel.profileData.birth.split("/").size >= 3) {
                val dateParts = viewModel.profileData.birth.split("/")
                year = dateParts[0].parseIntOrDefault() + 1911
                month = dateParts[1].parseIntOrDefault()
                day = dateParts[2].parseIntOrDefault()
            }
        } else if (view == this.view?.findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text)) {
            // The issue date is parsed the same way from profileData.publish_date.
            if (viewModel.profileData.publish_date.split("/").size >= 3) {
                val dateParts = viewModel.profileData.publish_date.split("/")
                year = dateParts[0].parseIntOrDefault() + 1911
                month = dateParts[1].parseIntOrDefault()
                day = dateParts[2].parseIntOrDefault()
            }
        }

        // The time one day from now is passed to the picker as its limit value.
        val calendar = Calendar.getInstance()
        try {
            // Adding a day rolls the month and year over when needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val tomorrow = calendar.timeInMillis

        // The picked value comes back through onDatePicked together with the tapped label, which
        // decides the field that gets updated.
        DialogHelper.showLimitedDatePicker(
            context as Activity?,
            { datePicker, selectedYear, selectedMonth, selectedDay ->
                onDatePicked(
                    view, datePicker, selectedYear, selectedMonth, selectedDay
                )
            }, year, month, day, tomorrow, false, "birth"
        )
    }

    /**
     * Get calendar field value
     */
    private fun getCalendarField(field: String): Int {
        // Reads the current time once; "month" is shifted to 1-based, so January gives 1, and any
        // other key gives 0.
        val calendar = Calendar.getInstance()
        val currentMillis = System.currentTimeMillis()
        calendar.timeInMillis = currentMillis

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return when (field) {
            "year" -> year
            "month" -> month
            "day" -> day
            else -> 0
        }
    }

    /**
     * Create image file for camera capture
     */
    private fun createImageFile(): File? {
        // The folder sits under the app-specific external pictures directory; if it is missing and
        // cannot be created, the method returns null.
        val directory =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "part518Pic")

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return null
            }
        }

        // Names use one-second resolution, so two calls within the same second produce the same
        // path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File(directory.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    /**
     * Request camera permissions
     */
    private fun requestCameraPermission() {
        // Asks for the camera and two storage permissions under request code 1000;
        // onRequestPermissionsResult checks only the first entry, which is the camera.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permission
            hasCameraPermission = false
            ActivityCompat.requestPermissions(
                context as PublicActivity,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1000
            )
        } else {
            //權限也已經拿到，接下來就可以直接去做你一開始想要執行的動作
            hasCameraPermission = true
            // The permission is already held, so capture starts right away.
            launchCamera()
        }
    }

    /**
     * Create and return a TextWatcher for form field validation
     */
    private fun createTextWatcher(view: View): TextWatcher {
        // Each watcher keeps its own field so afterTextChanged can tell which profile key to
        // update.
        return InputTextWatcher(view, this)
    }

    /**
     * Bind all click listeners
     */
    private fun bindClickListeners() {
        // Both date labels use the same picker; showDatePicker and onDatePicked compare the tapped
        // view to tell birth and issue date apart.
        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text)
            .setOnClickListener { view -> onBirthClick(view) }
        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text)
            .setOnClickListener { view -> onIdDateClick(view) }
        // Next starts server-side validation; retry opens the camera again; the check image
        // toggles agreement.
        requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)
            .setOnClickListener { view -> onNextClick(view) }
        requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_re)
            .setOnClickListener { view -> onRetryClick(view) }
        requireView().findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_img_check)
            .setOnClickListener { view -> onCheckClick(view) }
    }

    /**
     * Bind radio group listener
     */
    private fun bindRadioListener() {
        // Each selection is turned into an idType code through onIdTypeChanged.
        requireView().findViewById<RadioGroup>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group)
            .setOnCheckedChangeListener { group, checkedId ->
                onIdTypeChanged(group, checkedId)
            }
    }

    /**
     * Configure submit mode if applicable
     */
    private fun setupSubmitMode() {
        // Agreement always starts unchecked when the view is created, whatever its state was
        // before.
        isChecked = false

        // In submit mode the button is relabelled, the checkbox and tip are shown, and the saved
        // profile is requested; that LiveData is observed only by ignoreResponse, so this fragment
        // does nothing with it directly.
        if (canSubmit) {
            requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next).text =
                "立即送審"
            requireView().findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_img_check).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_txtv_check_tip).visibility =
                View.VISIBLE

            viewModel.fetchMissionProfileData()
        }
    }

    /**
     * Bind all text field watchers
     */
    private fun bindTextWatchers() {
        // The watchers are attached in onViewCreated, before any LiveData delivery, so the setText
        // calls in populateForm also reach the view model.
        val nameField =
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input)
        nameField.addTextChangedListener(createTextWatcher(nameField))

        val idNumField =
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput)
        idNumField.addTextChangedListener(createTextWatcher(idNumField))

        val idAreaField =
            requireView().findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input)
        idAreaField.addTextChangedListener(createTextWatcher(idAreaField))

        val addressField = requireView().findViewById<EditText>(R.id.IDCardProfileVerify_con_addressInput)
        addressField.addTextChangedListener(createTextWatcher(addressField))
    }

    /**
     * Create ClickableSpan that opens the posting rules page
     */
    private fun createLinkSpan(): ClickableSpan {
        // Opens AdView with the rule page address and a title, then applies transition 2 on the
        // host.
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent().apply {
                    setClass(requireContext(), AdView::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", ApiUrls.caseRuleUrl)
                    bundle.putString("title", "刊登規範")
                    putExtras(bundle)
                }
                startActivity(intent)
                (context as PublicActivity).applyTransition(2)
            }
        }
    }

    /**
     * Launch camera for ID card photo capture
     */
    private fun launchCamera() {
        // A new target file is made for each attempt; without the permission, the request is made
        // instead and a grant calls this method again.
        if (hasCameraPermission) {
            cameraFile = createImageFile()
            val file = cameraFile
            if (file != null) {
                val ctx = context
                if (ctx != null) {
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared for the app or getUriForFile throws.
                    val intent: Intent = Intent("android.media.action.IMAGE_CAPTURE")
                    photoUri =
                        FileProvider.getUriForFile(
                            ctx,
                            ctx.packageName + ".provider",
                            file
                        )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // The result comes back to this fragment's onActivityResult with code 1001.
                    startActivityForResult(intent, 1001)
                    System.gc()
                }
            }
        } else {
            // requestCameraPermission either launches at once when the permission is held or waits
            // for onRequestPermissionsResult.
            requestCameraPermission()
        }
    }

    /**
     * Handle camera permission result
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only request code 1000 from requestCameraPermission is handled; any other code goes
        // straight to the superclass.
        when (requestCode) {
            1000 ->
                //使用者按下允許權限通過
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant stores the flag and retries the launch, which now passes the
                    // permission check.
                    hasCameraPermission = true
                    launchCamera()
                } else  //權限被使用者拒絕
                {
                    // A denial shows a centered toast; the camera is not opened and the page stays
                    // as it is.
                    hasCameraPermission = false
                    ToastHelper.instance.showCenteredMessage(
                        requireContext(),
                        "請給權限，才能使用此功能哦"
                    )
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Set image path in ViewModel
     */
    private fun setImagePath(filePath: String) {
        // Records the cropped file path on the view model, passing the value 2 as its first
        // argument.
        viewModel.setPhotoIdValue(2, filePath)
    }

    /**
     * Observe all ViewModel LiveData
     */
    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and
        // LiveData delivers its current value again when a new view is observed.
        viewModel.getMissionProfileData().observe(viewLifecycleOwner) { response -> ignoreResponse(response) }

        // The answer to analyzeIdCard goes to onVerifyResponse, which may refill the form.
        viewModel.getAnalysisIdCardResult().observe(viewLifecycleOwner) { response ->
            onVerifyResponse(response)
        }

        // Each profile update recomputes the next button's state.
        viewModel.getMissionProfileResult().observe(viewLifecycleOwner) { result ->
            updateNextButton(result)
        }

        // The validation result from checkMissionProfileData is handled by onSubmitResponse.
        viewModel.getCheckMissionProfileResult().observe(viewLifecycleOwner) { response ->
            onSubmitResponse(response)
        }

        // The result of sending the profile is handled by onValidateResponse.
        viewModel.getSendMissionProfileVerifyResult().observe(viewLifecycleOwner) { response ->
            onValidateResponse(response)
        }
    }

    /**
     * Update next button state based on field validation
     */
    private fun updateNextButton(result: MissionProfileVerifyResultData) {
        // Outcomes: not filled gives disabled; filled without submit mode gives enabled; filled in
        // submit mode gives enabled only if the checkbox is ticked, otherwise the button is set
        // enabled and then disabled again.
        if (result.allFill) {
            with(requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)) {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_tip))
                setBackgroundResource(R.drawable.button_blue)
            }

            if (canSubmit && !isChecked) {
                with(requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)) {
                    isEnabled = false
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color_pay
                        )
                    )
                    setBackgroundResource(R.drawable.btn_lightgray)
                }
            }
        } else {
            with(requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_2_btn_next)) {
                isEnabled = false
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_pay))
                setBackgroundResource(R.drawable.btn_lightgray)
            }
        }
    }

    /**
     * Setup view and configure listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order: the submit mode is set first, then listeners, watchers and observers are bound,
        // and the camera launch comes last. LiveData delivers only after the view starts, so every
        // listener is in place before populateForm can run.
        super.onViewCreated(view, savedInstanceState)
        (context as PublicActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Clears focus left on the form container so no field starts focused.
        requireView().findViewById<ConstraintLayout>(R.id.fragment_mission_profile_verify_page_2_scroll_cons).clearFocus()
        // Every context cast here assumes the host is a PublicActivity and throws
        // ClassCastException otherwise.
        publicActivity = context as PublicActivity
        setupSubmitMode()
        setupCheckTip()
        bindClickListeners()
        bindTextWatchers()
        observeViewModel()
        bindRadioListener()
        retryCaptureIfNeeded()
    }

    /**
     * Recognize text from image using OCR
     */
    private fun recognizeText(imagePath: String) {
        // An empty path skips OCR entirely.
        if (imagePath == "") return

        // After a crop, cancelling a later retake no longer closes the page.
        isAudited = false
        (context as PublicActivity).showMessage("辨識中")

        // The preview box is 240/360 of the content width and 160/568 of the content height; a
        // content size of 1080 by 1704 gives 720 by 480.
        val targetWidth: Int = MainTabActivity.contentWidth * 240 / 360
        val targetHeight: Int = MainTabActivity.contentHeight * 160 / 568

        val decodeOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, only the image size is read and no bitmap is allocated.
        BitmapFactory.decodeFile(imagePath, decodeOptions)

        val originalWidth = decodeOptions.outWidth
        val originalHeight = decodeOptions.outHeight

        // Avoids dividing by zero below and falls back to the default hint line.
        if (originalWidth == 0 || originalHeight == 0 || targetWidth == 0 || targetHeight == 0) {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                "資料僅供驗證使用，請放心填寫"
            return
        }

        // Integer division: a 3000 by 2000 image in a 720 by 480 box gives 4 and 4, so the sample
        // size is 4 and the decode is 750 by 500; a factor of 0 is treated as 1 by BitmapFactory.
        val scaleFactor = originalWidth / targetWidth
        val scaleFactorHeight = originalHeight / targetHeight
        // Taking the smaller factor keeps the decoded image at least as large as the box in one
        // direction.
        val sampleSize = minOf(scaleFactor, scaleFactorHeight)

        val displayOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inSampleSize = sampleSize
            inPurgeable = true
        }
        val scaledBitmap = BitmapFactory.decodeFile(imagePath, displayOptions)
        val imageView = requireView().findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title_test)
        // The downsampled image serves both as the on-screen preview and as the OCR input.
        imageView.setImageBitmap(scaledBitmap)
        val inputImage = FirebaseVisionImage.fromBitmap(scaledBitmap)

        // English and Chinese hints for the cloud document recognizer.
        val languageList = listOf("en", "zh")
        val textOptions = FirebaseVisionCloudDocumentRecognizerOptions.Builder()
            .setLanguageHints(languageList)
            .build()

        val recognizer = FirebaseVision.getInstance().getCloudDocumentTextRecognizer(textOptions)

        val result = recognizer.processImage(inputImage)
        // Recognition runs asynchronously; the success or failure callback runs later and updates
        // the view.
        result.addOnSuccessListener { documentText ->
            // Success listener
            onTextRecognized(documentText)
        }.addOnFailureListener { exception ->
            // Failure listener
            onTextRecognitionFailed(exception)
        }
    }

    /**
     * Handle text recognition success
     */
    private fun onTextRecognized(result: FirebaseVisionDocumentText) {
        // Text that comes back empty shows a dark-blue retake prompt and sends nothing for
        // analysis.
        if (result.text == "") {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                "無法辨識任何文字，請重新上傳"
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.dark_blue)
            )
        } else {
            // Non-empty text goes to the view model; its parsed answer comes back through the
            // analysis LiveData to onVerifyResponse.
            viewModel.analyzeIdCard(result.text)
        }
    }

    /**
     * Handle text recognition failure
     */
    private fun onTextRecognitionFailed(exception: Exception) {
        // The exception is not inspected; any failure just restores the default hint line.
        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.text_color_tip)
        )
        requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
            "資料僅供驗證使用，請放心填寫"
    }

    /**
     * Handle click on the read-only form container
     */
    private fun onVerifyClick(view: View) {
        // Bound only in read-only mode; passes the current status to the host.
        verifyInterface?.setAuditStatusForActivity(auditStatus)
    }

    /**
     * Handle birth date picker click
     */
    private fun onBirthClick(view: View) {
        // Same handler as the issue date; the view argument selects the field.
        showDatePicker(view)
    }

    /**
     * Handle ID date picker click
     */
    private fun onIdDateClick(view: View) {
        // Same handler as the birth date; the view argument selects the field.
        showDatePicker(view)
    }

    /**
     * Handle next button click
     */
    private fun onNextClick(view: View) {
        // The analytics event is sent only when activityName is "IDVerify".
        if (activityName == "IDVerify") {
            publicActivity.logScreenView(
                "info_ID_verify",
                "SubmitApplication",
                "個人刊登驗證"
            )
        }
        // Validation result arrives in onSubmitResponse through its LiveData.
        viewModel.checkMissionProfileData()
    }

    /**
     * Handle retry button click
     */
    private fun onRetryClick(view: View) {
        // Opens a new capture; once isAudited has been cleared, cancelling it keeps the page open.
        launchCamera()
    }

    /**
     * Handle checkbox click
     */
    private fun onCheckClick(view: View) {
        // Toggles the flag and the checkbox image, then recomputes the button from the flag and
        // the current profile.
        if (isChecked) {
            isChecked = false
            requireView().findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_img_check)
                .setImageResource(R.drawable.icon_checkbox)
        } else {
            isChecked = true
            requireView().findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_img_check)
                .setImageResource(R.drawable.icon_checkbox_circle)
        }
        updateSubmitButton()
    }

    /**
     * Handle ID type radio button change
     */
    private fun onIdTypeChanged(group: RadioGroup, checkedId: Int) {
        // The three buttons map to "1", "2" and "3", matching populateForm's publish_type codes; a
        // cleared group (-1) stores "0".
        when (checkedId) {
            R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first -> viewModel.updateProfileField(
                "idType",
                "1"
            )

            R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue -> viewModel.updateProfileField(
                "idType",
                "2"
            )

            R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_change -> viewModel.updateProfileField(
                "idType",
                "3"
            )

            else -> viewModel.updateProfileField("idType", "0")
        }
    }

    /**
     * Handle date picked from date picker
     */
    private fun onDatePicked(
        view: View, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int
    ) {
        // DatePicker months are 0-based: picking 1996, month index 2, day 7 gives "85", "03", "07"
        // and the stored value "85/03/07", which showDatePicker parses back to the same date.
        val yearStr = formatTwoDigits(year - 1911)
        val monthStr = formatTwoDigits(month + 1)
        val dayStr = formatTwoDigits(dayOfMonth)

        // The tapped label is found by identity, and R.string.format_dateText fills in its text.
        if (view == this.view?.findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text)) {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).text =
                getString(R.string.format_dateText, yearStr, monthStr, dayStr)
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
            // The birth date is stored under the key "birth", using the same slash format that
            // showDatePicker parses.
            viewModel.updateProfileField("birth", "$yearStr/$monthStr/$dayStr")
        } else if (view == this.view?.findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text)) {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text).text =
                getString(R.string.format_dateText, yearStr, monthStr, dayStr)
            // The issue date is stored under the key "idDate".
            viewModel.updateProfileField("idDate", "$yearStr/$monthStr/$dayStr")
        }
    }

    /**
     * Handle validation response from API
     */
    private fun onValidateResponse(response: SuccessResponseModel<*>) {
        // A response with a message counts as an error, but only errorType 3 is shown; other
        // errors leave the screen unchanged.
        if (!response.message.isNullOrEmpty()) {
            if (response.errorType != null && response.errorType == 3) {
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                    response.message
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_blue)
                )
            }
        } else {
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                "資料僅供驗證使用，請放心填寫"
            requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_tip)
            )

            // On success the host is told the verification finished, but only in submit mode.
            if (canSubmit) {
                verifyInterface?.onVerifyFinish()
            }
        }
    }

    /**
     * Handle submit response from API
     */
    private fun onSubmitResponse(response: SuccessResponseModel<*>) {
        // A message means validation failed, and only errorType 3 is displayed in dark blue.
        if (!response.message.isNullOrEmpty()) {
            if (response.errorType != null && response.errorType == 3) {
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_blue)
                )
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                    response.message
            }
        } else if (canSubmit) {
            // In submit mode, status "1" sends a first submission and any other status sends an
            // update.
            if (auditStatus == "1") {
                viewModel.sendMissionProfileIdCard()
            } else {
                viewModel.sendMissionProfileIdCardUpdate()
            }
        } else {
            // Outside submit mode the host moves on to its next step.
            verifyInterface?.onNextClicked()
        }
    }

    /**
     * Ignore response (default handler)
     */
    private fun ignoreResponse(response: SuccessResponseModel<*>) {
    }

    /**
     * Handle OCR verification response from API
     */
    private fun onVerifyResponse(response: SuccessResponseModel<*>) {
        (context as PublicActivity).dismissProgress()
        // A profile that is already complete is redisplayed as long as no crop has happened, for
        // example on first open with saved data; after a crop the OCR response takes over.
        val currentResult =
            viewModel.getMissionProfileResult().value as MissionProfileVerifyResultData?

        if (currentResult?.allFill == true && !isCropped) {
            viewModel.getMissionProfileResult().value?.let {
                populateForm(
                    it
                )
            }
        } else {
            // An empty message means the analysis succeeded: the hint is reset and the parsed
            // fields fill the form.
            if (response.message.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                    "資料僅供驗證使用，請放心填寫"
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_color_tip)
                )
                loadProfileData()
            } else if (response.errorType != null && response.errorType == 3) {
                // Only errorType 3 messages are shown; other failures leave the form as it was.
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).text =
                    response.message
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_blue)
                )
            }
        }
    }

    /**
     * Inner class for EditText watchers
     */
    private inner class InputTextWatcher(
        private val view: View,
        private val fragment: MissionProfileVerifyFragment
    ) : TextWatcher {

        /**
         * Compares the watched field by identity with the four inputs and writes the text under
         * "name", "id", "idArea" or "address"; once the view is gone, no comparison matches and
         * nothing is written.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (view == fragment.view
                    ?.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input)
            ) {
                fragment.viewModel.updateProfileField("name", editable.toString())
            } else if (view == fragment.view
                    ?.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput)
            ) {
                fragment.viewModel.updateProfileField("id", editable.toString())
            } else if (view == fragment.view
                    ?.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input)
            ) {
                fragment.viewModel.updateProfileField("idArea", editable.toString())
            } else if (view == fragment.view
                    ?.findViewById<EditText>(R.id.IDCardProfileVerify_con_addressInput)
            ) {
                fragment.viewModel.updateProfileField("address", editable.toString())
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
