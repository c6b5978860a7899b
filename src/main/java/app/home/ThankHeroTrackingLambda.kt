/*
 * Sends one tracking event for cancelling the leave-app prompt of the user menu's thank-a-hero
 * entry, handing trackLoggedStateEvent the user preference, two event labels, a category and a
 * button name.
 */
package app.home

import app.moremenu.actions.trackLoggedStateEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
class ThankHeroTrackingLambda(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        trackLoggedStateEvent(
            userDataPreference = preference,
            eventStrForSignIn = "User Menu (unknown): Thank a Globex Hero - Leaving the Globex App - Cancel",
            eventStrForFetch = "User Menu (known): Thank a Globex Hero - Leaving the Globex App - Cancel",
            eventCat = "Menu/ThankGlobexHero",
            button_sec = "ThankGlobexHero"
        )
    }
}
