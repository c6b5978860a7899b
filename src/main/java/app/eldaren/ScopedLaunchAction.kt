/*
 * No-argument action whose two constructors set kind and decide what invoke does. Kind 0, built
 * from a scope, a nav controller and an options state, launches a RedirectOptionTap in the scope
 * and then navigates to the location list. Kind 1, built from a view model, a scope and a
 * callback, runs the callback first and then launches a PromoInfoModalCloseEvent for the view
 * model.
 */
package app.eldaren

import app.addressbook.viewmodel.ShipPackageViewModel
import app.dallenor.state.DalleNorOptionsState
import app.ship.ui.PromoInfoModalCloseEvent
import coroutine.ScopeHandle
import coroutine.ScopeLauncher
import androidx.navigation.NavHostController
class ScopedLaunchAction : Function0<Any?> {
    /**
     * Set only by the constructors; invoke casts action and subject according to this value, so
     * the two always match.
     */
    @JvmField
    val kind: Int

    @JvmField
    val action: Any?

    @JvmField
    val scope: ScopeHandle

    @JvmField
    val subject: Any?

    constructor(viewModel: ShipPackageViewModel, scope: ScopeHandle, onAction: Function0<*>) {
        kind = 1
        action = onAction
        this.scope = scope
        subject = viewModel
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navController = action as NavHostController
                val state = subject as DalleNorOptionsState
                val redirect = DalleNorOptionsScreen.RedirectOptionTap(state, null)
                ScopeLauncher.launch(scope, null, null, redirect, 3)
                DalleNorOptionsScreen.navigateToLocationList(state, navController)
                return Unit
            }
            else -> {
                val onAction = action as Function0<*>
                val viewModel = subject as ShipPackageViewModel
                // The caller's callback runs before the close event is launched.
                onAction.invoke()
                val scope = this.scope
                ScopeLauncher.launch(scope, null, null, PromoInfoModalCloseEvent(viewModel, null), 3)
                return Unit
            }
        }
    }

    constructor(scope: ScopeHandle, navController: NavHostController, state: DalleNorOptionsState) {
        kind = 0
        this.scope = scope
        action = navController
        subject = state
    }
}
