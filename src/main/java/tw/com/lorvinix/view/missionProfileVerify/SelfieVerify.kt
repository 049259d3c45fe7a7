/*
 * Hosts the selfie check as a single screen followed by a final one. onCreate reads the audit
 * status from the launching intent and shows screen 3, a MissionProfileVerifyFragment2 that is
 * given that status. The fragment's callback shows a sliding message bar for statuses "2" and "3",
 * and a delayed task hides it after 2000 ms. closePage closes the activity. onVerifyFinish hides
 * the back icon and shows screen 4, a VerifyFragment whose finish closes the activity.
 * messageShowing links showing the bar to its delayed hide.
 */
package tw.com.lorvinix.view.missionProfileVerify

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.IdVerifyViewCallback
import unnamed.MissionProfileVerifyViewModel
import unnamed.MissionProfileVerifyFragment2
import unnamed.VerifyFragment
import unnamed.ViewAnimator

class SelfieVerify : PublicActivity() {
    /**
     * Set when the bar is shown and cleared by hideMessageLayout. A hide that runs while it is
     * false does nothing.
     */
    private var messageShowing: Boolean = false
    private val viewModel: MissionProfileVerifyViewModel by viewModel()
    /**
     * Comes from the "auditStatus" extra, stays empty when that extra is missing, and is passed to
     * the screen-3 fragment as it is built.
     */
    private var auditStatus: String = ""

    private var messageAnimator: ViewAnimator = ViewAnimator()

    /**
     * One shared Runnable, so every queued hide runs this same task.
     */
    private val hideMessageTask: Runnable = Runnable { hideMessageLayout() }

    /**
     * Only the numbers 3 and 4 give a fragment; any other number gives null, and showFragment then
     * shows nothing.
     */
    fun createFragment(type: Int): Fragment? {
        return when (type) {
            3 -> MissionProfileVerifyFragment2.newInstance(
                object : IdVerifyViewCallback {
                    override fun setAuditStatusForActivity(auditStatus: String) {
                        // Statuses "2" and "3" each set their own text, slide the bar up and queue
                        // a hide; any other status shows nothing.
                        if (auditStatus == "2") {
                            findViewById<TextView>(R.id.mission_profile_verify_txtv_message).text =
                                "審核資料送出後無法更改喔"
                            getMessageAnimator()
                                .animateSlideUp(
                                    true,
                                    findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message),
                                    context
                                )
                            findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message).visibility =
                                View.VISIBLE
                            messageShowing = true
                            // Handler() binds to the looper of the calling thread, so the hide
                            // runs on that thread 2000 ms later. A status arriving within that
                            // time gets its bar hidden by the earlier task.
                            Handler().postDelayed(hideMessageTask, 2000)
                        } else if (auditStatus == "3") {
                            findViewById<TextView>(R.id.mission_profile_verify_txtv_message).text =
                                "個人自拍照已驗證通過，無法更改喔"
                            getMessageAnimator()
                                .animateSlideUp(
                                    true,
                                    findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message),
                                    context
                                )
                            findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message).visibility =
                                View.VISIBLE
                            messageShowing = true
                            Handler().postDelayed(hideMessageTask, 2000)
                        }
                    }

                    override fun closePage() {
                        exitActivity()
                    }

                    // The back icon is hidden before screen 4 appears. The back key still finishes
                    // through onKeyDown.
                    override fun onVerifyFinish() {
                        findViewById<ImageView>(R.id.mission_profile_verify_img_back).visibility =
                            View.GONE
                        showFragment(4)
                    }

                    override fun onNextClicked() {
                    }

                    override fun setNameForFragment(name: String) {
                    }
                },
                true,
                auditStatus
            )
            // Screen 4 only closes the activity, once its verification finishes.
            4 -> VerifyFragment.newInstance(object : IdVerifyViewCallback {
                override fun onVerifyFinish() {
                    exitActivity()
                }

                override fun setAuditStatusForActivity(auditStatus: String) {
                }

                override fun onNextClicked() {
                }

                override fun closePage() {
                }

                override fun setNameForFragment(name: String) {
                }
            })
            else -> null
        }
    }

    fun getMessageAnimator(): ViewAnimator {
        return messageAnimator
    }

    /**
     * Finishes at once, with no result set and without hiding the keyboard.
     */
    public fun exitActivity() {
        finish()
    }

    private fun hideMessageLayout() {
        // The flag is cleared before the slide-down, so a second queued hide finds it false and
        // returns.
        if (messageShowing) {
            messageShowing = false
            getMessageAnimator().animateSlideUp(
                false,
                findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message),
                this@SelfieVerify
            )
            (findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message)).visibility =
                View.GONE
        }
    }

    fun getExtras() {
        // Each level is checked, so a missing intent, bundle or key leaves auditStatus empty, and
        // a null value under the key becomes empty.
        if (intent != null) {
            if (intent.extras != null) {
                if (intent.extras!!.containsKey("auditStatus")) {
                    this@SelfieVerify.auditStatus = intent.extras!!.getString("auditStatus") ?: ""
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_profile_verify)

        // Runs before showFragment(3), so the fragment is built with the status from the intent.
        getExtras()

        // The step-dot bar is hidden because this activity never updates the dots.
        findViewById<ConstraintLayout>(R.id.mission_profile_verify_cons_point).visibility = View.GONE
        applyWindowStyleLight()
        showFragment(3)
        findViewById<ImageView>(R.id.mission_profile_verify_img_back).setOnClickListener({ exitActivity() })
    }

    private fun showFragment(type: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        var fragment: Fragment?
        fragment = fragmentManager.findFragmentByTag("f" + type)
        if (fragment == null) {
            fragment = createFragment(type)
        }
        // No custom animations are set here, so screens swap with the default transition.
        if (fragment != null) {
            transaction.replace(
                R.id.mission_profile_verify_fr_container,
                fragment,
                "f" + type
            )
            transaction.commit()
            // Runs the commit synchronously, so the fragment is attached before this returns.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes at once from either screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
