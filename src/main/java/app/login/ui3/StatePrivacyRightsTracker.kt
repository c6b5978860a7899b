/*
 * When invoked, this sends an analytics event for the State Privacy Rights link in the privacy and
 * legal menu. It reads the user data from the home view model and passes two event texts, one for
 * an unknown user and one for a known user.
 */
package app.login.ui3

import app.account3.HomeViewModel
import app.moremenu.actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

internal class StatePrivacyRightsTracker(
    val homeViewModel3: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if userDataCopy holds null or any other type. The scope argument is
        // ignored.
        trackLoggedStateEvent(
            userDataPreference = homeViewModel3.userDataCopy.value as UserDataPreference,
            eventStrForSignIn = "User Menu (unknown): Shipco Privacy & Legal - 'State' Privacy Rights Link",
            eventStrForFetch = "User Menu (known): Shipco Privacy & Legal - 'State' Privacy Rights Link",
            "Menu/PrivacyAndLegal",
            button_sec = "PrivacyAndLegal"
        )
    }
}
