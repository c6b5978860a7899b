package app.home

import actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
private class ThankHeroTrackingLambda(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Logs the cancel choice on the leaving-the-app prompt; trackLoggedStateEvent takes the known
     * or unknown event id from the user preference.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        trackLoggedStateEvent(
            userPref = preference,
            unknownId = "User Menu (unknown): Thank a Globex Hero - Leaving the Globex App - Cancel",
            knownId = "User Menu (known): Thank a Globex Hero - Leaving the Globex App - Cancel",
            channel = "Menu/ThankGlobexHero",
            prop16 = "ThankGlobexHero"
        )
    }
}
