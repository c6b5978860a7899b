/*
 * Sends ActionState.Ready to the view model's events channel; the given scope is not used.
 */
package user.profile

import kotlinx.coroutines.CoroutineScope
import uistate.ActionState

class EventCollectorLambda(private val viewModel: ProfileEditViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.send(ActionState.Ready)
    }
}
