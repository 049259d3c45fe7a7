/*
 * Lets the user choose between two kinds of post and opens PostJob with postType 1 for the
 * part-time tile or 2 for the case tile, always with isFromPostWhat set to true. onCreate inflates
 * the layout, then initHeader swaps the back icon for a close icon and shows or hides a promotion
 * tip. initClickListeners then wires the close button and both tiles. The close button and the
 * back key both leave through exitPage.
 */
package tw.com.lorvinix.view.postWhat

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.fenrilor.PostJob
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

class PostWhat : PublicActivity() {

    /**
     * Shared exit path for the close button and the back key, so both finish with the same
     * transition.
     */
    fun exitPage() {
        finish()
        applyTransition(20)
    }

    fun initClickListeners() {
        val businessHeader = findViewById<View>(R.id.post_what_header)

        val btnBack = businessHeader.findViewById<ImageButton>(R.id.btn_back)

        btnBack.setOnClickListener { exitPage() }

        // Both tiles share one Intent and Bundle; each click rewrites postType before attaching
        // the extras, so the value sent matches the tile tapped.
        val intent = Intent()
        val intentPostJob = Bundle()

        // 兼職
        findViewById<ConstraintLayout>(R.id.post_what_part_job).setOnClickListener {
            trackScreenEvent("post_choose_job_click", "刊登選擇頁", true)
            intent.setClass(this, PostJob::class.java)
            intentPostJob.putInt("postType", 1)
            intentPostJob.putBoolean("isFromPostWhat", true)
            intent.putExtras(intentPostJob)
            startActivity(intent)
            // The chooser finishes itself once PostJob starts, so it is not left on the back
            // stack.
            finish()
            applyTransition(2)
        }

        // 案件
        findViewById<ConstraintLayout>(R.id.post_what_mission).setOnClickListener {
            trackScreenEvent("post_choose_case_click", "刊登選擇頁", true)
            intent.setClass(this, PostJob::class.java)
            intentPostJob.putInt("postType", 2)
            intentPostJob.putBoolean("isFromPostWhat", true)
            intent.putExtras(intentPostJob)
            startActivity(intent)
            finish()
            applyTransition(2)
        }
    }

    fun initHeader() {
        val businessHeader = findViewById<View>(R.id.post_what_header)

        val btnBack = businessHeader.findViewById<ImageButton>(R.id.btn_back)

        btnBack.setImageResource(R.drawable.ph_plain_close)

        updateEventTip()
    }

    fun updateEventTip() {
        // 這邊顯示促銷
        val caseCreateTip = getPref("subscription", "caseCreateTip")

        // The promotion block is shown only when the stored subscription preference holds text,
        // which is inserted into the formatted event string; otherwise it is hidden with GONE.
        if (caseCreateTip.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.postWhatMission_con_event).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.postWhatMission_txt_event).text = getString(R.string.postWhatMission_txt_event, caseCreateTip)
        } else {
            findViewById<ConstraintLayout>(R.id.postWhatMission_con_event).visibility = View.GONE
        }
    }

    fun getExtras() {
        // 是否從刊登主頁過來，無使用
        intent?.extras?.getBoolean("isFromPostMain")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fun_post_what)
        initHeader()
        initClickListeners()
        getExtras()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so exitPage replaces the default back handling;
        // any other key goes to the superclass.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenEvent("post_choose_view", "刊登選擇頁", true)
    }
}
