/*
 * Remembers a DestinationSerializerProvider of kind 0 across recompositions and hands it to
 * LoadingDialog.
 */
package app.compose.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object ActionButtonContent {
    @Composable
    operator fun invoke() {
        val onClick = remember { DestinationSerializerProvider(0) }
        LoadingDialog(onClick)
    }
}
