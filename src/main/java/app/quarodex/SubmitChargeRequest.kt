/*
 * Submits an upgrade charge and reacts to its outcome. invoke sends the prepared request to the
 * view model's charge service and collects the returned flow. Each emitted resource goes to three
 * action objects that share the view model and that resource, and handle dispatches among them by
 * the resource's state.
 */
package app.quarodex

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.util.Resource

import app.screen.compose.handleDataState as handle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import upgradecharge.SubmitChargeRequestSuccess
import upgradestate.UpgradeChargeState

class SubmitChargeRequest(
    private val viewModel: TaldaRelViewModel,
    private val chargeRequest: SurePostUpgradeChargeRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the charge flow completes, so the caller's coroutine stays busy
        // for the whole request.
        viewModel.chargeService.charge(chargeRequest).collect(ChargeResultCollector(viewModel, scope))
    }

    class ChargeResultCollector(
        private val viewModel: TaldaRelViewModel,
        private val scope: CoroutineScope
    ) : FlowCollector<Resource<UpgradeChargeState>> {
        override suspend fun emit(value: Resource<UpgradeChargeState>) {
            // The three actions are passed straight to handle; a null slot there means that state
            // has no action.
            value.data?.dataState?.handle(
                ChargeResourceAction(0, value, viewModel),
                SubmitChargeRequestSuccess(scope, value, viewModel),
                ChargeRequestAction(0, viewModel, value)
            )
        }
    }
}
