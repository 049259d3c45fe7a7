package tw.com.lorvinix.view.setting

import unnamed.ActPopupViewModel
import unnamed.ValueSource
import unnamed.Scope2
import unnamed.obtainViewModel

/**
 * The activity passes one of these to lazy. invoke then runs once, on first access to the view
 * model.
 */
public class ProvideActPopupDependency(
    scope: Scope2?,
    qualifier: ValueSource?,
    parameters: Function0<Any?>?,
    ) : Function0<ActPopupViewModel> {
    private val scope: Scope2? = scope
    private val qualifier: ValueSource? = qualifier
    private val parameters: Function0<Any?>? = parameters

    /**
     * Resolves ActPopupViewModel for the given scope, using the stored qualifier and parameters.
     */
    override fun invoke(): ActPopupViewModel = obtainViewModel(this.scope, qualifier,
        ActPopupViewModel::class, parameters)
}
