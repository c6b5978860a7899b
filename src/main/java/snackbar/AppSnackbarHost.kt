package snackbar

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** Shows the snackbars of [hostState], each after the [leadingIcon], drawn by [snackbar]. */
@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    leadingIcon: @Composable () -> Unit = {},
    snackbar: @Composable (SnackbarData) -> Unit,
) {
    SnackbarHost(hostState = hostState) { data ->
        Row {
            leadingIcon()
            snackbar(data)
        }
    }
}
