/*
 * Collects an ID photo and a date, then submits both as an audit through NonageViewModel. The
 * photo arrives as JSON from the calling screen or comes from a new upload via photoHelper; the
 * date comes from a picker dialog. The send button is enabled only once both are present. Pressing
 * it calls postNonageAudit(photoId, date) and shows the loading view. The two observed LiveData
 * streams then either return the server's AnnoInfoModel as JSON with RESULT_OK and finish, or show
 * a toast; every outcome hides the loading view.
 */
package tw.com.fenrilor.overSixteenActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.nonageModel.NonageResultModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.DialogUtils
import unnamed.ErrorModel
import unnamed.ImageLoader
import unnamed.NonageViewModel
import unnamed.PhotoUploadHelper
import unnamed.StatusCode
import unnamed.UploadCallback
import unnamed.UploadIdPhotoBinding
import unnamed.formatTwoDigits
import unnamed.setTextColorRes
import unnamed.setThrottledClickListener
import unnamed.showToast

class UploadIdPhotoActivity : BaseActivity<UploadIdPhotoBinding>(), UploadCallback {

    /**
     * Provided by Koin; observeViewModel subscribes to its result and error LiveData.
     */
    private val nonageViewModel: NonageViewModel by viewModel()

    private val photoHelper by lazy {
        PhotoUploadHelper(
            activity = this,
            uploadCallback = this,
            photoUploadApiChoose = PhotoUploadHelper.PhotoUploadApiChoose.Alternate
        )
    }

    /**
     * Supplies photoId for submission and photoLink for the preview; each new upload replaces it.
     */
    private var uploadModel: UploadResponseModel? = null

    // 日期暫存
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null
    /**
     * The formatted date that is sent to the server; null until a date is picked.
     */
    private var dateText: String? = null

    private class UploadResponseTypeToken : TypeToken<UploadResponseModel>()

    override fun initListeners() {
        setupClicks()
    }

    override fun initViews() {
        loadPhotoPreview() // 顯示上傳圖片
        observeViewModel()
    }

    fun collectIds(id: Int?) {
    }

    override fun initExtras(extras: Bundle?) {
    }

    override fun initState() {
    }

    override fun initIntentData() {
        // A missing or blank extra leaves uploadModel null, so no preview loads and the send
        // button stays disabled.
        intent.getStringExtra("intentEventPhotoUrl")
            ?.takeIf { it.isNotBlank() }
            ?.let { uploadModel = Gson().fromJson(it, UploadResponseTypeToken().type) }
    }

    override fun onUploadSuccess(
        result: SuccessResponseModel<List<UploadResponseModel>>,
        type: PhotoUploadHelper.UploadType?,
        extras: Int?
    ) {
        // A null or empty result sets uploadModel to null, which disables the button, while
        // loadPhotoPreview then skips loading and the old image stays.
        uploadModel = result.data?.firstOrNull()
        loadPhotoPreview() // 顯示上傳圖片
        updateUploadButton()
    }

    /**
     * 訂閱 NonageViewModel 回應
     */
    private fun observeViewModel() {

        // Using this activity as the lifecycle owner means callbacks arrive only while it is
        // active and stop after it is destroyed.
        nonageViewModel.nonageAuditDataLiveData.observe(this) { res ->
            onNonageAuditResult(res)
        }

        nonageViewModel.state.observe(this) { error ->
            onNonageAuditError(error)
        }
    }

    // ============== UI 事件綁定 ==============
    private fun setupClicks() {
        binding.btnClose.setOnClickListener { v -> onCloseClicked(v) }
        binding.btnSelectPhoto.setOnClickListener { v -> onSelectPhotoClicked(v) }
        binding.tvDate.setOnClickListener { v -> onDateClicked(v) }
        binding.btnUploadIdPhotoSend.setThrottledClickListener {

                val photoId = uploadModel?.photoId
                val date = dateText

                // Both values must be non-null, and the forEach then returns early if either is an
                // empty string, before loading is shown.
                if(date != null && photoId != null ){
                    //紀錄上傳資料
                    val values = listOf(date, photoId)
                    values.forEach { if (it.isEmpty()) return@setThrottledClickListener }
                    setLoadingVisible(true)
                    // values holds date at index 0 and photoId at index 1, so the view model
                    // receives (photoId, date).
                    nonageViewModel.postNonageAudit(values[1], values[0])
                }
        }
    }

    // ============== 事件處理 ==============
    private fun onNonageAuditResult(nonageResModel: NonageResultModel) {
        if (nonageResModel.statusCode == StatusCode.Success.statusCode) {
            val intent = Intent().apply {
                // If the response has no annoInfoModel, RESULT_OK is still sent without the extra.
                // The caller then decodes a null string, keeps its old model and only recolors the
                // message red.
                nonageResModel.annoInfoModel?.let {
                    putExtra("intentAnnoInfo", Gson().toJson(it))
                }
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showToast(nonageResModel.message)
        }
        setLoadingVisible(false)
    }

    private fun onNonageAuditError(state: ErrorModel) {
        showToast(state.message)
        setLoadingVisible(false)
    }

    private fun onCloseClicked(v: View?) {
        // Finishing without setResult gives the caller the default RESULT_CANCELED, so
        // PleaseOverSixteen does not refresh.
        finish()
        showMessageResource(20)
    }

    private fun onSelectPhotoClicked(v: View?) {
        photoHelper.showPhotoOptions(
            title = getString(R.string.imageUploadSourceChooserTitle2)
        )
    }

    private fun onDateClicked(v: View?) {
        DialogUtils.showDatePicker(
            context = this
        ) { datePicker, year, month, day ->
            onDateSet(datePicker, year, month, day)
        }
    }

    private fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        selectedYear = year
        // DatePicker months are zero-based, so picking March gives month 2, which is stored as 3
        // and formatted as "03".
        selectedMonth = month + 1
        selectedDay = day
        dateText = getString(
            R.string.formatDateHolder,
            selectedYear?.toString(),
            selectedMonth?.formatTwoDigits(),
            selectedDay?.formatTwoDigits()
        )
        binding.tvDate.text = dateText
        updateUploadButton()
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun updateUploadButton() {
        // Reads the displayed date text rather than dateText; the button is enabled only when that
        // text and the photo id are both non-empty.
        val enabled = !binding.tvDate.text.isNullOrEmpty() && !uploadModel?.photoId.isNullOrEmpty()
        binding.btnUploadIdPhotoSend.isEnabled = enabled
        binding.btnUploadIdPhotoSend.setTextColorRes(if (enabled) R.color.color7 else R.color.color_disable_textBtn)
    }

    private fun loadPhotoPreview() {
        // A missing or blank link skips loading and leaves whatever image is already shown.
        uploadModel?.photoLink?.takeIf { it.isNotBlank() }?.let {
            ImageLoader.loadWithPlaceholderIfValid(
                context = this,
                url = it,
                into = binding.ivPhoto
            )
        }
    }

}
