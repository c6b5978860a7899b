/*
 * Forwards the preference to trackWhereAreShipping and suspends until it returns.
 */
package app.ship.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

suspend fun ClearPickupPreferenceAction(preference: UserDataPreference) {
    trackWhereAreShipping(preference)
}
