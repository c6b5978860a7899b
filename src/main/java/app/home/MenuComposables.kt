/*
 * Composable lambda that shows a loading dialog with an empty trailing lambda.
 */
package app.home

import androidx.compose.runtime.Composable
import app.ui.LoadingDialog

val menuLambda: @Composable () -> Unit = {
    LoadingDialog {}
}
