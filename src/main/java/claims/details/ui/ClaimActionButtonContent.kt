/*
 * Renders the suggest-refund action row through ShipperDetailsSection, giving it a forward-arrow
 * icon, a localized label and a click handler that holds the navigation controller and view model.
 */
package claims.details.ui

import actions3.ClaimsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.ShipperDetailsSection
import com.galberio.mobile.android.claims.details.ui.R
import handlers.FunctionHandler

class ClaimActionButtonContent(private val controller: androidx.navigation.NavHostController, private val viewModel: ClaimsViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val text = stringResource(R.string.claims_suggest_refund)
        val icon = painterResource(R.drawable.ic_arrow_forward)
        // Keyed on both arguments, so a new handler is built only when the controller or view
        // model instance changes.
        val onClick = remember(controller, viewModel) { FunctionHandler(2, controller, viewModel) }
        ShipperDetailsSection(null, null, null, icon, text, onClick = onClick)
    }
}
