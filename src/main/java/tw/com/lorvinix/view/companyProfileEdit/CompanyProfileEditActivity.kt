/*
 * Edits a company profile as a RecyclerView list of rows, built by the presenter in staffHelper
 * and fed to the adapter through its observed descriptionList. Tapping a row starts a picker or
 * editor screen through an activity-result launcher, and the returned text/value pair is written
 * back into that row's content before the row is redrawn. Saving posts the presenter's text map of
 * the current list. A validation error maps each field key back to a row position and shows the
 * message inline. Leaving with unsaved changes asks first, and initViews registers observers
 * before starting the fetch.
 */
package tw.com.lorvinix.view.companyProfileEdit

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.DataChangeType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileEditModel
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.lorvinix.view.companyType.CompanyTypePickerActivity
import tw.com.lorvinix.view.jobFeatures.JobFeatures
import tw.com.fenrilor.PostJobStore
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.CompanyDescriptionAdapter
import unnamed.CompanyProfileCallback
import unnamed.CompanyProfileEditPresenter
import unnamed.CompanyProfilePreviewSheet
import unnamed.CompanyProfileViewModel
import unnamed.DialogUtils
import unnamed.PhotoUploadHelper
import unnamed.LawRemindDialog
import tw.com.fenrilor.databinding.ContainerRecyclerViewListBinding
import unnamed.ShowDialogModel
import unnamed.StatusCode
import unnamed.UploadCallback
import unnamed.getAuditStatusText
import unnamed.lazyIntentExtra
import unnamed.logFirebaseEvent
import unnamed.setVisibilityState
import unnamed.showToast
import unnamed.setThrottledClickListener
import unnamed.parseIntOrDefault

class CompanyProfileEditActivity : BaseActivity<ContainerRecyclerViewListBinding>(), CompanyProfileCallback,
    UploadCallback {

    /**
     * Loads and posts the profile; every outcome arrives through the LiveData observed in
     * observeViewModel.
     */
    private val viewModel: CompanyProfileViewModel by viewModel()
    /**
     * Read from the "intentMorePage" extra, defaulting to false; when true, initIntentData opens
     * the job store screen at once.
     */
    private val intentMorePageFlag by lazyIntentExtra<Boolean>("intentMorePage", false)

    /**
     * Lazy, so binding.recyclerView is first read when bindAdapter runs inside initViews.
     */
    private val profileAdapter by lazy { CompanyDescriptionAdapter(binding.recyclerView, this) }

    /**
     * Maps field keys to row positions through lookupIntValue, builds the save map, compares it
     * for unsaved changes and holds the staff choices used by the staff dialog.
     */
    private val staffHelper by lazy { CompanyProfileEditPresenter(this, getFilePath("staffs1.json")) }

    private val dialogHelper by lazy {
        PhotoUploadHelper(
            this,
            this,
            PhotoUploadHelper.PhotoUploadApiChoose.Typed
        )
    }

    /**
     * Ignores the dialog model and just closes the screen once discarding is confirmed.
     */
    private val discardCallback: (ShowDialogModel) -> Unit = { closeScreen() }

    /**
     * All launchers are field initializers because registerForActivityResult must run before the
     * activity is started.
     */
    private val jobFeaturesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val text = data.getStringExtra("text") ?: ""
                    val value = data.getStringExtra("value") ?: ""

                    // A missing position becomes -1, which updateItemText rejects.
                    updateItemText(data.getIntExtra("position", -1), text, value)
                }
            }
        }
    private val companyDescriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val text = data.getStringExtra("text") ?: ""
                    // The description editor returns one string, stored as both display text and
                    // value.
                    updateItemText(data.getIntExtra("position", -1), text, text)
                }
            }
        }
    private val companyTypeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val gson = Gson()
                    // The picker returns a LocationModel as JSON; its name is shown and its key is
                    // stored as the value.
                    val companyTypeResult =
                        gson.fromJson<LocationModel>(
                            data.getStringExtra("companyType") ?: "",
                            object : TypeToken<LocationModel>() {}.type
                        )

                    updateItemText(
                        data.getIntExtra("position", -1),
                        companyTypeResult.name,
                        companyTypeResult.key
                    )
                }
            }
        }
    private val postJobLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK ->
                    result.data?.let { data ->
                        val name = data.getStringExtra("company_name") ?: ""
                        val address = data.getStringExtra("company_address") ?: ""
                        val status = data.getStringExtra("company_audit_status") ?: ""

                        applyCompanyInfo(name, address, status)
                    }
                100 -> closeScreen()
            }
        }

    override fun onBasicInfoClicked(data: ResultBasicInfoModel, position: Int) {

        // Row 0 is the add slot. Every other row holds a photo, whose menu also offers to remove it.
        dialogHelper.showPhotoOptions(
            title = null,
            type = PhotoUploadHelper.UploadType.Company,
            tag = position,
            hasUnblock = position != 0
        )
    }

    /**
     * The row's current value goes to JobFeatures, and the edited text/value pair returns through
     * jobFeaturesLauncher.
     */
    override fun onDescriptionEdited(data: CompanyProfileDescriptionModel, position: Int) {
        Intent().apply {
            setClass(this@CompanyProfileEditActivity, JobFeatures::class.java)
            data.content?.value?.let {
                putExtra("value", it)
            }
            putExtra("position", position)

        }.run {
            jobFeaturesLauncher.launch(this)
            showMessageResource(2)
        }
    }

    override fun onUnblock(position: Int?) {
        position?.let { removeEnvPhoto(it) }
    }

    /**
     * The whole content object and the sample URL are each sent as JSON, but only a single text
     * comes back.
     */
    override fun onDescriptionShown(data: CompanyProfileDescriptionModel, position: Int) {
        Intent().apply {
            setClass(this@CompanyProfileEditActivity, CompanyDescriptionEditActivity::class.java)
            data.content?.run {
                putExtra("value", Gson().toJson(this))
            }
            data.descSampleUrl?.run {
                putExtra("sampleUrl", Gson().toJson(this))
            }
            putExtra("position", position)
        }.run {
            companyDescriptionLauncher.launch(this)
            showMessageResource(2)
        }
    }

    /**
     * Finds the photos row, removes the photo at targetPosition from its companyEnvPhotos and
     * refreshes that row with DELETE. With three photos, target 2 removes the last one, while
     * target 3 or -1 changes nothing.
     */
    fun removeEnvPhoto(targetPosition: Int) {
        val position = staffHelper.lookupIntValue("photos") ?: return
        val list =
            (profileAdapter.currentList[position] as CompanyProfileDescriptionModel).companyEnvPhotos
                ?: ArrayList()

        if (targetPosition > -1 && list.size > targetPosition) {
            (profileAdapter.currentList[position] as CompanyProfileDescriptionModel)?.let {
                it.companyEnvPhotos?.run {
                    this.removeAt(targetPosition)
                    profileAdapter.refreshItem(
                        DataChangeType.DELETE,
                        position,
                        targetPosition
                    )
                }
            }
        }
    }

    /**
     * The progress bar shown here is hidden when the presenter's list is next delivered.
     */
    fun showLoading() {
        binding.progressBar.setVisibilityState(true)

        viewModel.fetchCompanyDetailEdit()
    }

    /**
     * Closes at once when the presenter reports the text map as consistent, and otherwise asks
     * first, with discardCallback closing on confirmation.
     */
    override fun initListeners() {
        binding.footerLayout.backButton.setOnClickListener {
            if (staffHelper.isTextMapConsistent()) {
                closeScreen()
            } else {
                DialogUtils.showDefaultAskDialog(this, discardCallback)
            }
        }
        // The keyboard is hidden and focus moved to contentView before the map is built from the
        // adapter's current list.
        binding.headerLayout.saveButton.setThrottledClickListener {
            hideKeyboard()
            binding.contentView.requestFocus()
            viewModel.postCompanyDetailEdit(
                staffHelper.buildTextMap(profileAdapter.currentList)
            )
        }
        binding.headerLayout.previewButton.setOnClickListener {
            openPreview()
        }
    }

    /**
     * The adapter is attached and observers registered before showLoading starts the fetch, so the
     * response always has an observer.
     */
    override fun initViews() {
        bindTitle()
        bindAdapter()
        observeViewModel()
        showLoading()
    }

    override fun initIntentData() {
        if (isIntentMorePage()) {
            onPostJob()
        }
    }

    override fun initState() {
        checkPermissions()
    }

    fun observeViewModel() {
        staffHelper.descriptionList.observe(this) { data ->
            binding.progressBar.setVisibilityState(false)
            profileAdapter.submitList(data)
        }
        // Success closes the screen, a validation error marks rows and any other status shows the
        // server message as a toast.
        viewModel.postCompanyLiveData.observe(this) { successResponseModel ->
            dismissLoading()
            when (successResponseModel.status_code) {
                StatusCode.Success.statusCode -> {
                    closeScreen()
                }
                StatusCode.ValidationError.statusCode -> {
                    // handle ValidationError
                    val messages =
                        successResponseModel.messages?.getOrNull(0) as Map<String, String>?

                    var hasWebUrl = false
                    var hasFbUrl = false
                    messages?.map { (key, value) ->
                        staffHelper.lookupIntValue(key, hasWebUrl || hasFbUrl)?.let {
                            if (key == "web_url") {
                                hasWebUrl = true
                            }
                            if (key == "fb_url") {
                                hasFbUrl = true
                            }
                            showItemError(it, value)
                        }
                    }
                }
                else -> {
                    showToast(successResponseModel.message)
                }
            }
        }
        // A load error rebuilds the list from a null model, so the rows are still produced without
        // data.
        viewModel.companyProfileEditLiveData.observe(this) { successResponseModel ->
            submitProfileModel(successResponseModel.data)
        }

        viewModel.errorCompanyProfileLiveData.observe(this) {
            submitProfileModel()
        }

        // A failed post clears both the loading dialog and the progress bar.
        viewModel.errorPostCompanyProfileLiveData.observe(this) {
            dismissLoading()
            binding.progressBar.setVisibilityState(false)
            showToast(it.message)
        }

        viewModel.loading.observe(this) {
            dismissLoading()
        }
    }

    fun bindTitle() {
        binding.footerLayout.titleText.text = getString(R.string.card_title)
    }

    fun bindAdapter() {
        binding.recyclerView.adapter = profileAdapter
    }

    /**
     * Writes text and value into the row's content, turning null into an empty string. Positions
     * outside the list and rows without content are ignored.
     */
    fun updateItemText(position: Int, text: String?, value: String?) {
        val listData = profileAdapter.currentList

        if (position > -1 && listData.size > position) {
            profileAdapter.currentList[position]?.content?.run {
                this.text = text ?: ""
                this.value = value ?: ""
                profileAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Sets the row's error text, redraws it and scrolls to it. Invalid positions are ignored.
     */
    fun showItemError(position: Int, text: String?) {
        val listData = profileAdapter.currentList

        if (position > -1 && listData.size > position) {
            profileAdapter.currentList[position]?.errorText = text

            profileAdapter.notifyItemChanged(position)
            // 使 RecyclerView 滾到指定 item
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * Photo index 0 is the add slot, so a photo uploaded there is appended with INSERT and any
     * other index is replaced with UPDATE. For [slot, A, B], target 0 gives [slot, A, B, new] and
     * target 2 replaces B.
     */
    fun updateEnvPhoto(targetPosition: Int, photoModel: ResultBasicInfoModel) {
        val position = staffHelper.lookupIntValue("photos") ?: return
        val list =
            (profileAdapter.currentList[position] as CompanyProfileDescriptionModel).companyEnvPhotos
                ?: ArrayList()

        if (targetPosition > -1 && list.size > targetPosition) {
            (profileAdapter.currentList[position] as CompanyProfileDescriptionModel)?.let {
                it.companyEnvPhotos?.run {
                    val state =
                        if (targetPosition == 0) {
                            this.add(photoModel)
                            DataChangeType.INSERT
                        } else {
                            this.set(targetPosition, photoModel)
                            DataChangeType.UPDATE
                        }
                    staffHelper.lookupIntValue("photos")?.let {
                        profileAdapter.refreshItem(
                            state,
                            it,
                            targetPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * A null model means the load failed.
     */
    fun submitProfileModel(profileModel: CompanyProfileEditModel? = null) {
        staffHelper.reBuildCompanyDetailList(profileModel)
    }

    /**
     * Only the first uploaded item is used, giving photoLink as text and photoId as value. A null
     * position or empty data changes nothing.
     */
    override fun onUploadSuccess(
        result: SuccessResponseModel<List<UploadResponseModel>>,
        uploadType: PhotoUploadHelper.UploadType?,
        position: Int?
    ) {
        // An empty or missing result list yields null here, so no photo is written.
        val uploadData = result.data?.getOrNull(0)

        position?.let {
            uploadData?.let {
                ResultBasicInfoModel(
                    text = it.photoLink,
                    value = it.photoId
                )
            }?.run {
                updateEnvPhoto(position, this)
            }
        }
    }

    fun isIntentMorePage(): Boolean {
        return intentMorePageFlag
    }

    /**
     * The store screen is told it was opened from the company profile, and its result is handled
     * by postJobLauncher.
     */
    override fun onPostJob() {
        postJobLauncher.launch(Intent().apply {
            setClass(this@CompanyProfileEditActivity, PostJobStore::class.java)
            putExtra("from","companyProfile")
        })
        // Called after every launch in this class, while closeScreen passes 1 instead.
        showMessageResource(2)
    }

    /**
     * Opens the company type picker with the row's current value as the preselected type.
     */
    override fun onDescriptionSaved(data: CompanyProfileDescriptionModel, position: Int) {
        Intent().apply {
            setClass(this@CompanyProfileEditActivity, CompanyTypePickerActivity::class.java)
            data.content?.value?.let {
                putExtra("companyType", it)
            }
            putExtra("position", position)
        }.run {
            companyTypeLauncher.launch(this)
            showMessageResource(2)
        }
    }

    /**
     * Shows the law reminder dialog for the EMPLOYMENT popup.
     */
    override fun onRetry() {
        val supportFragmentManager = supportFragmentManager
        DialogUtils.showLawRemindDialog(supportFragmentManager, LawRemindDialog.PopupName.EMPLOYMENT)
    }

    fun closeScreen() {
        finish()
        showMessageResource(1)
    }

    /**
     * The whole current list is serialized as a raw List to JSON and handed to the preview sheet.
     */
    fun openPreview(){
        val list =  profileAdapter.currentList
        CompanyProfilePreviewSheet.newInstance(Gson().toJson(list, List::class.java)).show(supportFragmentManager, "CompanyProfilePreviewBottomSheet")
    }

    /**
     * Writes the audit status, with its display text from getAuditStatusText, then the name and
     * address into their rows. It then redraws the rows from 0 up to the address row. If the
     * address row is 4, endPosition is 5 and rows 0–4 are redrawn, but only when the list has more
     * than 5 rows. A missing address row gives an endPosition of 3.
     */
    fun applyCompanyInfo(name:String, address:String, status:String){
        staffHelper.lookupIntValue("company_audit_status")?.let{
            val companyStatusModel = profileAdapter.currentList.getOrNull(it)
            companyStatusModel?.run {
                status?.let {
                    this.status?.text = status
                    this.status?.value = status
                    this.auditedContent = this@CompanyProfileEditActivity.getAuditStatusText(status)
                }
            }
        }
        staffHelper.lookupIntValue("company_name")?.let{
            val companyStatusModel = profileAdapter.currentList.getOrNull(it)
            companyStatusModel?.run {
                this.content?.run {
                    this.text = name
                    this.value = name
                }
            }
        }
        val endPosition = (staffHelper.lookupIntValue("company_address")?.let {
            val companyStatusModel = profileAdapter.currentList.getOrNull(it)
            companyStatusModel?.run {
                this.content?.run {
                    this.text = address
                    this.value = address
                }
            }
            it
        } ?: 2) + 1
        val listSize = profileAdapter.currentList.size

        if (endPosition > -1 && listSize > endPosition) {
            profileAdapter.notifyItemRangeChanged(0, endPosition)
        }
    }

    /**
     * The hardware back key runs the same unsaved-changes check as the footer back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.footerLayout.backButton.performClick()
            false // 不執行 super
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the view event on every resume, not only on first open.
        logFirebaseEvent(
            "company_edit_view"
        )
    }

    /**
     * Shows the chosen entry's value and stores its key. An index outside the list writes empty
     * strings.
     */
    fun onStaffSelected(staffList:List<ResultBasicModel>, position: Int, dialogInterface: DialogInterface, i:Int){
        val selected = staffList.getOrNull(i)
        updateItemText(position, selected?.value, selected?.key)
        dialogInterface.dismiss()
    }

    /**
     * Preselects the row's stored number minus one, so a value of "3" selects entry 2. A missing
     * value or an index outside the staff list selects 0.
     */
    override fun onDescriptionDeleted(data: CompanyProfileDescriptionModel, position: Int) {
        val staffs = staffHelper.resultModels
        val defaultIndex = data.content?.value?.let{ it.parseIntOrDefault() -1} ?: 0
        // The dialog lists each staff entry's value in presenter order, matching the indexes
        // onStaffSelected reads.
        val profiles = staffs.map {
            it.value
        }.toTypedArray()

        val adapter = ArrayAdapter(this, R.layout.dialog_arrayadapter, profiles)

        AlertDialog.Builder(this, R.style.CustomAlertDialogTheme).setTitle(getString(R.string.dialog_staff)).apply {
            this.setSingleChoiceItems(adapter, if ((defaultIndex in 0 until staffs.size)) defaultIndex else 0) { dialogInterface, i ->
                onStaffSelected(staffs, position, dialogInterface, i)
            }.show()
        }
    }

}
