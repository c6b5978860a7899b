/*
 * Launches ErrorSnackbarCoroutine through LaunchedEffect, remembering the block so it is only
 * rebuilt when stateHolder, context or showSnackbar change.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.account.PreferenceDataState
import app.account.ResultState

/**
 * 오류 발생 시 Snackbar를 표시하는 LaunchedEffect 호출부
 */
@Composable
fun ErrorSnackbarEffect(
    stateHolder: ResultState<PreferenceDataState>,
    context: Context,
    showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit
) {
    // The only key is Unit, so the check runs once when this enters composition. A later
    // stateHolder or a new error does not restart it.
    LaunchedEffect(
        Unit,
        remember(stateHolder, context, showSnackbar) {
            ErrorSnackbarCoroutine(
                stateHolder = stateHolder,
                context = context,
                showSnackbar = showSnackbar
            )
        }
    )
}
