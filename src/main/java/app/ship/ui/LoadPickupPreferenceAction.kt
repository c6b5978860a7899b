/*
 * Dismisses a bottom sheet, then dispatches a menu selection. Every navigation, view model and
 * preference argument passes unchanged to handleMenuItemClick.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.material3.SheetState
import app.account3.HomeViewModel
import app.grid.ContentModel
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

// Clears the loading flag, suspends on the sheet state, then handles the menu item click.
suspend fun LoadPickupPreferenceAction(
    sheetState: SheetState,
    contentModel: ContentModel,
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    context: Context,
    isEnabled: Boolean,
    preference: UserDataPreference,
    isMenuVisible: MutableState<Boolean>,
    onMenuItemSelected: (String) -> Unit,
    isLoading: MutableState<Boolean>,
) {
    isLoading.value = false
    // hide() suspends until the sheet's hide animation ends. If the coroutine is cancelled
    // meanwhile, the click below never runs, but isLoading has already been cleared.
    sheetState.hide()
    handleMenuItemClick(contentModel, homeViewModel, navController, context, isEnabled, preference, isMenuVisible, onMenuItemSelected)
}
