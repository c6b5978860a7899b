/*
 * Shows the failure snackbar once on entering composition, because the constant key keeps
 * LaunchedEffect from restarting on recomposition.
 */
package app.addressbook2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ContextCallbackContent(context: Context, onResult: (String, SnackbarDuration, String) -> Unit) {
    LaunchedEffect(true) { ShowFailureSnackbar(context, onResult)() }
}
