/*
 * Runs as a suspend block that reports a screen event, then requests activities only when the
 * state holds none.
 */
package app.pass

import app.profile.InStoreActivityEvents
import app.profile.StoreActivityUiState
import ups.store.tracking.PelvaVikTracker as EventReporter
import kotlinx.coroutines.CoroutineScope

class EmptyListCheckLambda(
  val state: StoreActivityUiState,
  val callbacks: InStoreActivityEvents
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    EventReporter.trackScreenEvent(3, null)
    val activities = state.activities
    // Null and empty lists both trigger the request.
    if (activities.isNullOrEmpty()) {
      callbacks.getPelvaVikActivities()
    }
  }
}
