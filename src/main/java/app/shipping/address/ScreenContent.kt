/*
 * Draws the address top bar, passing the nav controller as its back handler along with the view
 * model, its search query and the address type.
 */
package app.shipping.address

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.shipping.ui.ShipToViewModel
import app.support.AddressType2

@Composable
fun ScreenContent(navController: NavHostController, viewModel: ShipToViewModel, addressType: AddressType2) {
    AddressTopBar(
        back = navController,
        searchQuery = viewModel.searchQuery,
        addressType = addressType,
        viewModel = viewModel
    )
}
