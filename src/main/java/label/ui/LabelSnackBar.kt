/*
 * Shows snackbar feedback for the print-form and share-form paths. Each function renders one data
 * state from LabelState. On success it draws a loading dialog. On error it posts a short generic
 * error message, tagged "failed", from a LaunchedEffect.
 */
package label.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.screen.compose.DataStateHandler
import app.ui.LoadingDialog

@Composable
fun showPrintFormSnackBar(
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        origin: String
    ) -> Unit,
    state: LabelState,
    userEvents: GetLabelUserEvents
) {
    // The context is read here during composition because the LaunchedEffect block is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // This renders internationalLabelState's data state.
    DataStateHandler.Render(
        state.internationalLabelState.value.dataState,
        onSuccess = {
            LoadingDialog {}
        },
        onError = {
            LaunchedEffect(true) {
                // Keyed on true, the effect runs once each time the error branch enters
                // composition, so recompositions do not repeat the snackbar.
                showSnackBar(
                    context.getString(R.string.generic_error_msg),
                    SnackbarDuration.Short,
                    "failed"
                )
            }
        },
    )
}

@Composable
fun showShareFormSnackBar(
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        origin: String
    ) -> Unit,
    state: LabelState
) {
    // The context is captured for the same reason as in the print-form function.
    val context = LocalContext.current
    // Reads dorroLioState, not internationalLabelState, despite serving the share-form path.
    DataStateHandler.Render(
        state.dorroLioState.value.dataState,
        onSuccess = {
            LoadingDialog {}
        },
        onError = {
            // Launch the effect logic when this composable enters composition
            LaunchedEffect(true) {
                showSnackBar(
                    context.getString(R.string.generic_error_msg),
                    SnackbarDuration.Short,
                    "failed"
                )
            }
        },
    )
}
