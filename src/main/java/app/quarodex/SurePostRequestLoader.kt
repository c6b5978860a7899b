/*
 * Saves the selected package option. invoke sends the request to surePostService.update and
 * collects the result flow. Each emitted resource is dispatched through handle to three actions
 * built from the view model and that resource, with UpgradeResultHandler in the third slot.
 */
package app.quarodex

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.util.Resource

import app.screen.compose.handleDataState as handle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import preferences.upgrade.SaveSelectedPackageOptionState

class SurePostRequestLoader(
    private val viewModel: TaldaRelViewModel,
    private val request: SurePostRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.surePostService
            .update(request)
            .collect(SurePostResultCollector(viewModel))
    }

    class SurePostResultCollector(
        private val viewModel: TaldaRelViewModel
    ) : FlowCollector<Resource<SaveSelectedPackageOptionState>> {
        override suspend fun emit(value: Resource<SaveSelectedPackageOptionState>) {
            // An emission without data or a dataState reaches none of the actions.
            value.data?.dataState?.handle(
                UpdateDataStateAction(viewModel, value),
                UpdateResponseAction(viewModel, value),
                UpgradeResultHandler(viewModel, value)
            )
        }
    }
}
