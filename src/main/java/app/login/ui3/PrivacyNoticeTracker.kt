package app.login.ui3

import app.account3.HomeViewModel
import app.moremenu.actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

internal class PrivacyNoticeTracker(
    private val homeViewModel3: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws if userDataCopy holds null or anything other than UserDataPreference. The
     * scope argument is unused; the known or unknown page name is chosen by logged state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        trackLoggedStateEvent(
            userDataPreference = homeViewModel3.userDataCopy.value as UserDataPreference,
            eventStrForSignIn = "User Menu (unknown): Shipco Privacy & Legal - Short Form Privacy Notice Link",
            eventStrForFetch = "User Menu (known): Shipco Privacy & Legal - Short Form Privacy Notice Link",
            "Menu/PrivacyAndLegal",
            button_sec = "PrivacyAndLegal"
        )
    }
}
