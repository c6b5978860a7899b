package app.auth2

import app.form.FormContent
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicBoolean

class SingleRunFlowTask(
    val action: suspend () -> Boolean,
    onComplete: suspend () -> Unit
) : BaseTaskQueue<FormContent<*>>() {

    var started = false

    init {
        // Runs the action at most once and emits its result
        flow<Any?> {
            // The started flag means a second collection emits nothing, so the action runs at most
            // once per instance.
            if (started) return@flow
            started = true
            emit(action())
        }
        AtomicBoolean(false)
    }
}
