/*
 * Lays out the tracking-number scanner in a column, giving it a wrapped callback rather than the
 * caller's own.
 */
package app.camera.scan

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ColumnContent(
    uiState: ScannerState,
    context: Context,
    onTrackingNumberFound: (String) -> Unit
) {
    Column {
        // Vibrates before handing the scanned value on
        val onResult = remember(context, onTrackingNumberFound) {
            // Rebuilt only when the context or callback changes, so recompositions keep passing
            // the same wrapper.
            VibrateOnResult(context, onTrackingNumberFound)
        }

        TrackingNumberScanner(
            context = context,
            onTrackingNumberFound = onResult
        )
    }
}
