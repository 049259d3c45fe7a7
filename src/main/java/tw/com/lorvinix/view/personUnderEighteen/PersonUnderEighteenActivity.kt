/*
 * Runs the screen where an under-eighteen user uploads a consent photo and an identity-card photo
 * and then sends both photo IDs for audit. On start it asks NonageViewModel for saved agreement
 * data. The LiveData replies fill in the download link, any saved photos, the error text for each
 * photo and the locked state. Photo IDs and links are kept in four fields, which are set from that
 * reply or from PhotoUploadHelper's upload callback. Back handling, photo taps and submit all read
 * those fields. isButtonClicked decides whether a photo tap opens the viewer or reopens the upload
 * options, and whether send is enabled.
 */
package tw.com.lorvinix.view.personUnderEighteen

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.nonageModel.NonageResultModel
import tw.com.lorvinix.model.data.callApiResult.underEighteen.NonageAgreementModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.ErrorModel
import unnamed.ImageLoader
import unnamed.NonageViewModel
import unnamed.PersonUnderEighteenBinding
import unnamed.PhotoUploadHelper
import unnamed.ShowDialogModel
import unnamed.StatusCode
import unnamed.UploadCallback
import unnamed.getColorCompat
import unnamed.highlightText
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setClickableLinks
import unnamed.setTextColorRes
import unnamed.setThrottledClickListener
import unnamed.showToast

class PersonUnderEighteenActivity : BaseActivity<PersonUnderEighteenBinding>(), UploadCallback {

    /**
     * Koin resolves the view model on first access, and the synchronized lazy ensures it is
     * resolved only once.
     */
    private val viewModel: NonageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NonageViewModel>()
    }

    /** 鎖定狀態：為 true 時停用送出按鈕，點擊圖片僅供檢視 */
    private var isButtonClicked = false

    /** 圖片 ID 與連結 */
    private var firstPhotoId: String? = null
    /**
     * The first ID/link pair belongs to the consent photo and the second to the identity-card
     * photo. They are written only by showConsentPhoto and showIdentityCardPhoto. The IDs are what
     * submit sends, while the links only feed the photo viewer.
     */
    private var firstPhotoLink: String? = null
    private var secondPhotoId: String? = null
    private var secondPhotoLink: String? = null

    /**
     * This activity is passed as the upload callback, so a finished upload comes back through
     * onUploadSuccess with the UploadType that showPhotoOptions was given.
     */
    private val dialogHelper by lazy {
        PhotoUploadHelper(
            activity = this,
            uploadCallback = this,
            photoUploadApiChoose = PhotoUploadHelper.PhotoUploadApiChoose.Typed
        )
    }

    /**
     * The ShowDialogModel passed back by the dialog is ignored, and every invocation leaves the
     * screen through finishWithResult.
     */
    private val dialogCallback: (ShowDialogModel) -> Unit = {
        finishWithResult()
    }

    fun onErrorCode(code: Int?) {}

    override fun initIntentData() {}

    override fun initExtras(bundle: Bundle?) {}

    override fun initState() {
        clearPermissions()
    }

    /**
     * The back key is routed through the back button's click, so it gets the same check for
     * uploaded photos and the same confirm dialog. Returning true consumes the key; any other key
     * goes to super.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.btnUnderEighteenBack.performClick()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Observers are attached before the fetch starts, so the agreement reply has a handler when it
     * arrives.
     */
    override fun initViews() {
        setupStepTexts()
        observeViewModel()
        viewModel.fetchNonageAgreementEdit()
    }

    /**
     * Each call colours only the keyword inside the step text. The two step titles use bold blue,
     * and the file tip uses plain dark orange.
     */
    private fun setupStepTexts() = with(binding) {
        tvUnderEighteenSecondTitle.highlightText(
            fullText = getString(R.string.personUnderEighteenSecondStep),
            highLightText = listOf(getString(R.string.personUnderEighteenSecondStepKeyword)),
            color = this@PersonUnderEighteenActivity.getColorCompat(R.color.blue_3673F6),
            isBold = true
        )

        tvUnderEighteenThirdTitle.highlightText(
            fullText = getString(R.string.personUnderEighteenThirdStep),
            highLightText = listOf(getString(R.string.personUnderEighteenThirdStepKeyword)),
            color = this@PersonUnderEighteenActivity.getColorCompat(R.color.blue_3673F6),
            isBold = true
        )

        tvUnderEighteenThirdStepText.highlightText(
            fullText = getString(R.string.personUnderEighteenThirdFileTips),
            highLightText = listOf(getString(R.string.personUnderEighteenThirdFileTipsKeyword)),
            color = this@PersonUnderEighteenActivity.getColorCompat(R.color.dark_orange),
            isBold = false
        )
    }

    override fun initListeners() = with(binding) {

        btnUnderEighteenBack.setOnClickListener { onBackButtonClicked(it) }

        btnUnderEighteenConsentUpload.setOnClickListener { onConsentInfoClicked(it) }

        btnUnderEighteenIdentityCardUpload.setOnClickListener { onIdentityCardInfoClicked(it) }

        ivUnderEighteenConsentPhoto.setOnClickListener { onFirstPhotoClicked(it) }

        ivUnderEighteenIdentityCardPhoto.setOnClickListener { onSecondPhotoClicked(it) }

        // Only the send button uses the throttled click listener; the other views use plain
        // listeners.
        tvUnderEighteenSend.setThrottledClickListener { onSendClicked() }
    }

    /**
     * The confirm dialog appears if at least one photo ID is non-blank. For example, firstPhotoId
     * "a1" with secondPhotoId null shows the dialog, while both null or blank finishes at once.
     */
    private fun onBackButtonClicked(view: View) {
        val hasFirst = !firstPhotoId.isNullOrBlank()
        val hasSecond = !secondPhotoId.isNullOrBlank()

        if (hasFirst || hasSecond) showExitDialog()
        else finishWithResult()
    }

    private fun onConsentInfoClicked(view: View) {
        dialogHelper.showPhotoOptions(
            title = getString(
                R.string.title_upload_consent
            ),
            type = PhotoUploadHelper.UploadType.Consent
        )
    }

    private fun onIdentityCardInfoClicked(view: View) {
        dialogHelper.showPhotoOptions(
            title = getString(R.string.title_upload_identity),
            type = PhotoUploadHelper.UploadType.IdentityCard
        )
    }

    /**
     * While locked, a tap opens the viewer on the stored link, and does nothing if there is no
     * link. While unlocked, a tap acts like the consent upload button, so the user can pick a
     * replacement.
     */
    private fun onFirstPhotoClicked(view: View) {
        if (isButtonClicked) {
            firstPhotoLink?.takeIf { it.isNotEmpty() }
                ?.let {
                    AppUtils.openPhotoViewer(
                        this,
                        listOf(it)
                    )
                }
        } else binding.btnUnderEighteenConsentUpload.performClick()
    }

    private fun onSecondPhotoClicked(view: View) {
        if (isButtonClicked) {
            secondPhotoLink?.takeIf { it.isNotEmpty() }
                ?.let {
                    AppUtils.openPhotoViewer(
                        this,
                        listOf(it)
                    )
                }
        } else binding.btnUnderEighteenIdentityCardUpload.performClick()
    }

    private fun onSendClicked() {
        submitPhotoIds()
    }

    /**
     * The view model is observed on three streams: the saved agreement data, the result of the
     * audit submission, and errors.
     */
    private fun observeViewModel() {
        viewModel.nonageAgreementDataLiveData.observe(this) {
            handleAgreementResponse(it)
        }

        viewModel.nonageAgreementAuditDataLiveData.observe(this) {
            handleSubmitResult(it)
        }

        viewModel.state.observe(this) {
            handleError(it)
        }
    }

    /**
     * Nothing changes unless status_code equals the success code and data is non-null.
     */
    private fun handleAgreementResponse(model: SuccessResponseModel<NonageAgreementModel>) =
        with(binding) {

            if (model.status_code == StatusCode.Success.statusCode)
                model.data?.let { data ->

                    data.agreementDownloadLink?.takeIf(String::isNotEmpty)
                        ?.let { setAgreementLink(it) }

                    // agreementPhoto fills the consent slot, and its error text goes to the
                    // consent error view through showBirthProofError.
                    val idAndLink1 = data.agreementPhoto
                    val id1 = idAndLink1?.photoId
                    val photoLink1 = idAndLink1?.photoLink
                    val error1 = idAndLink1?.error

                    // Both the ID and the link must be non-empty. Otherwise the stored fields and
                    // the image view are left as they were.
                    if (
                        id1.isNullOrEmpty().not() && photoLink1.isNullOrEmpty().not()
                    ) showConsentPhoto(id1!!, photoLink1!!)

                    // A blank or null error hides the view, and a non-blank error shows it with
                    // that text.
                    showBirthProofError(
                        show = !error1.isNullOrBlank(),
                        errorMessage = error1
                    )

                    // birthProofPhoto fills the identity-card slot, and its error goes to the
                    // identity-card error view through showAgreementError.
                    val idAndLink2 = data.birthProofPhoto
                    val id2 = idAndLink2?.photoId
                    val photoLink2 = idAndLink2?.photoLink
                    val error2 = idAndLink2?.error

                    if (
                        id2.isNullOrEmpty().not() && photoLink2.isNullOrEmpty().not()
                    ) showIdentityCardPhoto(id2!!, photoLink2!!)

                    showAgreementError(
                        show = !error2.isNullOrBlank(),
                        errorMessage = error2
                    )

                    // A null isButtonClick counts as true, which leaves the screen unlocked. For
                    // example, isButtonClick = false gives errorFlag = true, so send is disabled
                    // and photo taps only view.
                    val errorFlag = !(data.isButtonClick ?: true)

                    isButtonClicked = errorFlag
                    updateSendButton(errorFlag)

                }
        }

    /**
     * Loading is hidden in either case. On success the screen finishes with a plain finish() and
     * no message. On failure it unlocks again and shows a toast with the server message.
     */
    private fun handleSubmitResult(result: NonageResultModel) {

        binding.loadingView.visibility = View.GONE

        if (result.statusCode == StatusCode.Success.statusCode) finish()
        else {
            isButtonClicked = false
            updateSendButton(isButtonClicked)
            showToast(message = result.message)
        }
    }

    /**
     * Any failure the view model reports hides the loading view and shows its message as a toast.
     */
    private fun handleError(error: ErrorModel) {
        binding.loadingView.visibility = View.GONE
        showToast(message = error.message)
    }

    /**
     * Each blank ID shows its error view, and each present ID hides it. Because no message is
     * passed, any earlier text stays. The request goes out only when both IDs are non-empty, and
     * loading stays visible until handleSubmitResult or handleError hides it.
     */
    private fun submitPhotoIds() {
        val idOne = firstPhotoId
        val idTwo = secondPhotoId
        showBirthProofError(show = idOne.isNullOrBlank())
        showAgreementError(show = idTwo.isNullOrBlank())

        if (idOne?.isNotEmpty() == true && idTwo?.isNotEmpty() == true) {
            binding.loadingView.visibility = View.VISIBLE
            viewModel.postNonageAgreementAudit(idOne, idTwo)
        }
    }

    /**
     * true gives a disabled button with white text and the send_arrow label, shows the submitted
     * notice and mark, and hides the upload notice. false reverses every one of these.
     */
    private fun updateSendButton(isButtonClicked: Boolean) = with(binding) {
        tvUnderEighteenSend.isEnabled = !isButtonClicked
        tvUnderEighteenSend.setTextColorRes(
            colorRes = if (isButtonClicked) R.color.white_FFFFFFFF else R.color.blue_3673F6
        )
        tvUnderEighteenSend.text = getString(
            if (isButtonClicked) R.string.send_arrow else R.string.press_button_send
        )
        submittedNoticeView.visibility = if (isButtonClicked) View.VISIBLE else View.GONE
        submittedMarkView.visibility = if (isButtonClicked) View.VISIBLE else View.GONE
        uploadNoticeView.visibility = if (isButtonClicked) View.GONE else View.VISIBLE
    }

    private fun showAgreementError(show: Boolean, errorMessage: String? = null) {
        binding.tvUnderEighteenIdentityCardError.visibility = if (show) View.VISIBLE else View.GONE
        // The text is replaced only by a non-blank message, so calls that pass only show keep the
        // previous message.
        if (!errorMessage.isNullOrBlank()) binding.tvUnderEighteenIdentityCardError.text = errorMessage
    }

    private fun showBirthProofError(show: Boolean, errorMessage: String? = null) {
        binding.tvUnderEighteenConsentError.visibility = if (show) View.VISIBLE else View.GONE
        if (!errorMessage.isNullOrBlank()) binding.tvUnderEighteenConsentError.text = errorMessage
    }

    /**
     * Every button result goes to dialogCallback, which finishes the screen.
     */
    private fun showExitDialog() = DialogUtils.showAskConfirmationDialog(
        activity = this,
        showDialogModel = ShowDialogModel(
            title = getString(R.string.stop_picture_confirm),
            content = getString(R.string.can_select_send_method_for_pic),
            leftButtonText = getString(R.string.ok_),
            rightButtonText = getString(R.string.cancel_)
        ),
        clickFunction = dialogCallback
    )

    /**
     * The ID and link are stored first, so back handling, viewing and submit see the new photo.
     * Then the image view is made visible and loaded.
     */
    private fun showConsentPhoto(photoId: String, photoLink: String) = with(binding) {
        firstPhotoId = photoId
        firstPhotoLink = photoLink
        ivUnderEighteenConsentPhoto.visibility = View.VISIBLE
        ImageLoader.loadWithPlaceholder(
            this@PersonUnderEighteenActivity,
            photoLink,
            4,
            ivUnderEighteenConsentPhoto
        )
    }

    private fun showIdentityCardPhoto(photoId: String, photoLink: String) = with(binding) {
        secondPhotoId = photoId
        secondPhotoLink = photoLink
        ivUnderEighteenIdentityCardPhoto.visibility = View.VISIBLE
        ImageLoader.loadWithPlaceholder(
            this@PersonUnderEighteenActivity,
            photoLink,
            4,
            ivUnderEighteenIdentityCardPhoto
        )
    }

    /**
     * Only the pic_download_url substring of the first step title becomes clickable, and it opens
     * the given link.
     */
    private fun setAgreementLink(link: String) = with(binding.tvUnderEighteenFirstStepTitle) {
        setClickableLinks(
            color = this@PersonUnderEighteenActivity.getColorCompat(R.color.available_purple),
            isUnderline = false,
            isBold = false,
            Pair(
                first = getString(R.string.pic_download_url),
                second = View.OnClickListener { onAgreementLinkClicked(link, it) }
            )
        )
    }

    private fun onAgreementLinkClicked(pathUrl: String, view: View) {
        AppUtils.openUrl(this@PersonUnderEighteenActivity, pathUrl)
    }

    /**
     * This exit is used by the back button when no photo exists and by the exit dialog. It
     * finishes and then calls showMessageResource with 20.
     */
    @Suppress("DEPRECATION")
    private fun finishWithResult() {
        finish()
        showMessageResource(20)
    }

    /** 上傳成功區域 */
    override fun onUploadSuccess(
        result: SuccessResponseModel<List<UploadResponseModel>>,
        photoType: PhotoUploadHelper.UploadType?,
        validPattern: Int?
    ) {
        // Only the first uploaded item is used. A null or empty list does nothing.
        val dataList = result.data
        (dataList?.firstOrNull())?.let { item ->
            val uploadId = item.photoId
            val uploadLink = item.photoLink

            // The return leaves onUploadSuccess entirely, so a blank link changes neither slot.
            if (uploadLink.isNullOrBlank()) return

            // photoType chooses the slot to fill. A null or any other type is ignored, and the
            // stored ID is updated only when it is non-empty.
            when (photoType) {
                PhotoUploadHelper.UploadType.Consent -> {
                    if (uploadId?.isNotEmpty() == true && uploadLink.isNotEmpty())
                        showConsentPhoto(uploadId, uploadLink)
                }

                PhotoUploadHelper.UploadType.IdentityCard -> {
                    if (uploadId?.isNotEmpty() == true && uploadLink.isNotEmpty())
                        showIdentityCardPhoto(uploadId, uploadLink)
                }

                else -> Unit
            }
        }
    }
}
