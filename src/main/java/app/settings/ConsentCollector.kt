/*
 * Mirrors each emitted consent triple into the view model's switches: first to diagnostics, second
 * to analytics, third to research.
 */
package app.settings

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ConsentCollector(
    private val viewModel: ConsentSettingViewModel,
) : FlowCollector<Resource<Triple<Boolean, Boolean, Boolean>>> {

    override suspend fun emit(value: Resource<Triple<Boolean, Boolean, Boolean>>) {
        // Null data turns every switch off rather than keeping the old values.
        viewModel.diagnosticsChecked.value = value.data?.first ?: false
        viewModel.analyticsChecked.value = value.data?.second ?: false
        viewModel.researchChecked.value = value.data?.third ?: false
    }
}
