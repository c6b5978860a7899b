/*
 * Draws two map markers from drawable resources, one at each given marker state. Both share a
 * single click listener, remembered against the scope and the camera position state so it is
 * rebuilt only when either of them changes.
 */
package app.tracking.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.CoroutineScope
import map.MarkerClickListener
import util.MarkerIcons

@Composable
internal fun ScreenContent(
    scope: CoroutineScope,
    viewModel: CameraPositionState,
    saver: MarkerState,
    value: MarkerState
) {
    val onMarkerClick = remember(scope, viewModel) { MarkerClickListener(1, scope, viewModel) }
    // Unlike the listener, the icons are loaded again on every recomposition.
    val toolbarColorRes = MarkerIcons.fromResource(LocalContext.current, 2131231438)
    MapMarker(onMarkerClick, toolbarColorRes, saver)
    val alphaValue = MarkerIcons.fromResource(LocalContext.current, 2131231434)
    MapMarker(onMarkerClick, alphaValue, value)
}
