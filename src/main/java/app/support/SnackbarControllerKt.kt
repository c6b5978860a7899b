/*
 * Creates a SnackbarController for the current composition and remembers it against its host
 * state, navigation controller and scope, so the same instance is reused until one of them
 * changes.
 */
package app.support

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberSnackbarController(): SnackbarController {
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val snackBarDataHolder = rememberNavController()
    // This scope is cancelled when the composable leaves composition, which also cancels snackbars
    // launched through the controller.
    val snackBarScope = rememberCoroutineScope()
    return remember(snackBarHostState, snackBarDataHolder, snackBarScope) {
        SnackbarController(snackBarHostState, snackBarScope, snackBarDataHolder)
    }
}
