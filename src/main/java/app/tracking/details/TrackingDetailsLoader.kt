/*
 * Starts a tracking-details load. It stores a new trace in AppState's known or unknown slot,
 * depending on whether the repository session is valid. It then runs the globalization handler
 * with the asset manager, starts a trace tagged with the tracking number, and asks the view model
 * to load details.
 */
package app.tracking.details

import android.content.res.AssetManager
import app.nav.Logger2
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import kotlinx.coroutines.CoroutineScope
import app.analytics3.AppState

class TrackingDetailsLoader(
    private val viewModel: TrackingDetailsViewModel,
    private val holder: EventStateHolder,
    private val manager: AssetManager?,
    private val trackingNumber: String,
    private val origin: String,
    private val refresh: Boolean,
    private val forceReload: Boolean
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.repository.isSessionValid()) {
            AppState.knownLoadingTrace = Logger2.trace("Tracking Details Known Loading Trace")
        } else {
            AppState.unknownLoadingTrace = Logger2.trace("Tracking Details Unknown Loading Trace")
        }

        // manager must not be null here, because the !! throws NullPointerException before the
        // load starts.
        holder.globalizationEvent.handler.invoke(manager!!)
        Logger2.trace("Tracking Number: %s".format(trackingNumber)).start()
        viewModel.loadTrackingDetails(trackingNumber, origin, refresh, forceReload)
    }
}
