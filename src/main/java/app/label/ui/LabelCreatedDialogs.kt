/*
 * Holds two composable slots that both render the same LoadingDialog with an empty content lambda.
 */
package app.label.ui

import androidx.compose.runtime.Composable
import app.ui.LoadingDialog

object LabelCreatedDialogs {
    val retryContent:      @Composable () -> Unit = { LoadingDialog {} }
    val dismissContent:              @Composable () -> Unit = { LoadingDialog {} }
}
