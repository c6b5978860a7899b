package app.premium5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.address.UnitAction
import app.ui.LoadingDialog

/**
 * Composable content handed to the data-state handler by the premium upgrade screens.
 */
object PremiumUpgradeComposables {
    /**
     * Remembered so the dismiss action keeps one instance across recompositions while the loading
     * dialog shows.
     */
    val continueButtonComposable: @Composable () -> Unit = {
        val onDismiss = remember { NoOpAction() }
        LoadingDialog(onDismiss)
    }

    val placeholderComposable: @Composable () -> Unit = {}

    val checkoutButtonComposable: @Composable () -> Unit = {
        val onDismiss = remember { UnitAction(2) }
        LoadingDialog(onDismiss)
    }
}
