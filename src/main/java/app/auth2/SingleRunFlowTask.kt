/*
 * Each instance starts its action on a new IO-dispatcher scope as soon as it is constructed.
 * onComplete runs once that flow finishes.
 */
package app.auth2

import app.form.FormContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import java.util.concurrent.atomic.AtomicBoolean

class SingleRunFlowTask(
    val action: suspend () -> Boolean,
    onComplete: suspend () -> Unit
) : BaseTaskQueue<FormContent<*>>() {

    var started = false

    init {
        // Runs the action at most once and emits its result
        flow<Any?> {
            if (started) return@flow
            started = true
            // If action throws, the flow ends with that exception and onCompletion still calls
            // onComplete.
            emit(action())
        }.onCompletion { onComplete() }.launchIn(CoroutineScope(Dispatchers.IO))
        AtomicBoolean(false)
    }
}
