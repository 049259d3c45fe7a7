package tw.com.lorvinix.view.setting

import unnamed.NonageViewModel
import unnamed.ValueSource
import unnamed.Scope2
import unnamed.obtainViewModel

public class ProvideNonageDependency(
    scope: Scope2?,
    qualifier: ValueSource?,
    parameters: Function0<Any?>?,
    ) : Function0<NonageViewModel> {
    private val scope: Scope2? = scope
    private val qualifier: ValueSource? = qualifier
    private val parameters: Function0<Any?>? = parameters

    /**
     * Resolves NonageViewModel for the given scope, using the stored qualifier and parameters.
     */
    override fun invoke(): NonageViewModel = obtainViewModel(this.scope, qualifier, NonageViewModel::class,
        parameters)
}
