/*
 * Lets a Play services location task finish a TaskCompletionSource: as a continuation, it copies
 * the task's result or exception onto the held source and returns null.
 */
package location.lookup

import android.location.Location
import app.repository.AppRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class LocationResultHandler : Continuation<Location, Any?> {
    /**
     * Holds whatever object the constructor received; then() reads it as a completion source.
     */
    val target: Any

    constructor(completionSource: TaskCompletionSource<Location>) {
        target = completionSource
    }

    constructor(repository: AppRepository) {
        target = repository
    }

    // Forwards the task's location or its failure to the completion source.
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Location>): Any? {
        val completionSource = target as TaskCompletionSource<Location>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else {
            val exception = task.exception!!
            completionSource.setException(exception)
        }
        // The continuation's own return value carries nothing; the outcome travels through the
        // completion source.
        return null
    }
}
