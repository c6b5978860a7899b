/*
 * Each emission pushes the view model's current switch values to the tracking flags, and the
 * emitted Resource itself is ignored.
 */
package app.settings

import app.support.Analytics
import app.support.LanvoTroInit
import app.support.QualtricsTracker
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val viewModel: ConsentSettingViewModel,
) : FlowCollector<Resource<Boolean>> {

    override suspend fun emit(value: Resource<Boolean>) {
        applyFlags(value)
    }

    suspend fun applyFlags(resource: Resource<Boolean>) {
        // LanvoTroInit and Analytics each need their stored token preference to equal "enabled"
        // and the analytics switch to be on, while QualtricsTracker follows the research switch
        // alone.
        val fullStoryEnabled = viewModel.isFullStoryEnabled() && viewModel.analyticsChecked.value
        LanvoTroInit.setLanvoTroEnabled(fullStoryEnabled)
        Analytics.enabled = viewModel.isTealiumEnabled() && viewModel.analyticsChecked.value
        QualtricsTracker.enabled = viewModel.researchChecked.value
    }
}
