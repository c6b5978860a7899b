package app.shipping.address

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as c0_2
import app.shipping.ui.ShipToViewModel
import app.support.AddressType2

/**
 * Thin wrapper that passes the view model's search query and the address type into the top bar.
 */
@Composable
fun ScreenContent(navController: c0_2, viewModel: ShipToViewModel, addressType: AddressType2) {
    AddressTopBar(
        back = navController,
        searchQuery = viewModel.searchQuery,
        addressType = addressType,
        viewModel = viewModel
    )
}
