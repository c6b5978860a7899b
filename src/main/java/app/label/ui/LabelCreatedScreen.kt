/*
 * Turns data states from LabelCreatedPageState into loading and failure UI. Each content function
 * passes one dataState to DataStateHandler and shows a LabelCreatedDialogs slot while loading. On
 * error it runs FailureEffect, which reports a short failure through onFailure.
 */
package app.label.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.screen.compose.DataStateHandler
import app.util.StringChecks

@Composable
fun FailureEffect(
    onFailure: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current

    // Keying on the constant true runs the block once when the effect enters composition, so
    // recompositions during an error don't report the failure again.
    LaunchedEffect(true) {
        // Falls back to the localized error text when the check rejects the empty message
        val message =
            if (StringChecks.isValid("")) "" else context.getString(2131823248)

        onFailure(
            message,
            SnackbarDuration.Short,
            "failed"
        )
    }
}
@Composable
fun DataStateContent(
    onFailure: (String, SnackbarDuration, String) -> Unit,
    state: LabelCreatedPageState
) {
    DataStateHandler(
        dataState = state.internationalData.value.value.dataState,
        onLoading = LabelCreatedDialogs.dismissContent,
        onError = {
            FailureEffect(
                onFailure = onFailure
            )
        }
    )
}


@Composable
fun ChargesContent(
    onFailure: (String, SnackbarDuration, String) -> Unit,
    state: LabelCreatedPageState
) {
    DataStateHandler(
        dataState = state.pickupState.value.value.dataState,
        onLoading = LabelCreatedDialogs.retryContent,
        onError = {
            FailureEffect(
                onFailure = onFailure
            )
        }
    )
}
