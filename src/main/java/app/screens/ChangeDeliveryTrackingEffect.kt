/*
 * Stops analytics tracking of the given screen when a Compose DisposableEffect disposes, and skips
 * the call while no tracker instance is held.
 */
package app.screens

import tracking.AnalyticsTracker
import androidx.compose.runtime.DisposableEffectResult
import tracking.TrackedScreen

class ChangeDeliveryTrackingEffect(val trackedScreen: TrackedScreen) : DisposableEffectResult {
    override fun dispose() {
        if (AnalyticsTracker.TrackerHolder.getInstance() != null) {
            AnalyticsTracker.stopTracking(trackedScreen)
        }
    }
}
