/*
 * Walks the user through four verification steps in one container, tracked by currentStep. Step 1
 * is IdVerifyPage1Fragment, step 2 MissionProfileVerifyFragment, step 3
 * MissionProfileVerifyFragment2 and step 4 VerifyFragment. Steps 1 to 3 advance through
 * onNextClicked, which raises currentStep and calls goToStep. goToStep first redraws the dots and
 * back icon, then swaps the fragment. Step 3 also reports a name, kept together with the real name
 * from the view model, and step 4's finish returns both to the caller as an activity result.
 */
package tw.com.lorvinix.view.missionProfileVerify

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyResultData
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.IdVerifyPage1Fragment
import unnamed.IdVerifyViewCallback
import unnamed.MissionProfileVerifyViewModel
import unnamed.MissionProfileVerifyFragment
import unnamed.MissionProfileVerifyFragment2
import unnamed.VerifyFragment

class MissionProfileVerify : PublicActivity(), IdVerifyViewCallback {
    /**
     * Resolved lazily through Koin's viewModel delegate; in this class only step 3's name callback
     * reads it.
     */
    val viewModel: MissionProfileVerifyViewModel by viewModel()

    /**
     * The 1-based step now shown. goNext and goBack change it by one, and the dot listeners set it
     * directly, always before goToStep runs.
     */
    private var currentStep: Int = 1
    /**
     * The name reported by step 3. finishWithResult sends it under three keys, and it is empty if
     * step 3 never reported.
     */
    private var resultName: String = ""
    /**
     * The name field of the view model's result, captured at the moment step 3 reports a name.
     */
    private var resultRealName: String = ""

    /**
     * Steps 1 to 3 only forward onNextClicked to goNext. Any number outside 1 to 4 gives null, and
     * showStepFragment then leaves the container as it is.
     */
    fun createStepFragment(step: Int): Fragment? {
        return when (step) {
            1 -> IdVerifyPage1Fragment.newInstance(object : IdVerifyViewCallback {
                override fun onNextClicked() {
                    goNext()
                }
                override fun setAuditStatusForActivity(auditStatus: String) {}
                override fun closePage() {}
                override fun onVerifyFinish() {}
                override fun setNameForFragment(name: String) {}
            })

            2 -> MissionProfileVerifyFragment.newInstance(object : IdVerifyViewCallback {
                override fun onNextClicked() {
                    goNext()
                }
                override fun setAuditStatusForActivity(auditStatus: String) {}
                override fun closePage() {}
                override fun onVerifyFinish() {}
                override fun setNameForFragment(name: String) {}
            }, false, "0", "MissionProfile")

            3 -> MissionProfileVerifyFragment2.newInstance(object : IdVerifyViewCallback {
                override fun onNextClicked() {
                    goNext()
                }

                override fun setNameForFragment(name: String) {
                    resultName = name
                    // Reads the LiveData value at call time. When no result has arrived yet,
                    // resultRealName keeps its earlier value, which is empty at first.
                    val data = viewModel.getMissionProfileResult().value as MissionProfileVerifyResultData?
                    if (data != null) {
                        resultRealName = data.name
                    }
                }

                override fun setAuditStatusForActivity(auditStatus: String) {}
                override fun closePage() {}
                override fun onVerifyFinish() {}
            }, false, "0")

            // Step 4 has no next step; its finish is the only exit that returns data.
            4 -> VerifyFragment.newInstance(object : IdVerifyViewCallback {
                override fun onVerifyFinish() {
                    finishWithResult()
                }
                override fun setAuditStatusForActivity(auditStatus: String) {}
                override fun onNextClicked() {}
                override fun closePage() {}
                override fun setNameForFragment(name: String) {}
            })

            else -> null
        }
    }

    /**
     * The same name goes under "name", "value" and "text"; "name_real" holds the view model's
     * name. Sent with result code 10 and is_audited true once the verification is done.
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        val bundle = Bundle().apply {
            putString("name", resultName)
            putString("name_real", resultRealName)
            putString("value", resultName)
            putString("text", resultName)
            putString("field_name", "contact_name")
            putBoolean("is_audited", true)
        }
        resultIntent.putExtras(bundle)
        // setResult has to come before finish for the caller to receive code 10 and these extras.
        setResult(10, resultIntent)
        finish()
        applyTransition(1)
    }

    /**
     * The bar and back icon are made visible first, and step 4 hides both again, so going back
     * from step 4 shows them. Steps 1 to 3 log a screen event and light the dots up to that step;
     * for example, step 2 lights dots 1 and 2. Any other number leaves both visible and the dots
     * unchanged.
     */
    fun updateStepViews(step: Int) {
        findViewById<ConstraintLayout>(R.id.mission_profile_verify_cons_point).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mission_profile_verify_img_back).visibility = View.VISIBLE
        when (step) {
            1 -> {
                trackScreenEvent("IDV_uploadID_view", "步驟式驗證p1", true)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_1).setImageResource(R.drawable.ico_dot_on)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_2).setImageResource(R.drawable.ico_dot_off)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_3).setImageResource(R.drawable.ico_dot_off)
            }
            2 -> {
                trackScreenEvent("IDV_checkID_view", "步驟式驗證p2", true)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_1).setImageResource(R.drawable.ico_dot_on)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_2).setImageResource(R.drawable.ico_dot_on)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_3).setImageResource(R.drawable.ico_dot_off)
            }
            3 -> {
                trackScreenEvent("IDV_selfpic_view", "步驟式驗證p3", true)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_1).setImageResource(R.drawable.ico_dot_on)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_2).setImageResource(R.drawable.ico_dot_on)
                findViewById<ImageView>(R.id.mission_profile_verify_img_page_3).setImageResource(R.drawable.ico_dot_on)
            }
            4 -> {
                findViewById<ConstraintLayout>(R.id.mission_profile_verify_cons_point).visibility = View.GONE
                findViewById<ImageView>(R.id.mission_profile_verify_img_back).visibility = View.GONE
            }
        }
    }

    /**
     * Views are updated before the fragment swap. currentStep is not changed here, so callers set
     * it first.
     */
    fun goToStep(step: Int) {
        updateStepViews(step)
        showStepFragment(step)
    }

    fun showStepFragment(step: Int) {
        // The keyboard is closed on every step change, going back included.
        hideKeyboard()
        val fm = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // Reuses a fragment already held under the tag "f<step>", for example "f3", before
        // building a new one.
        var fragment = fm.findFragmentByTag("f$step")
        if (fragment == null) {
            fragment = createStepFragment(step)
        }
        if (fragment != null) {
            ft.setCustomAnimations(
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_left_exit
            )
            ft.replace(
                R.id.mission_profile_verify_fr_container,
                fragment,
                "f$step"
            )
            ft.commit()
            // Forces the replace to finish synchronously, so the new step's fragment is attached
            // before this returns.
            fm.executePendingTransactions()
        }
    }

    /**
     * Only on API 23 and up: the status bar turns white with dark icons. Assigning
     * systemUiVisibility replaces any flags set earlier instead of adding to them.
     */
    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun goBack() {
        // Back from step 1 leaves the flow without a result instead of moving further back.
        if (currentStep > 1) {
            // Example: at step 4 a back press makes currentStep 3 and shows step 3 again, with the
            // bar and back icon visible.
            currentStep--
            goToStep(currentStep)
        } else {
            finish()
            applyTransition(1)
        }
    }

    private fun goNext() {
        // From step 3 this reaches step 4; at step 4 no callback here calls goNext.
        currentStep++
        goToStep(currentStep)
    }

    // Step 1's callback, taken on by its fragment when the system rebuilds it (a turned screen).
    override fun onNextClicked() = goNext()
    override fun setAuditStatusForActivity(auditStatus: String) {}
    override fun closePage() {}
    override fun onVerifyFinish() {}
    override fun setNameForFragment(name: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_profile_verify)
        // setContentView must come first because goToStep looks up views in that layout.
        // currentStep starts at 1, so step 1 is shown.
        goToStep(currentStep)

        setLightStatusBar()

        // Dot taps also set currentStep, so back and next continue from the tapped step. For
        // example, tapping dot 3 and then back shows step 2.
        findViewById<ImageView>(R.id.mission_profile_verify_img_page_1).setOnClickListener {
            currentStep = 1
            goToStep(1)
        }

        findViewById<ImageView>(R.id.mission_profile_verify_img_page_2).setOnClickListener {
            currentStep = 2
            goToStep(2)
        }

        findViewById<ImageView>(R.id.mission_profile_verify_img_page_3).setOnClickListener {
            currentStep = 3
            goToStep(3)
        }

        findViewById<ImageView>(R.id.mission_profile_verify_img_back).setOnClickListener {
            goBack()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key follows the same path as the back icon: one step back, or finish without
        // a result at step 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
