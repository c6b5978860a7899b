/*
 * Shows a LoadingDialog whose callback does nothing.
 */
package app.screens.actions

import androidx.compose.runtime.Composable
import app.ui.LoadingDialog

@Composable
 fun ComposeCallbackContent() {
    LoadingDialog { }
}
