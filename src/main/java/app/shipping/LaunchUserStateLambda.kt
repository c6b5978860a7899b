/*
 * A suspend lambda that runs the user-state initialisation and then starts a save-tracking
 * coroutine for the current option type.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchUserStateLambda
constructor(private val state: AdditionalOptionsUserState, private val scope: CoroutineScope) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        CancelAction.initUserState(state, scope)
        val optionsType = state.additionalOption.optionsType
        // launch returns at once, so the tracker runs concurrently. It belongs to the captured
        // scope, not the receiver, and is cancelled with that scope.
        scope.launch(
            block = ShipSaveTracker(optionsType),
        )
    }
}
