/*
 * Builds a single suspend step that passes ValidationState.Idle to the owner's eventChannel
 * through its l call.
 */
package app.enrollment2

import enrollment2.ValidationState

/**
 * Sends the idle validation event.
 */
class InitialStateCoroutine(val owner: NameEditViewModel) {
    suspend operator fun invoke(): Unit {
        owner.eventChannel.l(ValidationState.Idle)
        return Unit
    }
}
