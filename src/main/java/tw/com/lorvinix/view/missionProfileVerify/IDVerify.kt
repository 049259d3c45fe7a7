/*
 * Hosts a two-screen audit flow in one container. onCreate reads the audit status from the
 * launching intent, then shows screen 2, a MissionProfileVerifyFragment that is given that status.
 * That fragment reports back through an IdVerifyViewCallback. An audit status of "2" or "3" slides
 * up a message bar, and a delayed task hides it after 2000 ms. closePage ends the activity.
 * onVerifyFinish hides the back icon and swaps in screen 4, a VerifyFragment whose own finish ends
 * the activity. messageShowing is the state shared between showing the bar and its delayed hide.
 */
package tw.com.lorvinix.view.missionProfileVerify

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.IdVerifyViewCallback
import unnamed.MissionProfileVerifyFragment
import unnamed.VerifyFragment
import unnamed.ViewAnimator

class IDVerify : PublicActivity() {
    /**
     * True from the moment the bar is shown until hideMessageLayout runs, which turns any later
     * queued hide into a no-op.
     */
    private var messageShowing: Boolean = false
    /**
     * Filled from the intent extra "auditStatus" in getExtras. It stays empty when the extra is
     * missing or null, and it is handed to the screen-2 fragment when that fragment is built.
     */
    private var auditStatus: String = ""

    private var messageAnimator: ViewAnimator = ViewAnimator()

    /**
     * One shared Runnable, so every delayed hide posts this same task.
     */
    private val hideMessageTask: Runnable = Runnable { hideMessageLayout() }

    /**
     * Builds the fragment for a screen number. Only 2 and 4 are known; any other number gives
     * null, which showFragment treats as nothing to show.
     */
    fun createFragment(type: Int): Fragment? {
        return when (type) {
            2 -> MissionProfileVerifyFragment.newInstance(
                object : IdVerifyViewCallback {
                    override fun setAuditStatusForActivity(auditStatus: String) {
                        // Only statuses "2" and "3" show a message, each with its own text, and
                        // any other status leaves the bar untouched. Example: status "2" sets the
                        // text, slides the bar up, makes it visible and queues the hide for 2000
                        // ms later.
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
                            // Posted on the main looper, so hideMessageLayout touches views on the
                            // UI thread. If a second status arrives 1000 ms after the first, the
                            // first task hides the bar at 2000 ms, and the second task finds
                            // messageShowing false at 3000 ms and does nothing.
                            Handler(Looper.getMainLooper()).postDelayed(hideMessageTask, 2000)
                        } else if (auditStatus == "3") {
                            findViewById<TextView>(R.id.mission_profile_verify_txtv_message).text =
                                "個人資料已驗證通過，無法更改喔"
                            getMessageAnimator()
                                .animateSlideUp(
                                    true,
                                    findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message),
                                    context
                                )
                            findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message).visibility =
                                View.VISIBLE
                            messageShowing = true
                            Handler(Looper.getMainLooper()).postDelayed(hideMessageTask, 2000)
                        }
                    }

                    override fun closePage() {
                        exitActivity()
                    }

                    // The back icon is hidden before screen 4 replaces this fragment. The hardware
                    // back key still exits through onKeyDown.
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
                auditStatus,
                "IDVerify"
            )
            // Screen 4 reacts only to onVerifyFinish, which closes the activity; its other
            // callbacks are empty.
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
     * The back icon, the back key and both screens' close callbacks all end here: the keyboard is
     * hidden first, then the activity finishes without setting a result.
     */
    public fun exitActivity() {
        hideKeyboard()
        finish()
    }

    private fun hideMessageLayout() {
        // This guard makes a hide queued after the bar is already hidden do nothing. The flag is
        // cleared before the slide-down animation starts.
        if (messageShowing) {
            messageShowing = false
            getMessageAnimator().animateSlideUp(
                false,
                findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message),
                this@IDVerify
            )
            (findViewById<LinearLayout>(R.id.mission_profile_verify_lin_message)).visibility =
                View.GONE
        }
    }

    /**
     * Fills auditStatus only when the extras bundle holds the key; a null string stored under the
     * key becomes empty.
     */
    fun getExtras() {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("auditStatus")) {
                this@IDVerify.auditStatus = intent.extras!!.getString("auditStatus") ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_profile_verify)

        // Must run before showFragment(2), because createFragment passes auditStatus into the new
        // fragment. Called later, the fragment would get an empty status.
        getExtras()

        // The shared layout's step-dot bar is hidden, since this activity never updates the dots.
        findViewById<ConstraintLayout>(R.id.mission_profile_verify_cons_point).visibility = View.GONE
        applyWindowStyleLight()
        showFragment(2)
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
        if (fragment != null) {
            transaction.setCustomAnimations(
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_left_exit
            )
            transaction.replace(
                R.id.mission_profile_verify_fr_container,
                fragment,
                "f" + type
            )
            transaction.commit()
            // Runs the commit at once, so the new fragment is attached before this method returns.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back always closes the whole activity, even from screen 4. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
