/*
 * Supplies ValroRenSection, the screen's top bar, with an info action bound to the navigation
 * controller.
 */
package app.accounts.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui.delivery.AddressDetailsAction

@Composable
internal fun BackButtonContent(navController: NavController) {
    // Keyed on navController, so recompositions reuse one action.
    val onInfoClick = remember(navController) {
        AddressDetailsAction(
            navController,
            1
        )
    }
    ValroRenSection(
        onInfoClick
    )
}
