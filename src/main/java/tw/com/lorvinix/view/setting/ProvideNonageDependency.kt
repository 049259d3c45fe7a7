/*
 * Acts as a deferred NonageViewModel provider: nothing is resolved at construction, and invoke
 * forwards the saved qualifier and parameters to Koin's getViewModel.
 */
package tw.com.lorvinix.view.setting

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.NonageViewModel

public class ProvideNonageDependency(
    scope: ComponentActivity?,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    ) : Function0<NonageViewModel> {
    private val scope: ComponentActivity? = scope
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters

    /**
     * The second getViewModel argument is always null; a null activity makes requireNotNull throw
     * IllegalArgumentException.
     */
    override fun invoke(): NonageViewModel =
        requireNotNull(scope).getViewModel(qualifier, null, parameters)
}
