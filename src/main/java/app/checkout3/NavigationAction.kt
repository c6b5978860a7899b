/*
 * Wraps an integer action code as a no-argument function, so an instance can be passed anywhere a
 * () -> Unit callback is expected. Invoking it leaves the current destination first, and only then
 * opens help or an external page.
 */
package app.checkout3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as m
import android.content.Context
import app.eldaren.openHelpPage
import app.support.AppConfig
import support.openExternalLink as openWebPage

/** For action 3 or 5, pops the back stack and then runs that action's follow-up; other values do nothing. */
class NavigationAction(
    val actionType: Int,
    val dialogState: MutableState<Boolean>,
    val navController: m,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            3 -> {
                navController.popBackStack()
                openHelpPage(dialogState, context)
            }
            5 -> {
                navController.popBackStack()
                // The address is a plain concatenation of three AppConfig parts with no separator
                // inserted, so any slashes must already be inside those parts.
                context.openWebPage(AppConfig.BASE_TRACKING_URL + AppConfig.UPDATE_ADDRESS_URL_PART + AppConfig.TRACKING_NUMBER_EMPTY)
                dialogState.value = false
            }
        }
    }
}
