/*
 * Holds one suspend step for the label-created page that ends any pending performance trace and
 * clears the reset flag. It then starts ship-again tracking with a new DataStoreManager in the
 * given scope.
 */
package app.payment.charges

import app.labelpage.LabelCreatedPageState
import app.analytics3.AppState
import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
/**
 * Ends the pending trace, clears the reset flag and starts the ship-again tracking in [scope].
 */
class ResetDataStoreLambda(
    val context: android.content.Context,
    val scope: CoroutineScope,
    val state: LabelCreatedPageState
) {
    suspend operator fun invoke() {
        val perfTracker = AppState.perfTracker
        // If no tracker is set, nothing is ended.
        if (perfTracker != null) {
            perfTracker.end()
        }
        // Cleared before the launch, so it is false even if tracking later fails.
        AppConfig.shouldResetDataStore = false
        val dataStore = DataStoreManager(context)
        // Returns without waiting; the tracking coroutine runs on in scope.
        coroutines.CoroutineLauncher.launch(
            scope,
            null,
            null,
            { ShipAgainTrackingCoroutine(dataStore, state)(this) },
            3
        )
    }
}
