/*
 * Coroutine block that tracks the options event, then launches save tracking with the shipper
 * number on the stored scope rather than the one passed to invoke.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshCoroutine(val state: AdditionalOptionsUserState, val scope: CoroutineScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        trackOptionsEvent(state, scope)
        val shipperNumber = state.additionalOption.shipperNumber
        scope.launch(block = ShipSaveTracker(shipperNumber))
    }
}
