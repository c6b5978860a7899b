package processing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs the tasks handed to [launch] one at a time, in the order they were handed in.
 */
class SerialExecutor(scope: CoroutineScope) {

    private val tasks = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (task in tasks) {
                task()
            }
        }
    }

    fun launch(task: suspend () -> Unit) {
        tasks.trySend(task)
    }
}
