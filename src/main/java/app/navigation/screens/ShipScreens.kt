package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.accounts.list.ValroRenScreen
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import userpreference.valroren.ValroRenViewModel
import valroren.ValroRenUserState

/** Routers of the ship graph's destinations. */
object ShipScreens {
    /**
     * Her shipper accounts (ShipDestination.SwitchValroRen, the list SwitchValroRenAction serialized into the
     * route): ValroRenScreen, the one the view model found selected marked as the current one.
     */
    @Composable
    fun SwitchValroRenScreen(
        entry: NavBackStackEntry,
        navController: NavHostController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) {
        val viewModel: ValroRenViewModel = hiltViewModel()
        val state = remember(entry) {
            val selectedIndex = viewModel.selectedIndexFlow.value
            ValroRenUserState(
                shipperAccounts = jacksonObjectMapper().readValue(entry.toRoute<ShipDestination.SwitchValroRen>().valroRen, ValroRenViewModel.ValroRenListType()),
                selectedIndex = selectedIndex,
                userData = viewModel.selectionCallback() ?: UserDataPreference(),
                isSelectedItem = { it == selectedIndex }
            )
        }
        ValroRenScreen(navController, showSnackBar, state)
    }
}
