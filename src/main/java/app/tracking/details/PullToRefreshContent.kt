/*
 * Composes the tracking details body and its messages inside a box, and wires pull-to-refresh
 * through the isRefreshing state and a reload that runs LoadTracking with this screen's tracking
 * parameters. The flag is read here and passed down as a plain value, along with start and end
 * callbacks that set it. TrackingDetailsContent therefore decides when refreshing begins and ends,
 * while onRefresh itself only starts the load.
 */
package app.tracking.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState
import androidx.navigation.NavHostController
@Composable
fun BoxScope.PullToRefreshContent(
  mode: Int,
  content: (String, SnackbarDuration, String) -> Unit,
  cameraPositionState: CameraPositionState,
  navController: NavHostController,
  enabled: Boolean,
  viewModel: TrackingDetailsViewModel,
  eventState: EventStateHolder,
  refreshingState: MutableState<Boolean>,
  trackingNumber: String,
  referenceCode: String,
  showHistory: Boolean,
  forceRefresh: Boolean,
  isRefreshing: MutableState<Boolean>
) {
  // Reading the state during composition makes this composable recompose whenever the flag
  // changes.
  val refreshing = isRefreshing.value
  val onRefreshStart: () -> Unit = { isRefreshing.value = true }
  val onRefreshEnd: () -> Unit = { isRefreshing.value = false }
  // Reloads the tracking details in the view model's scope
  val onRefresh: () -> Unit = {
    viewModel.viewModelScope.launch {
      // Because it is launched in viewModelScope, the load keeps running if this composable leaves
      // the composition.
      LoadTracking(viewModel, trackingNumber, referenceCode, showHistory, forceRefresh)
    }
  }
  TrackingDetailsContent(mode, content, cameraPositionState, navController, enabled, viewModel, eventState, refreshingState, refreshing, onRefreshStart, onRefreshEnd, onRefresh)
  // Receives the same referenceCode, showHistory and forceRefresh values as the reload, so
  // messages and refresh work on the same request.
  TrackingDetailsMessages(viewModel, referenceCode, showHistory, content, forceRefresh)
}
