package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class LayoutFragment : Fragment() {

    override fun O0(savedInstanceState: Bundle?) {
        super.O0(savedInstanceState)


    }

    override fun Y0(savedInstanceState: Bundle?) {
        super.Y0(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131492940, container, false)
    }

}
