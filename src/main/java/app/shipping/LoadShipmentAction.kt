/*
 * Runs loadShipment with the stored state and stored scope, ignoring the scope it is launched in.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.CoroutineScope
internal class LoadShipmentAction(private val state: AdditionalOptionsUserState, private val scope: CoroutineScope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        loadShipment(state, scope)
    }
}
