package app.enrollment2

import enrollment2.ValidationState
import kotlinx.coroutines.delay

/**
 * Reports the focused text field, waits briefly, then sends the visibility event.
 */
class RetryDelayCoroutine(val owner: NameEditViewModel) {
    suspend operator fun invoke(): Unit {
        // The field event goes first, so listeners see it before the visibility event.
        owner.eventChannel.l(ValidationState.TextFieldChanged(owner.focusedTextField))
        // Waits 250 ms between the two events.
        delay(250L)
        owner.eventChannel.l(ValidationState.VisibilityFlag())
        return Unit
    }
}
