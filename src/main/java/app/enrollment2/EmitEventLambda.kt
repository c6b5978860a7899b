/*
 * Invoking this block puts a single ValidationState.RetryCount on the owner's eventChannel.
 */
package app.enrollment2

import enrollment2.ValidationState
import kotlinx.coroutines.CoroutineScope

class EmitEventLambda(private val owner: NameEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventChannel.send(ValidationState.RetryCount())
    }
}
