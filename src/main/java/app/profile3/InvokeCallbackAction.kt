/*
 * Runs the given callback immediately, on the caller's thread.
 */
package app.profile3

internal fun InvokeCallbackAction(action: () -> Unit) {
    action.invoke()
}
