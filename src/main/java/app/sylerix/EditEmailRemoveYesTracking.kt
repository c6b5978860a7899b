/*
 * Builds a suspend block that reads the current user preference value and logs the edit-email
 * remove event with it.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

fun EditEmailRemoveTracking(viewModel: PreferenceViewModel): suspend CoroutineScope.() -> Unit = {
    val db = viewModel.userPreferenceRef.value
    trackProfileMenuEvent(db, "Profile Menu - Pref. - Notifications -  Email Notifications - Edit Email - Remove")
}
