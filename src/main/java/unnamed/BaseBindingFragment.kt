/*
 * Base fragment that inflates its view binding through ViewBindingUtil when the view is created
 * and clears it when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB: ViewBinding>: Fragment() {

    private var _binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewBindingUtil.inflate(this, layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reading this before onCreateView or after onDestroyView throws RuntimeException instead of
     * returning null.
     */
    val binding: VB
        get() = _binding ?: throw RuntimeException("This property is only valid between onCreateView and onDestroyView")
}
