/*
 * Supplies composable content that shows a LoadingDialog, driven by an action that is remembered
 * across recompositions.
 */
package app.ui.delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object ComposableHolder {
    val content: @Composable () -> Unit = {
        val action = remember { EmptyUnitActionThree() }
        LoadingDialog(action)
    }
}
