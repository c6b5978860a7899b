/*
 * Holds two composable lambdas that each show a LoadingDialog, with its message object kept across
 * recompositions by remember.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

internal object ComposeSingletons {
    @JvmField
    val firstLambda: @Composable () -> Unit = {
        LoadingDialog(message = remember { EmptyAction() })
    }
    @JvmField
    val secondLambda: @Composable () -> Unit = {
        LoadingDialog(message = remember { NoOpAction() })
    }
}
