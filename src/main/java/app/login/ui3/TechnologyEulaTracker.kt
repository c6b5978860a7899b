/*
 * When invoked, this sends an analytics event for the Technology and End User License Agreement
 * link in the privacy and legal menu. It passes the home view model's user data and two event
 * texts, one for an unknown user and one for a known user.
 */
package app.login.ui3

import app.account3.HomeViewModel
import app.moremenu.actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

internal class TechnologyEulaTracker(
    val homeViewModel3: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws on a null or non-UserDataPreference value. The scope argument is unused.
        trackLoggedStateEvent(
            userDataPreference = homeViewModel3.userDataCopy.value as UserDataPreference,
            "User Menu (unknown): Shipco Privacy & Legal - Shipco Technology & End User License Agreement Link",
            "User Menu (known): Shipco Privacy & Legal - Shipco Technology & End User License Agreement Link",
            "Menu/PrivacyAndLegal",
            "PrivacyAndLegal"
        )
    }
}
