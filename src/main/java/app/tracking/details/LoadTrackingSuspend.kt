/*
 * Sets the view model's isShowingMap flag to false through a compare-and-set retry loop, then logs
 * the tracking number and loads the details with the given options.
 */
package app.tracking.details

import app.tracking.dco.TrackingDetailsViewModel
import app.nav.Logger2

internal suspend fun LoadTracking(viewModel: TrackingDetailsViewModel, trackingNumber: String, referenceCode: String, showHistory: Boolean, forceRefresh: Boolean) {
  while (true) {
    val current = viewModel.isShowingMap.value
    // A failed swap means the flag changed after it was read, so the loop rereads and retries; the
    // load runs once, after the first successful swap.
    if (viewModel.isShowingMap.compareAndSet(current, false)) {
      Logger2.create("Tracking Number: %s".format(trackingNumber)).log()
      viewModel.loadTrackingDetails(trackingNumber, referenceCode, showHistory, forceRefresh)
      break
    }
  }
}
