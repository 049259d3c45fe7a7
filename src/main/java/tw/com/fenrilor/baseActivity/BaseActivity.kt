/*
 * Base for view-binding screens: onCreate calls its hooks in a fixed order (initState,
 * initBinding, initIntentData, initViews, initExtras, initListeners), so views and listeners can
 * rely on binding and intent data being ready. Activity and permission results go on to one
 * optional ActivityResultListener. It also wraps a loading dialog, keyboard control, transition
 * animations and login checks. It keeps a comma-joined string of job keys that addCollectId and
 * removeCollectJob edit.
 */
package tw.com.fenrilor.baseActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import unnamed.ActivityResultListener
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.PreferenceProperty
import unnamed.ProgressDialogHelper
import unnamed.ViewBindingUtil
import unnamed.showMessage

/**
 * Basic Activity
 * All extend activity will extend this
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only in initBinding, so reading it in initState, which runs earlier, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    /**
     * addCollectId puts a comma before each key, so starting from empty, adding "a" then "b" gives
     * ",a,b".
     */
    var collectIds by PreferenceProperty("AppPublic", "collect_id", "")
    var collectStatue by PreferenceProperty("collect", "job_list", "")
    private var collectFolder by PreferenceProperty("collect", "job_folder", "")

    private var resultCallback: ActivityResultListener? = null
    private var loadingDialog: ProgressDialogHelper? = null

    /* Init */
    /**
     * Init States
     */
    abstract fun initState()

    /**
     * Extend Intent Data
     */
    open fun initIntentData() {}

    /**
     * Extend logic
     */
    abstract fun initViews()

    /**
     * Init Extra Data
     */
    open fun initExtras(s : Bundle?) {}

    /**
     * Init Listeners
     */
    abstract fun initListeners()

    /* Method */
    @Deprecated("")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the framework's own handling; with no listener set, the result goes no
        // further.
        resultCallback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        resultCallback?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    open fun getFilePath(fileName: String): String{
        return AppUtils.readFileOrAsset(this, fileName);
    }

    /**
     * Only one listener is held at a time: a new one replaces the old, and null stops forwarding.
     */
    open fun setResultCallback(resultCallback: ActivityResultListener?) {
        this.resultCallback = resultCallback
    }

    fun checkPermissions() {
        AppUtils2.applyStatusBarPrimary(this)
    }

    @Suppress("UNUSED")
    fun clearPermissions() {
        AppUtils2.applyStatusBarQuaternary(this)
    }

    @Suppress("UNUSED")
    open fun showLoading(msg: String? = getString(2131821673)) {
        try {
            if (this@BaseActivity.isFinishing) return
            loadingDialog = ProgressDialogHelper.create(this).also {
                it.setMessage(msg)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showMessageResource(resourceId: Int) {
        showMessage(this, resourceId)
    }

    open fun dismissLoading() {
        try {
            if (this@BaseActivity.isFinishing) return
            // Only a dialog that is still showing is dismissed and has its reference cleared.
            loadingDialog?.takeIf { it.isShowing }?.also {
                it.dismiss()
                loadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideKeyboard() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        try {
            //call currentFocus from window (activity)
            currentFocus
                ?.let { currentView ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager

                    //get windowToken to hide keyboard
                    imm.hideSoftInputFromWindow(currentView.windowToken,
                        0
                    )
                }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    open fun toggleKeyboardHide() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // toggleSoftInput flips the keyboard from its current state, so the outcome depends on
            // whether it is already shown.
            imm.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    open fun toggleKeyboardShow() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    open fun saveSharedData(dataBase: String?, saveKey: String?, saveData: String?) {
        val settings = getSharedPreferences(dataBase, MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(saveKey, saveData).apply()
    }

    open fun getMemberId(): String {
        return getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "") ?: ""
    }

    open fun isLoggedIn(): Boolean  {
        return try {
            // Both the stored login key and the member id must be non-empty; any exception while
            // reading them counts as logged out.
            AppPreferences.lazyInstance.loginKey.isNotEmpty() && getMemberId().isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    open fun addCollectId(jobKey: String?) {
        jobKey?.also {
            // Null or blank keys are ignored; duplicates are not checked, so the same key can
            // appear twice.
            if(jobKey.isNotBlank()){
                collectIds += ",${jobKey}"
            }
        }
    }

    /**
     * From ",a,b", removing "a" splits into ["", "a", "b"] and rejoins as ",b", keeping the
     * leading empty entry.
     */
    open fun removeCollectJob(jobKey: String) {
        // Every entry equal to jobKey is dropped; the rest keep their order.
        collectIds = collectIds.split(",").filter { it != jobKey }.joinToString(",")
    }

    open fun resetCollectState() {
        collectStatue = "1"
        collectFolder = "1"
    }

    /**
     * PublicActivity.applyTransition's enter/exit animations, for the modes these screens use;
     * any other mode fades.
     */
    fun applyTransition(mode: Int) {
        // Modes 1, 2, 16 and 20 use fixed animation resources, with 16 and 20 entering through the
        // system fade-in; any other value, for example 3, uses the system fade in and fade out.
        when (mode) {
            1 -> overridePendingTransition(2130772017, 2130772020)
            2 -> overridePendingTransition(2130772019, 2130772018)
            16 -> overridePendingTransition(android.R.anim.fade_in, 2130772039)
            20 -> overridePendingTransition(android.R.anim.fade_in, 2130772016)
            else -> overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    open fun initBinding() {
        val layoutInflater = layoutInflater
        // ViewBindingUtil.inflate supplies the V instance and its root becomes the content view.
        // An override must still assign binding, or later accesses throw.
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
    }

    /* Override methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initState runs before initBinding, so it cannot use binding; initIntentData runs before
        // initViews so the views can use the data it parses.
        initState()
        initBinding()
        initIntentData()
        initViews()
        // initExtras gets the saved state only after the views exist, and listeners are attached
        // last.
        initExtras(savedInstanceState)
        initListeners()
    }
}
