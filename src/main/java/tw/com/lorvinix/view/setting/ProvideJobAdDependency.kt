/*
 * Stores an activity, qualifier and parameter definition, and on each invoke asks Koin's
 * getViewModel on that activity for a JobAdViewModel.
 */
package tw.com.lorvinix.view.setting

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.JobAdViewModel

public class ProvideJobAdDependency(
    scope: ComponentActivity?,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    ) : Function0<JobAdViewModel> {
    private val scope: ComponentActivity? = scope
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters

    /**
     * Throws IllegalArgumentException here, not in the constructor, when the activity passed in
     * was null.
     */
    override fun invoke(): JobAdViewModel =
        requireNotNull(scope).getViewModel(qualifier, null, parameters)
}
