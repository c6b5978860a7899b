/*
 * When invoked, this sends an analytics event for the Do Not Sell My Personal Information link in
 * the privacy and legal menu. It reads the user data from the home view model and passes two event
 * texts, one for an unknown user and one for a known user.
 */
package app.login.ui3

import app.account3.HomeViewModel
import app.moremenu.actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

internal class DoNotSellTracker(
    val homeViewModel3: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if userDataCopy holds null or any type other than UserDataPreference.
        // The scope argument is not used.
        trackLoggedStateEvent(
            userDataPreference = homeViewModel3.userDataCopy.value as UserDataPreference,
            eventStrForSignIn = "User Menu (unknown): Shipco Privacy & Legal - Do Not Sell My Personal Information Link",
            eventStrForFetch = "User Menu (known): Shipco Privacy & Legal - Do Not Sell My Personal Information Link",
            "Menu/PrivacyAndLegal",
            button_sec = "PrivacyAndLegal"
        )
    }
}
