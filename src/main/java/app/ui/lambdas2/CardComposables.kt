/*
 * Composable content that shows a LoadingDialog. Its dismiss callback is a DialogCallbackLambda
 * with id 0, and remember keeps that callback across recompositions.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object CardComposables {
    val cardContentLambda: @Composable () -> Unit = {
        val onDismiss = remember { DialogCallbackLambda(0) }
        LoadingDialog(onDismiss)
    }
}
