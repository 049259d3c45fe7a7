package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

/**
 * Shown by AppConfigPresenter when the account must verify its phone before going on: the only
 * way on is PhoneCheck.
 */
class BirdDialog : DialogFragment() {

    // The host, also after the framework rebuilds this dialog with its no-argument constructor.
    private val pubAct get() = requireActivity() as PublicActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(pubAct)
            .setMessage(R.string.phoneCheck_logined_text)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PublicActivity.isRestarting = false
                pubAct.startActivity(Intent(pubAct, PhoneCheck::class.java))
            }
            .create()
    }
}
