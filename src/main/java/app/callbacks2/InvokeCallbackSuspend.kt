/*
 * Runs the given callback once, directly inside the calling coroutine.
 */
package app.callbacks2

suspend fun invokeCallbackSuspend(callback: () -> Unit) {
    callback()
}
