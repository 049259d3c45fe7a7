/*
 * Shows the notice text passed in the friendContent extra and lets the user share it through
 * AppUtils.shareForumLink. The back and close buttons both leave through exitPage.
 */
package tw.com.lorvinix.view.repayPeace

import android.os.Bundle
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppUtils
import unnamed.RepayPeaceSuccessBinding

class RepayPeaceSuccessActivity : BaseActivity<RepayPeaceSuccessBinding>() {

    private var friendContent = ""

    override fun initIntentData() {
        // A missing extra gives an empty string, which is then both displayed and passed to the
        // share call.
        friendContent = intent.extras?.getString("friendContent") ?: ""
    }

    override fun initState() {
        clearPermissions()
    }

    override fun initListeners() {
        binding.header.backButton.setOnClickListener { exitPage() }
        binding.shareButton.setOnClickListener {
            AppUtils.shareForumLink(this@RepayPeaceSuccessActivity, friendContent)
        }
        binding.closeButton.setOnClickListener { exitPage() }
    }

    override fun initViews() {
        bindContent()
    }

    override fun initExtras(extras: Bundle?) {}

    fun exitPage() {
        finish()
        showMessageResource(20)
    }

    fun bindContent() {
        binding.header.titleView.text = getString(R.string.repay_peace_success_title)
        binding.friendContentView.text = friendContent
    }
}
