package app.camera.scan

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.screens.TrackingNumberCallback

/**
 * Hosts the scanner; uiState is accepted but not read here.
 */
@Composable
fun ColumnContent(
    uiState: ScanUiState,
    context: Context,
    onTrackingNumberFound: TrackingNumberCallback
) {
    Column {
        // Vibrates before handing the scanned value on
        val onResult = remember(context, onTrackingNumberFound) {
            VibrateOnResult(context, onTrackingNumberFound)
        }

        TrackingNumberScanner(
            context = context,
            onTrackingNumberFound = onResult
        )
    }
}
