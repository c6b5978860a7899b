/*
 * Fills the scaffold's body with a full-size column that centers its content and applies the
 * scaffold padding, handing the camera permission state to showPermissionDenied along with a
 * message and the scanner content.
 */
package app.camera.scan

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.showPermissionDenied
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    permissionState: MultiplePermissionsState,
    uiState: ScannerState,
    context: Context,
    onTrackingNumberFound: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message comes from a string resource; ColumnContent is passed as the trailing
        // lambda, so showPermissionDenied decides when the scanner is composed.
        showPermissionDenied(
            permissionState,
            message = stringResource(R.string.camera_access_required_message)
        ) {
            ColumnContent(uiState, context, onTrackingNumberFound)
        }
    }
}
