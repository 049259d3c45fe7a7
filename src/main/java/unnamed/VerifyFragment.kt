/*
 * Shows a fixed image and a button; tapping the button calls the callback given to newInstance.
 * The callback lives only in a field and not in the arguments, so a fragment recreated by the
 * system has none, and taps then do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment

class VerifyFragment : Fragment(R.layout.fragment_mission_profile_verify_page_4) {
    private var verifyCallback: IdVerifyViewCallback? = null

    companion object {
        fun newInstance(verifyInterface: IdVerifyViewCallback): VerifyFragment {
            VerifyFragment()
            return VerifyFragment().apply {
                verifyCallback = verifyInterface
                arguments = Bundle()
            }
        }
    }

    /**
     * requireView throws until the view exists, so this must run from onViewCreated or later.
     */
    private fun bindVerifyButton() {
        requireView().findViewById<Button>(ResourceIds.fragment_mission_profile_verify_page_4_btn).setOnClickListener {
            verifyCallback?.onVerifyFinish()
        }
    }

    private fun showVerifyImage() {
        requireView().findViewById<ImageView>(ResourceIds.fragment_mission_profile_verify_page_4_img).setImageResource(R.drawable.img_check_in)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindVerifyButton()
        showVerifyImage()
    }
}
