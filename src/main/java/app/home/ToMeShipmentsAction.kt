/*
 * Turns a menu action chosen on the To Me tab into a call to
 * MenuStateComposables.handleMoreOptionAction. Each call builds a fresh CoreBuilder from the
 * captured context, coroutine scope, navigation controller and HomeViewModel. It then forwards
 * that builder with the action, tab tag, selection callback and shipments, with the tab type fixed
 * to TO_ME_TAB.
 */
package app.home

import android.content.Context
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.support.MenuAction
import app.support.TabType
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import kotlinx.coroutines.CoroutineScope

/** Menu action handler for the To Me tab: builds a [CoreBuilder] from the captured dependencies and forwards the action. */
internal class ToMeShipmentsAction(
    private val context: Context,
    private val source: CoroutineScope,
    private val navController: NavHostController,
    private val callbacks: HomeViewModel,
    private val tabTag: String,
    private val onSelect: (MenuAction, CoroutineScope, NavHostController) -> Unit,
    private val shipments: ToMeShipments,
) : (MenuAction) -> Unit {
    override fun invoke(p1: MenuAction) {
        // All setters run before build(), so the built object carries the context, scope,
        // controller and view model.
        val builder = CoreBuilder.Builder(null)
        builder.setContext(context)
        builder.setCoroutineScope(source)
        builder.setNavHostController(navController)
        builder.viewModel = callbacks

        val menuAction = p1
        val coreBuilder = builder.build()
        // tabTag is passed as menuItems, and navController goes in both inside the built object
        // and as its own argument.
        MenuStateComposables.handleMoreOptionAction(
            builder = coreBuilder,
            menuAction = menuAction,
            menuItems = tabTag,
            moreOptionMenuAction = onSelect,
            tabType = TabType.TO_ME_TAB,
            toMeShipments = shipments,
            navHostController = navController,
        )
    }
}
