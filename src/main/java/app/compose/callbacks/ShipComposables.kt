/*
 * Keeps the two button contents as stored composable lambdas so that callers can pass them as
 * slots.
 */
package app.compose.callbacks

import androidx.compose.runtime.Composable

object ShipComposables {
    val ButtonComposable: @Composable () -> Unit = {
        ActionButtonContent()
    }

    val SecondaryButtonComposable: @Composable () -> Unit = {
        SecondaryActionButtonContent()
    }
}
