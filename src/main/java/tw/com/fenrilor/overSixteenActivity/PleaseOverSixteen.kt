/*
 * Shows a screen the user cannot leave with the back key, and lets them upload an ID photo that is
 * then checked on UploadIdPhotoActivity. An AnnoInfoModel decoded from the "intentAnnoInfo" JSON
 * extra drives two parts of the screen: an optional server message and whether the upload button
 * is enabled. Tapping upload opens the PhotoUploadHelper chooser. A successful upload hands its
 * first result to UploadIdPhotoActivity through resultLauncher. When that activity returns
 * RESULT_OK, its returned JSON replaces annoInfoModel, and the message and button are redrawn with
 * the message in red.
 */
package tw.com.fenrilor.overSixteenActivity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.nonageModel.AnnoInfoModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppPreferences
import tw.com.fenrilor.databinding.OverSixteenBinding
import unnamed.PhotoUploadHelper
import unnamed.UploadCallback
import unnamed.getColorCompat
import unnamed.highlightText
import unnamed.setTextColorRes

class PleaseOverSixteen : BaseActivity<OverSixteenBinding>(), UploadCallback {



    /**
     * Built on first use and registers this activity as the UploadCallback, so finished uploads
     * arrive in onUploadSuccess.
     */
    private val uploadHelper by lazy {
        PhotoUploadHelper(
            activity = this,
            uploadCallback = this,
            photoUploadApiChoose = PhotoUploadHelper.PhotoUploadApiChoose.Alternate
        )
    }

    /**
     * Stays null until a JSON extra is decoded; while null, initMessage leaves the message view
     * untouched and initUploadBtn enables the button.
     */
    private var annoInfoModel: AnnoInfoModel? = null

    /**
     * Gson needs this subclass so the generic TypeToken keeps AnnoInfoModel as its concrete target
     * type.
     */
    class AnnoInfoTypeToken : TypeToken<AnnoInfoModel>()

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val json = data.getStringExtra("intentAnnoInfo")
                    getIntentData(json)
                    // Passing false picks red, marking this message as the reply to a submitted
                    // audit rather than the one shown on entry.
                    initMessage(false)
                    initUploadBtn()
                }
            }
        }

    override fun onUnblock(tag: Int?) {
    }

    companion object {}

    override fun initExtras(extras: Bundle?) {
    }

    override fun initState() {
    }

    override fun initListeners() {
        setUploadClick()
    }

    override fun initViews() {
        initContent()
        initMessage()
        initUploadBtn()
    }

    override fun initIntentData() {
        val json = intent.getStringExtra("intentAnnoInfo")
        getIntentData(json)
    }

    private fun setUploadClick() {

        binding.btnOverSixteenUpload.setOnClickListener { view -> showIdPhotoChooser(view) }
    }

    private fun showIdPhotoChooser(view: View?) {
        uploadHelper.showPhotoOptions(
            title = getString(R.string.imageUploadSourceChooserTitle2)
        )
    }

    override fun onUploadSuccess(
        result: SuccessResponseModel<List<UploadResponseModel>>,
        type: PhotoUploadHelper.UploadType?,
        extras: Int?
    ) {
        // Only the first uploaded item is forwarded; a null or empty list opens nothing.
        result.data?.firstOrNull()?.let { photoData ->
            val intentNext = Intent().apply {
                setClass(this@PleaseOverSixteen, UploadIdPhotoActivity::class.java)
                // This carries the upload response encoded with Gson, and UploadIdPhotoActivity
                // decodes it back into UploadResponseModel.
                putExtra("intentEventPhotoUrl", Gson().toJson(photoData))
            }
            resultLauncher.launch(intentNext)
        }
    }

    private fun getIntentData(json: String?) {
        // A null string leaves any earlier model in place, so the screen redraws with the previous
        // values.
        json?.let {
            val gson = Gson()
            annoInfoModel = gson.fromJson(it, AnnoInfoTypeToken().type)
        }
    }

    /**
     * 初始化內容文字
     */
    private fun initContent() {

        // Runs on every initViews call and stores the PartTimeJobMode code as the current user
        // mode.
        AppPreferences.instance.setUserMode(this, UserModeType.PartTimeJobMode.code)

        binding.tvOverSixteenContent.highlightText(

            fullText = getString(R.string.pleaseOverSixteenContent),

            highLightText = listOf(getString(R.string.pleaseOverSixteenKeyword))

                    ,
            color = getColorCompat(R.color.color7),
            isBold = true
        )
    }

    /**
     * 初始化顯示後端 info_text
     */
    private fun initMessage(isAnonymity: Boolean = true) {
        annoInfoModel?.let { model ->
            val binding = this.binding
            // A null or empty info_text hides the view instead of showing a blank line.
            if (model.info_text.isNullOrEmpty()) {
                binding.tvOverSixteenMessage.visibility = View.GONE
            } else {
                binding.tvOverSixteenMessage.text = model.info_text
                binding.tvOverSixteenMessage.setTextColorRes(
                    if (isAnonymity) R.color.color12 else R.color.red
                )
                binding.tvOverSixteenMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化按鈕狀態 (控制是否可用)
     */
    private fun initUploadBtn() {
        // A missing model or null btn_show counts as enabled; btn_show = false disables the
        // button, greys its text and relabels it with menu_close.
        val isEnabled = annoInfoModel?.btn_show ?: true
        val binding = this.binding
        binding.btnOverSixteenUpload.isEnabled = isEnabled
        binding.btnOverSixteenUpload.setTextColorRes(
            if (isEnabled) R.color.color7 else R.color.color_disable_textBtn
        )
        binding.btnOverSixteenUpload.text =
            if (isEnabled) getString(R.string.upload_link) else getString(R.string.menu_close)
    }

    /**
     * 攔截實體返回鍵，不允許退出
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true // 吃掉事件，不做預設行為
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
