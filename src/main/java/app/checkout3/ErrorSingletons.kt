/*
 * Holds four composable lambdas: three show a LoadingDialog whose message is a remembered object
 * built with fixed arguments, and one emits no UI.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.membership3.BooleanStateLambda
import app.ui.LoadingDialog

internal object ErrorSingletons {
    @JvmField
    val firstLambda: @Composable () -> Unit = {
        LoadingDialog(
            message = remember { BooleanStateLambda(2) }
        )
    }
    @JvmField
    val secondLambda: @Composable () -> Unit = {
        LoadingDialog(
            message = remember { IdleAction() }
        )
    }
    @JvmField
    val thirdLambda: @Composable () -> Unit = {
        LoadingDialog(
            message = remember { VoidSwitchAction(0) }
        )
    }
    /**
     * Invoking this lambda composes nothing, so it fills a content slot with empty UI.
     */
    @JvmField
    val fourthLambda: @Composable () -> Unit = {}
}
