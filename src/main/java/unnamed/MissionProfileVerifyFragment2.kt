/*
 * Drives a face-photo verification step in which the user captures a selfie, ticks agreement to
 * the posting rules and submits through a view model shared with the host activity. newInstance
 * fixes the mode flags and listener, then onViewCreated sets the initial state, builds the
 * agreement link, wires clicks and subscribes to four view-model results. Camera taps pass a
 * permission check before PhotoUploader runs, and its callbacks update the photo, the status text
 * and the view model. Each change to photo or agreement state re-runs enableVerifyButtonIfReady,
 * and submission results go to the IdVerifyViewCallback listener.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.FacePhotoResultData
import tw.com.fenrilor.AdView
import tw.com.fenrilor.ModelItem.PublicItems
import tw.com.fenrilor.PublicActivity

class MissionProfileVerifyFragment2: Fragment(R.layout.fragment_mission_profile_verify_2) {
    private val viewModel: MissionProfileVerifyViewModel by sharedViewModel()

    /**
     * Receives navigation and status events. Only newInstance sets it, and every call on it is
     * null-safe, so with no listener those calls are skipped.
     */
    private var verifyListener: IdVerifyViewCallback? = null
    /**
     * True selects the face-only flow. Submission then patches the face-photo audit, and an audit
     * result ends verification through the listener.
     */
    private var onlyFaceCorrect = false
    /**
     * Starts true only when the audit status is "1". It triggers a camera request during setup, is
     * passed to PhotoUploader, and is cleared by either the report or the notify callback.
     */
    private var needAuth = false
    /**
     * Holds the last non-empty photo path delivered by the view model; the verify button can only
     * be enabled while it is set.
     */
    private var photoUrl: String? = null
    /**
     * Set by onReport and cleared by onNotify; enableVerifyButtonIfReady requires it to be false.
     */
    private var hasSetPhoto = false
    private var checkedAgree = false
    /**
     * Audit status string from newInstance. "1" sets needAuth, while "2" or "3" lock the photo
     * section once a stored photo loads.
     */
    private var onlyFaceCorrectResult = ""

    companion object {
        /**
         * Values are written straight into fields, and the empty arguments bundle holds none of
         * them, so they exist only on this instance.
         */
        fun newInstance(missionProfileVerifyInterface: IdVerifyViewCallback, isOnlyFaceCorrect: Boolean, auditStatus: String): MissionProfileVerifyFragment2 {
            return MissionProfileVerifyFragment2().apply {
                verifyListener = missionProfileVerifyInterface
                onlyFaceCorrect = isOnlyFaceCorrect
                onlyFaceCorrectResult = auditStatus
                needAuth = onlyFaceCorrectResult == "1"
                arguments = Bundle()
            }
        }
    }

    private fun onCaptureClicked(view: View) {
        requestCameraPermission()
    }

    private fun onPhotoClicked(view: View) {
        requestCameraPermission()
    }

    private fun onSubmitClicked(view: View) {
        if (onlyFaceCorrect) {
            viewModel.patchAuditFacePhoto()
        } else {
            viewModel.sendMissionProfileData()
        }
    }

    /**
     * Flips the agreement flag and its check image, then re-evaluates the verify button, so
     * unticking disables it even when a photo is ready.
     */
    private fun onAgreeClicked(view: View) {
        if (checkedAgree) {
            requireView().findViewById<ImageView>(R.id.mission_profile_cerify_img_btn_agree).setImageResource(R.drawable.not_check)
            checkedAgree = false
            enableVerifyButtonIfReady()
        } else if (!checkedAgree) {
            requireView().findViewById<ImageView>(R.id.mission_profile_cerify_img_btn_agree).setImageResource(R.drawable.check)
            checkedAgree = true
            enableVerifyButtonIfReady()
        }
    }

    /**
     * A null or empty message counts as success: the event is tracked, and the returned name
     * (empty when null) goes to the listener before it advances. Failures show text only when
     * errorType is 3, in yellow; other error types leave the screen unchanged.
     */
    private fun onVerifyModelSuccess(body: SuccessResponseModel<*>) {
        if (body.message.isNullOrEmpty()) {
            (context as PublicActivity).trackScreenEvent(
                "IDV_all_verify_success", "步驟式驗證p3", true
            )
            verifyListener?.setNameForFragment(body.name.orEmpty())
            verifyListener?.onNextClicked()
        } else {
            if (body.errorType == 3) {
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = body.message
            }
        }
    }

    private fun onFacePhotoLoaded(body: FacePhotoResultData) {
        // Acts only when the stored photo has a nonzero id and a non-empty link; otherwise the
        // screen stays as setup left it. The id is stored under the same key 3 that onNotify uses.
        if (body.photo_id != 0 && body.photo_link.isNotEmpty()) {
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setBackgroundResource(R.drawable.orange_btn)
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).isEnabled = true
            ImageLoader2.with(requireContext()).load(body.photo_link).into(requireView().findViewById(R.id.mission_profile_cerify_scroll_cons_img_photo))

            viewModel.setPhotoIdValue(3, body.photo_id.toString())
            // Non-empty audit text is shown in yellow; otherwise the default selfie prompt is
            // shown in white.
            if (body.audited_content.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = body.audited_content
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
            } else {
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = "笑一個～請確保五官清晰無遮擋"
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            // Status "2" or "3" hides the camera, agreement and verify controls and disables the
            // photo. A tap on the whole section is then the only action left, and it reports the
            // status back to the listener.
            if (onlyFaceCorrectResult == "2" || onlyFaceCorrectResult == "3") {
                requireView().findViewById<ImageView>(R.id.mission_profile_cerify_scroll_cons_img_photo).isEnabled = false
                requireView().findViewById<ImageView>(R.id.mission_profile_cerify_scroll_cons_img_photo).isClickable = false
                requireView().findViewById<Button>(R.id.mission_profile_cerify_scroll_cons_btn_camera).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_txtv_line).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.mission_profile_cerify_txtv_btn_text).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.mission_profile_cerify_img_btn_agree).visibility = View.GONE
                requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.mission_profile_cerify_scroll_cons).setOnClickListener {
                    onPhotoLinkClicked(it)
                }
            }
            // Re-evaluates the button enabled above. For example, if checkedAgree is still false
            // after setup, the button is greyed and disabled again.
            enableVerifyButtonIfReady()
        }
    }

    /**
     * Passes the audit status string from newInstance to the listener.
     */
    private fun onPhotoLinkClicked(view: View) {
        verifyListener?.setAuditStatusForActivity(onlyFaceCorrectResult)
    }

    private fun onPhotoChanged(data: String) {
        // Empty paths are ignored, so photoUrl and the shown image keep their previous values.
        if (data.isNotEmpty()) {
            photoUrl = data
            ImageLoader2.with(requireContext()).load(data).into(requireView().findViewById(R.id.mission_profile_cerify_scroll_cons_img_photo))
        }
    }

    /**
     * The response body is not read; only face-only mode ends verification here.
     */
    private fun onAuditFinished(body: SuccessResponseModel<*>) {
        if (onlyFaceCorrect) {
            verifyListener?.onVerifyFinish()
        }
    }

    /**
     * Without an attached activity, the step finishes through the listener. Capture starts only
     * when the camera permission is already granted; otherwise this only sends the request with
     * code 1000, and nothing in this class starts capture after a grant.
     */
    private fun requestCameraPermission() {
        val activity = activity
        if (activity == null) {
            verifyListener?.onVerifyFinish()
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1000)
            } else {
                startFaceCapture()
            }
        }
    }

    /**
     * Resets agreement, may request the camera before the button is first disabled, and in
     * face-only mode relabels the button and asks the view model for the stored face photo with
     * the argument "8".
     */
    private fun setupInitialState() {
        checkedAgree = false
        if (needAuth) requestCameraPermission()
        requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).isEnabled = false
        if (onlyFaceCorrect) {
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).text = "立即送審"
            viewModel.fetchFacePhotoData("8")
        }
    }

    /**
     * Opens AdView with the case-rule URL and title, then applies transition 2 on the host. The
     * host must be a PublicActivity, or the cast throws ClassCastException.
     */
    private fun createAgreementSpan(): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                Intent().apply {
                    setClass(requireContext(), AdView::class.java)
                    val b = Bundle().apply {
                        putString("Url", ApiUrls.caseRuleUrl)
                        putString("title", "刊登規範")
                    }
                    putExtras(b)
                }.also { startActivity(it) }.also { (context as PublicActivity).applyTransition(2) }
            }
        }

    /**
     * PhotoUploader receives a fresh PublicItems, the value 11, this callback and the current
     * needAuth. Each callback calls requireView, which throws IllegalStateException if the view
     * has been destroyed by then.
     */
    private fun startFaceCapture() {
        PhotoUploader(
            requireContext(),
            PublicItems(),
            11,
            object : ReportCallback {

                // Marks the photo as set, which makes enableVerifyButtonIfReady disable the
                // button, then shows photoLink. Only photoId 3 updates the status text: a
                // non-empty message appears in yellow, otherwise the default prompt in white.
                override fun onReport(
                    message: String, photoId: Int, photoLink: String,
                    isUploaded: Boolean, time: Int
                ) {
                    // Unlike onNotify, this casts the context without first checking that it is a
                    // PublicActivity.
                    if (onlyFaceCorrect) {
                        (context as PublicActivity).trackScreenEvent(
                            "IDV_selfpic_success",
                            "步驟式驗證p3", true
                        )
                    }
                    needAuth = false
                    hasSetPhoto = true
                    enableVerifyButtonIfReady()

                    ImageLoader2.with(requireContext()).load(photoLink).into(
                        requireView().findViewById(R.id.mission_profile_cerify_scroll_cons_img_photo)
                    )

                    if (photoId == 3) {
                        if (message.isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = message
                            requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
                        } else {
                            requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = "笑一個～請確保五官清晰無遮擋"
                            requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                    }
                }

                // Clears hasSetPhoto, restores the default prompt, and stores the id under key 3
                // and the url as the photo path in the view model. The button can be enabled here
                // only if photoUrl was already set, since photoUrl changes only in onPhotoChanged.
                override fun onNotify(id: String, url: String) {
                    if (onlyFaceCorrect) {
                        if (context is PublicActivity) {
                            (context as PublicActivity).trackScreenEvent(
                                "IDV_selfpic_success",
                                "步驟式驗證p3", true
                            )
                        }
                    }
                    needAuth = false
                    hasSetPhoto = false

                    requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).text = "笑一個～請確保五官清晰無遮擋"
                    requireView().findViewById<TextView>(R.id.mission_profile_cerify_scroll_cons_txtv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                    viewModel.setPhotoIdValue(3, id)
                    viewModel.setPhotoPath(url)
                    enableVerifyButtonIfReady()
                }

                // Dismissing the uploader asks the listener to close the page.
                override fun onDismiss() {
                    verifyListener?.closePage()
                }
            }, needAuth
        )
    }

    /**
     * The camera button and the photo both lead to the same permission check and capture.
     */
    private fun bindClickListeners() {
        requireView().findViewById<Button>(R.id.mission_profile_cerify_scroll_cons_btn_camera).setOnClickListener {
            onCaptureClicked(it)
        }
        requireView().findViewById<ImageView>(R.id.mission_profile_cerify_scroll_cons_img_photo).setOnClickListener {
            onPhotoClicked(it)
        }
        requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setOnClickListener {
            onSubmitClicked(it)
        }
        requireView().findViewById<ImageView>(R.id.mission_profile_cerify_img_btn_agree).setOnClickListener {
            onAgreeClicked(it)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and a
     * recreated view receives the latest values again. They are registered after setupInitialState
     * has already requested the face photo.
     */
    private fun observeViewModel() {
        viewModel.getSendMissionProfileVerifyResult().observe(viewLifecycleOwner, {
            onVerifyModelSuccess(it)
        })
        viewModel.getFacePhotoResult().observe(viewLifecycleOwner, {
            onFacePhotoLoaded(it)
        })
        viewModel.getPhotoPath().observe(viewLifecycleOwner, {
            onPhotoChanged(it)
        })
        viewModel.getSendFacePhotoResult().observe(viewLifecycleOwner, {
            onAuditFinished(it)
        })
    }

    /**
     * Indices 3 to 9 cover the six characters from index 3 through 8 of the string resource, and
     * flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. LinkMovementMethod routes taps on that range to
     * the clickable span.
     */
    private fun setupAgreementLink() {
        val spanCaseRule = SpannableString(getString(R.string.同意我已閱讀並同意遵守刊登規範))
        spanCaseRule.setSpan(UnderlineSpan(), 3, 9, 33)
        spanCaseRule.setSpan(createAgreementSpan(), 3, 9, 33)
        requireView().findViewById<TextView>(R.id.mission_profile_cerify_txtv_btn_text).text = spanCaseRule
        requireView().findViewById<TextView>(R.id.mission_profile_cerify_txtv_btn_text).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * setupInitialState may request the camera before click listeners exist, and observers are
     * attached last, after the initial fetch is issued.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInitialState()
        setupAgreementLink()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * All three conditions must hold: photoUrl set, hasSetPhoto false and checkedAgree true give
     * an orange enabled button. Any other combination falls through to the grey disabled state.
     */
    private fun enableVerifyButtonIfReady() {
        if (!photoUrl.isNullOrEmpty() && !hasSetPhoto && checkedAgree) {
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setBackgroundResource(R.drawable.orange_btn)
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).isEnabled = true
        } else {
            disableVerifyButton()
        }
    }

    private fun disableVerifyButton() {
        requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setBackgroundResource(R.drawable.dark_grey_btn)
        requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).setTextColor(ContextCompat.getColor(requireContext(),R.color.grey))
        requireView().findViewById<Button>(R.id.mission_profile_cerify_txtv_btn_verify).isEnabled = false
    }
}
