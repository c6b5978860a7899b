/*
 * Builds a suspend block that reads the current user preference value and logs the remove-email
 * "No" event with it.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

fun RemoveEmailNoTracking(viewModel: PreferenceViewModel): suspend CoroutineScope.() -> Unit = {
    val db = viewModel.userPreferenceRef.value
    trackProfileMenuEvent(db, "Profile Menu - Pref. - Notifications -  Email Notifications - Remove email - No")
}
