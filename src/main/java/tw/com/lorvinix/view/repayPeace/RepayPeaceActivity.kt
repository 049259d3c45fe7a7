/*
 * Loads prefilled notice data for the job, worker and hirer keys from the intent, lets the user
 * edit the estimated arrival time and address, and posts both back through NoticeFriendViewModel.
 * Submitting shows a loading overlay, checks for blank fields locally, then calls
 * postNoticeFriend. The post result, field validation errors and general errors each arrive
 * through their own LiveData, and every one of those observers hides the overlay again. The hour
 * and minute fields are shared by the loaded data, the time picker's starting value and the picker
 * callback. A successful post with a non-blank id and content opens RepayPeaceSuccessActivity.
 */
package tw.com.lorvinix.view.repayPeace

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeSuccessModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.DialogUtils
import unnamed.NoticeFriendViewModel
import unnamed.RepayPeaceBinding
import unnamed.StatusCode
import unnamed.dpToPx
import unnamed.formatTwoDigits
import unnamed.highlightKeywords
import unnamed.parseIntOrDefault
import unnamed.setThrottledClickListener
import unnamed.showToast
import unnamed.setTextColorRes

class RepayPeaceActivity : BaseActivity<RepayPeaceBinding>(), TimePickerDialog.OnTimeSetListener {

    private val viewModel: NoticeFriendViewModel by inject()

    /**
     * A missing extra leaves a key as an empty string, and that empty value is still sent to the
     * view model.
     */
    private var jobKey = ""
    private var workerKey = ""
    private var hirerKey = ""

    /**
     * Starting time for the picker: the loaded estimate once it parses, then the user's last pick;
     * 00:00 before either.
     */
    private var hour = 0
    private var minute = 0

    override fun initIntentData() {
        jobKey = intent.extras?.getString("jobKey") ?: ""
        workerKey = intent.extras?.getString("workerKey") ?: ""
        hirerKey = intent.extras?.getString("hirerKey") ?: ""
    }

    override fun initState() {
        clearPermissions()
    }

    override fun initListeners() {
        binding.header.backButton.setOnClickListener { exitPage() }

        binding.arrivedTime.setOnClickListener {
            DialogUtils.showTimePicker(this, this, hour, minute)
        }

        binding.bottomBar.submitButton.setThrottledClickListener {
            // The overlay goes up before validation; submitForm or one of the observers takes it
            // down again.
            setLoading(true)
            submitForm()
        }

        // 這個給他空的，就不會讓他點到其他頁面
        binding.bottomBar.loadingView.setOnClickListener { }
    }

    override fun initViews() {
        initLabels()
        setupTopTips()
        // The observers are registered before the request that feeds noticeFriendLiveData is made.
        observeViewModel()
        loadNoticeInfo()
    }

    override fun initExtras(extras: Bundle?) {}

    fun loadNoticeInfo() {
        viewModel.getNoticeFriendEdit(jobKey, workerKey, hirerKey)
    }

    fun exitPage() {
        finish()
        showMessageResource(20)
    }

    fun initLabels() {
        binding.header.titleView.text = getString(R.string.repay_peace_title)
        binding.bottomBar.submitButton.text = getString(R.string.repay_peace_request_button)
    }

    fun observeViewModel() {
        viewModel.noticeFriendLiveData.observe(this) { noticeFriendApi ->
            binding.apply {
                // 公司
                val companyName = noticeFriendApi.data?.companyName ?: ""
                // A null or blank company name hides the whole company row rather than showing an
                // empty label.
                companyContainer.visibility = if (companyName.isBlank()) View.GONE else View.VISIBLE
                this.companyName.text = companyName

                // 時間
                val estimatedArrivedTime = noticeFriendApi.data?.estimatedArrivalAt

                // Parsing sets hour and minute so the picker opens at the loaded time, while the
                // label shows the raw string unchanged.
                parseEstimatedTime(estimatedArrivedTime)

                arrivedTime.text = estimatedArrivedTime

                // 地址
                addressInput.setText(noticeFriendApi.data?.targetAddress)
            }
        }

        viewModel.postNoticeFriendLiveData.observe(this) { noticeSuccessApi ->

            val statusCode = noticeSuccessApi.status_code
            // Only a Success status with non-null data moves on; any other response just clears
            // the overlay and leaves the form open.
            if (statusCode == StatusCode.Success.statusCode) {
                noticeSuccessApi.data?.let { openSuccessPage(it) }
            }

            setLoading(false)
        }

        viewModel.errorNoticeFriendLiveData.observe(this) { errorResponseModel ->
            val statusCode: Int? = errorResponseModel.statusCode

            if (statusCode == StatusCode.ValidationError.statusCode) {
                // Field errors are read from the first map in the data list only; a blank or
                // absent message leaves that field's title as it was.
                val address = errorResponseModel.data?.getOrNull(0)?.get("target_address") ?: ""
                val arrivedTime = errorResponseModel.data?.getOrNull(0)?.get("estimated_arrival_at") ?: ""

                if (!address.isBlank()) setAddressTitleText(isError = true, errorText = address)
                if (!arrivedTime.isBlank()) setArrivedTitleText(isError = true, errorText = arrivedTime)
            } else {
                // Any status other than a validation error is shown as a toast with the server
                // message.
                showToast(errorResponseModel.message)
            }

            setLoading(false)
        }

        viewModel.errorLiveData.observe(this) {
            setLoading(false)
            showToast(it.message)
        }
    }

    fun setupTopTips() {
        val baseTextColor = ContextCompat.getColor(this, R.color.colorDark)
        val dueDateColor = ContextCompat.getColor(this, R.color.black)

        binding.tvRepayPeaceTips.highlightKeywords(
            fullText = getString(R.string.repayWithPeaceTopTips),
            mutableListOf(getString(R.string.repayWithPeaceTopTipsKeyword)),
            baseTextColor,
            dueDateColor,
            false,
            4.dpToPx(this),
        )
    }

    /**
     * In error mode, errorText is appended after the title in red; otherwise the plain title is
     * shown in black. submitForm relies on the default text for blank fields.
     */
    fun setAddressTitleText(isError: Boolean, errorText: String = getString(R.string.repayWithPeaceAddressTitleError)) {
        binding.tvRepayPeaceAddressTitle.apply {

            text = if (isError) "${getString(R.string.repayWithPeaceAddressTitle)} $errorText" else getString(R.string.repayWithPeaceAddressTitle)
            setTextColorRes(if (isError) R.color.error_red else R.color.black)
        }

    }

    fun setArrivedTitleText(isError: Boolean, errorText: String = getString(R.string.repayWithPeaceArrivedTitleError)) {
        binding.tvRepayPeaceArrivedTitle.apply {
            text = if (isError) "${getString(R.string.repayWithPeaceArrivedTitle)} $errorText" else getString(R.string.repayWithPeaceArrivedTitle)
            setTextColorRes(if (isError) R.color.error_red else R.color.black)
        }

    }

    fun parseEstimatedTime(estimatedArrivedStr: String?) {
        // 解析時間 "08:30"
        if (!estimatedArrivedStr.isNullOrBlank()) {
            // For example, "08:30" splits into "08" and "30", giving hour 8 and minute 30; "9" has
            // no second part, so minute becomes 0.
            val timeList = estimatedArrivedStr.split(":")
            hour = timeList.getOrNull(0)?.parseIntOrDefault() ?: 0
            minute = timeList.getOrNull(1)?.parseIntOrDefault() ?: 0
        }
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        this.hour = hourOfDay
        this.minute = minute
        // Both values are padded to two digits, so 9 and 5 are shown as "09" and "05" in the
        // hour-minute string.
        binding.arrivedTime.text = getString(R.string.cg1_00_hour_minute, hour.formatTwoDigits(), this.minute.formatTwoDigits())
    }

    fun setLoading(isLoading: Boolean) {
        binding.bottomBar.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun submitForm() {
        val address = binding.addressInput.text.toString()
        val arrivedTime = binding.arrivedTime.text.toString()

        // Both titles are updated before the early return, so each field shows or clears its own
        // error, replacing any earlier server message.
        setArrivedTitleText(arrivedTime.isBlank())
        setAddressTitleText(address.isBlank())

        if (address.isBlank() || arrivedTime.isBlank()) {
            // The submit listener raised the overlay, so it must be hidden here when local
            // validation stops the request.
            setLoading(false)
            return
        }

        viewModel.postNoticeFriend(jobKey, workerKey, hirerKey, address, arrivedTime)
    }

    fun openSuccessPage(response: NoticeSuccessModel) {
        val friendId = response.noticeFriendId ?: ""
        val friendContent = response.noticeFriendContent ?: ""

        // Both values must be non-blank; otherwise nothing happens and the user stays on the form.
        if (!friendId.isBlank() && !friendContent.isBlank()) {
            val intent = Intent()
            intent.setClass(this, RepayPeaceSuccessActivity::class.java)
            intent.putExtra("friendId", friendId)
            intent.putExtra("friendContent", friendContent)
            startActivity(intent)
            // The form is finished after starting the success page, so it is not left on the back
            // stack.
            finish()
            showMessageResource(8)
        }
    }
}
