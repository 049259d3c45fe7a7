/*
 * Edits a company description that arrives as a JSON-encoded ResultBasicInfoModel in the "value"
 * extra, and a second model from "sampleUrl" supplies the sample text and link. The text field
 * starts from initialText, and each edit refreshes the counter and enables save once 50 characters
 * are reached. Save returns the typed text with the original position. Cancel and the back key
 * both go through onBackRequested, which closes directly when the text is unchanged and otherwise
 * asks through a dialog whose callback finishes the screen.
 */
package tw.com.lorvinix.view.companyProfileEdit

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppUtils
import unnamed.CompanyProfileDescriptionEditBinding
import unnamed.DialogUtils
import com.google.gson.Gson
import unnamed.ShowDialogModel
import com.google.gson.reflect.TypeToken
import unnamed.addAfterTextChanged
import unnamed.lazyIntentExtra
import unnamed.orDefault
import unnamed.showMessage

class CompanyDescriptionEditActivity : BaseActivity<CompanyProfileDescriptionEditBinding>() {

    private companion object {
        /**
         * Save is enabled at exactly 50 characters, because the check uses >=.
         */
        const val MIN_LENGTH = 50
        const val MAX_LENGTH = 5000
    }

    // region Properties
    private val valueModel: ResultBasicInfoModel by lazy {
        // A missing extra becomes an empty string through orEmpty, and then a default model is
        // built instead of being parsed.
        val json = intent.getStringExtra("value").orEmpty()
        if (json.isNotEmpty()) {
            Gson().fromJson<ResultBasicInfoModel>(json, object : TypeToken<ResultBasicInfoModel>() {}.type)
        } else {
            ResultBasicInfoModel()
        }
    }

    /**
     * This is read the same way as valueModel, but from the sampleUrl extra; its value is opened
     * as a link and its text shown as the sample.
     */
    private val sampleModel: ResultBasicInfoModel by lazy {
        val json = intent.getStringExtra("sampleUrl").orEmpty()
        if (json.isNotEmpty()) {
            Gson().fromJson<ResultBasicInfoModel>(json, object : TypeToken<ResultBasicInfoModel>() {}.type)
        } else {
            ResultBasicInfoModel()
        }
    }

    /**
     * This is returned unchanged with the result so the caller can match it to the edited item; it
     * is -1 when the extra is absent.
     */
    private val position by lazyIntentExtra("position", -1)
    /**
     * This is recomputed on each access: a null or blank valueModel.value selects prefixText,
     * otherwise text is used. The field setup and the unsaved-change check share this same rule.
     */
    private val initialText: String
        get() = if (valueModel.value.isNullOrBlank()) {
            valueModel.prefixText.orEmpty()
        } else {
            valueModel.text.orEmpty()
        }
    // endregion

    // region Initialization
    override fun initExtras(extra: Bundle?) {}

    override fun initIntentData() {}

    override fun initViews() {
        setupToolbar()
        setupEditText()
        // This runs once before the watcher is attached, so the counter and save button already
        // match the preloaded text.
        updateCharacterCount()
        setupTextWatcher()
    }

    override fun initListeners() {
        binding.topBar.btnSave.setOnClickListener {
            returnResultAndFinish()
        }

        binding.topBar.btnCancel.setOnClickListener {
            onBackRequested()
        }

        binding.sampleTextView.setOnClickListener {
            // Without a link in the sample model, a tap does nothing.
            val url = sampleModel.value ?: return@setOnClickListener
            AppUtils.openUrl(this@CompanyDescriptionEditActivity, url)
        }
    }

    override fun initState() {
        checkPermissions()
    }
    // endregion

    // region Setup Methods
    private fun setupToolbar() {
        binding.topBar.titleTextView.text = getString(2131820786)
    }

    private fun setupEditText() = with(binding) {
        etCompanyDescriptionEditContent.setText(initialText)
        // This puts the cursor after the last preloaded character.
        etCompanyDescriptionEditContent.setSelection(initialText.length)
        etCompanyDescriptionEditContent.requestFocus()
        // Falls back to the built-in example description
        sampleTextView.text = sampleModel.text.orDefault(getString(2131820784))
    }

    private fun setupTextWatcher() {
        binding.etCompanyDescriptionEditContent.addAfterTextChanged { updateCharacterCount() }
    }

    // endregion

    // region UI Updates
    private fun updateCharacterCount() {
        val text = binding.etCompanyDescriptionEditContent.text.toString()
        val isReachedMinLength = text.length >= MIN_LENGTH
        // For example, 5000 characters disables the counter view while 4999 leaves it enabled, and
        // 49 characters keeps save disabled.
        val isReachedMaxLength = text.length >= MAX_LENGTH

        with(binding) {
            charCountTextView.text = getString(2131821565, text.length, MAX_LENGTH)
            charCountTextView.isEnabled = !isReachedMaxLength
            topBar.btnSave.isEnabled = isReachedMinLength
        }
    }
    // endregion

    // region Event Handlers
    private val dialogCallback: (ShowDialogModel) -> Unit = {
        finishActivity()
    }
    // endregion

    // region Helper Methods
    private fun returnResultAndFinish() {
        val result = Intent().apply {
            putExtra("text", binding.etCompanyDescriptionEditContent.text.toString())
            putExtra("position", position)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    private fun finishActivity() {
        finish()
        showMessage(this, 1)
    }
    // endregion

    // region Back Handling
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackRequested()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun onBackRequested() {
        val currentText = binding.etCompanyDescriptionEditContent.text.toString()
        // Any difference, even whitespace only, leads to the confirmation dialog.
        if (initialText != currentText) {
            showDiscardDialog()
        } else {
            finishActivity()
        }
    }

    /**
     * The dialog's callback is dialogCallback, which finishes the screen.
     */
    private fun showDiscardDialog() = DialogUtils.showAskConfirmationDialog(
        this@CompanyDescriptionEditActivity,
        ShowDialogModel(
            title = getString(2131820893),
            content = getString(2131820892),
            rightButtonText = getString(2131820890),
            leftButtonText = getString(2131820891)
        ),
        dialogCallback
    )
    // endregion
}
