/*
 * Packs one of two deferred actions into a single () -> Unit: the private branch tag set by each
 * public constructor picks, on invoke, either publishing a delivery-change state to a payment view
 * model or launching a suspend block in a scope.
 */
package app.fws.ship

import app.checkout3.WelviNixUiState
import app.checkout3.ResourceState
import app.claims2.WelviNixPaymentViewModel
import delivery.ChangeDeliveryPayload
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ResourceStateUpdater private constructor(
    private val branch: Int,
    private val payload: Any?,
    private val owner: Any?
) : () -> Unit {

    constructor(payload: Resource<*>, owner: WelviNixPaymentViewModel) : this(1, payload, owner)

    constructor(owner: CoroutineScope, payload: suspend () -> Unit) : this(2, payload, owner)

    override fun invoke() {
        when (branch) {
            1 -> {
                val resource = payload as Resource<*>
                val viewModel = owner as WelviNixPaymentViewModel
                val nextUiState = WelviNixUiState()
                nextUiState.applyDataState((resource.data as ChangeDeliveryPayload).dataState)
                viewModel.submitState.value = ResourceState(nextUiState)
            }
            else -> {
                val scope = owner as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val type = payload as suspend () -> Unit
                // UNDISPATCHED runs the block on the calling thread until its first suspension, so
                // work before that point has started by the time invoke returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { type() }
            }
        }
    }
}
