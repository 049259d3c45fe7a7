package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB: ViewBinding>: Fragment() {

    /**
     * Holds the binding only while the view exists.
     */
    private var binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed, so the fragment does not keep the old view.
        binding = null
    }

    /**
     * Throws outside the window from onCreateView to onDestroyView.
     */
    fun getBinding(): VB {
        return binding ?: throw RuntimeException("This property is only valid between onCreateView and onDestroyView")
    }
}
