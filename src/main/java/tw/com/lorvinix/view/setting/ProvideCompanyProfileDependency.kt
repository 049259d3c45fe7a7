package tw.com.lorvinix.view.setting

import unnamed.CompanyProfileViewModel
import unnamed.ValueSource
import unnamed.Scope2
import unnamed.obtainViewModel

/**
 * The activity passes one of these to lazy, so the view model is only resolved on first use.
 */
public class ProvideCompanyProfileDependency(
    scope: Scope2?,
    qualifier: ValueSource?,
    parameters: Function0<Any?>?,
    ) : Function0<CompanyProfileViewModel> {
    private val scope: Scope2? = scope
    private val qualifier: ValueSource? = qualifier
    private val parameters: Function0<Any?>? = parameters

    override fun invoke(): CompanyProfileViewModel = obtainViewModel(this.scope, qualifier,
        CompanyProfileViewModel::class, parameters)
}
