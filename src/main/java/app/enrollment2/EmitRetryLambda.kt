/*
 * Each invocation sends one ValidationState.RetryCount into the owner's eventChannel.
 */
package app.enrollment2

import enrollment2.ValidationState
import kotlinx.coroutines.CoroutineScope

class EmitRetryLambda(private val owner: NameEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventChannel.send(ValidationState.RetryCount())
    }
}
