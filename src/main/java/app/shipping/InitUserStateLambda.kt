/*
 * A suspend lambda that ignores its receiver scope and runs the user-state initialisation with the
 * state and scope it captured.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.CoroutineScope

class InitUserStateLambda
constructor(private val state: AdditionalOptionsUserState, private val scope: CoroutineScope) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        CancelAction.initUserState(state, scope)
    }
}
