/*
 * Calls the given callback once, directly, from a suspending context.
 */
package app.tracking.details

internal suspend fun InvokeCallback(onLoadTrackingCompleted: () -> Unit) {
  onLoadTrackingCompleted()
}
