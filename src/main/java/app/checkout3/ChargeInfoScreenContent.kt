/*
 * Composable function object that, on each call, renders ChargeInfoScreen with the held navigation
 * controller, view model and context, passing onRedirect as the fallback redirect and onDismiss as
 * is, without checking the response.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable

class ChargeInfoScreenContent(private val navigation: androidx.navigation.NavController,
                              private val viewModel: ResourceState<CardComposables>,
                              private val context: Context,
                              private val onDismiss: () -> Unit,
                              private val onRedirect: (String, SnackbarDuration, String) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChargeInfoScreen(navigation = navigation, viewModel = viewModel, context, onRedirectToFallback = onRedirect, onDismiss = onDismiss)
    }
}
