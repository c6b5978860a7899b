/*
 * Shares one composable lambda showing a loading dialog whose dismiss callback does nothing.
 */
package app.accesspoint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object ComposableSingletons {

    val composableLambda: @Composable (() -> Unit) = {
        LoadingDialog(onDismiss = remember { {} })
    }
}
