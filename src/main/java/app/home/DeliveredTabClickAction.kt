/*
 * Turns a menu choice on a delivered-tab item into a call to handleMoreOptionAction. Each invoke
 * builds a fresh CoreBuilder from the held context, scope, nav controller and HomeViewModel. It
 * then passes that builder on with the chosen MenuAction, the tracking number, the edit-nickname
 * callback, TabType.DELIVERED_TAB and the track item.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import app.support.MenuAction
import app.support.TabType
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel

class DeliveredTabClickAction(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val navController: androidx.navigation.NavHostController,
    val homeViewModel: HomeViewModel,
    val trackingNumber: String?,
    val onEditNicknameClick: Function3<*, *, *, *>,
    val trackItem: HomePageTrackItem,
) : (MenuAction) -> Unit {

    override fun invoke(index: MenuAction) {
        val builder = CoreBuilder.Builder<HomeViewModel>(null)
        builder.setContext(context)
        builder.setCoroutineScope(coroutineScope)
        val navController = this.navController
        builder.setNavHostController(navController)
        builder.viewModel = homeViewModel
        val coreBuilder = builder.build()
        val tab = TabType.DELIVERED_TAB
        // The callback is held as a Function3 of unknown types, and this cast checks only that it
        // is a Function3, so the argument types are not verified here.
        handleMoreOptionAction(coreBuilder, index, trackingNumber, onEditNicknameClick as (String, SnackbarDuration, String) -> Unit, tab, trackItem, navController)
    }
}
