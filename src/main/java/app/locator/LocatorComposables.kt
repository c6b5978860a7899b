/*
 * Shared composable slots for the locator screen: a snackbar host that delegates to SnackBarHost,
 * and an empty slot after the list.
 */
package app.locator

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.SnackBarHost

object LocatorComposables {
    val snackBarHost: @Composable (SnackbarHostState) -> Unit = { SnackBarHost(it) }

    val contentAfterList: @Composable () -> Unit = {}
}
