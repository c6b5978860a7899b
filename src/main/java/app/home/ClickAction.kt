/*
 * Runs one click action picked by id on an untyped target, casting the target to the type that id
 * expects, so a mismatched target throws ClassCastException.
 */
package app.home

import kotlin.Unit

class ClickAction(val target: Any, val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val vm = target as HomeViewModel
                vm.selectedTab.value = vm.currentTab.value as String
                val tab = app.nav.tabs.NavTab.StoreTab
                vm.updateRoute(tab.route)
                vm.selectTab(tab)
            }
            1 -> (target as TrackingDetailsViewModel).isDriverReleaseEnabled.value = false
            2 -> (target as androidx.compose.ui.focus.FocusRequester).requestFocus()
            else -> return (target as HouseholdMemberViewModel).isEnabled.value
        }
        // Ids 0 to 2 return Unit. Any other id returns the household member's isEnabled value
        // instead.
        return Unit
    }
}
