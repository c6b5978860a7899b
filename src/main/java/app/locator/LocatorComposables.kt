package app.locator

import androidx.compose.material3.SnackbarHostState as x6_2
import androidx.compose.runtime.Composable
import app.ui.SnackBarHost

object LocatorComposables {
    /**
     * Lambdas kept as stable values so each use passes the same instance.
     */
    val snackBarHost: @Composable (x6_2) -> Unit = { SnackBarHost(it) }

    /**
     * Empty by default; nothing is drawn below the list.
     */
    val contentAfterList: @Composable () -> Unit = {}
}
