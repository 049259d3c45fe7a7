package tw.com.fenrilor

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * The first-run screen Leading opens once (pref follow/showa). Its start button goes on to the
 * main tabs with the extras Leading forwarded (a push's target_page).
 */
class Follow2 : PublicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.follow2)
        findViewById<View>(R.id.btnFollowStart).setOnClickListener {
            val intent = Intent(this, MainTabActivity::class.java)
            getIntent().extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
            applyTransition(13)
        }
    }
}
