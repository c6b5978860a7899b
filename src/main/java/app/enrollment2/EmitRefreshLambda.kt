/*
 * When run, sends one ValidationState.RetryCount event through the owner's eventChannel.
 */
package app.enrollment2

import enrollment2.ValidationState
import kotlinx.coroutines.CoroutineScope

class EmitRefreshLambda(private val owner: NameEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventChannel.send(ValidationState.RetryCount())
    }
}
