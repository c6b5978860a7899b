/*
 * Back handler that pops one entry from the given controller's back stack per call, ignoring
 * popBackStack's Boolean result.
 */
package createclaim.ui

import androidx.navigation.NavHostController

class OnBackPressReference : (NavHostController) -> Unit {
    override fun invoke(controller: NavHostController) {
        controller.popBackStack()
    }
}
