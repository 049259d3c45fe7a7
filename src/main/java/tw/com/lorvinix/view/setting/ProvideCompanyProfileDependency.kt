/*
 * Packages a CompanyProfileViewModel lookup as a Function0, so callers can resolve the view model
 * later through Koin with the stored activity, qualifier and parameters.
 */
package tw.com.lorvinix.view.setting

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.CompanyProfileViewModel

public class ProvideCompanyProfileDependency(
    scope: ComponentActivity?,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    ) : Function0<CompanyProfileViewModel> {
    private val scope: ComponentActivity? = scope
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters

    /**
     * requireNotNull puts off the null-activity check until call time, where it throws
     * IllegalArgumentException.
     */
    override fun invoke(): CompanyProfileViewModel =
        requireNotNull(scope).getViewModel(qualifier, null, parameters)
}
