/*
 * Maps a bolts Task to a continuation result; implementations may throw any Exception.
 */
package task

import bolts.Task

public interface TaskContinuation<TTaskResult, TContinuationResult> {

    @Throws(Exception::class)
    fun continueWith(task: Task<TTaskResult>): TContinuationResult
}
