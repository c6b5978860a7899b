/*
 * Remembers an AddPresetDestinationProvider of kind 0 across recompositions and passes it to
 * LoadingDialog.
 */
package app.compose.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object SecondaryActionButtonContent {
    @Composable
    operator fun invoke() {
        val onClick = remember { AddPresetDestinationProvider(0) }
        LoadingDialog(onClick)
    }
}
