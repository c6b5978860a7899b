/*
 * Handles a click on the what's new banner in one of two contexts, chosen by known. In the user
 * menu it sends trackLoggedStateEvent with the current user data, both label variants, a route and
 * a screen name. It then starts and ends a Logger2 trace whose wording follows unknownUser.
 * Otherwise it reports STORE_ITEM_CLICK with the source screen to the view model and logs a trace
 * naming the To Me tab or the Track tab.
 */
package app.home

import app.account3.HomeViewModel
import app.home2.SuggestionAction
import app.moremenu.actions.trackLoggedStateEvent
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.SourceScreenName

/**
 * Tracks the store banner click, either from the user menu or from a tracking tab.
 */
internal class WhatsNewActionHandler(
    private val known: Boolean,
    private val viewModel: HomeViewModel,
    private val unknownUser: Boolean,
    private val sourceScreen: SourceScreenName
) : () -> Unit {
    override fun invoke() {
        if (known) {
            trackLoggedStateEvent(
                viewModel.userDataCopy.value as UserDataPreference?,
                "User Menu (unknown): Whats New In the App - Connect to the Northwind Depot with Ease",
                "User Menu (known): Whats New In the App - Connect to the Northwind Depot with Ease",
                "Menu/WhatsNewScreen",
                "WhatsNewScreen"
            )
            // Only unknownUser picks the trace text here; known has already chosen the menu
            // branch.
            if (unknownUser) Logger2.start("User Menu Unknown User : Whats New In the App - Connect to the Northwind Depot with Ease")
                .end() else Logger2.start("User Menu Known User: Whats New In the App - Connect to the Northwind Depot with Ease ")
                .end()
        } else {
            viewModel.sendSuggestionAction(SuggestionAction.STORE_ITEM_CLICK, sourceScreen)
            // Any source screen other than TO_ME_TAB is logged as the Track tab.
            if (sourceScreen == SourceScreenName.TO_ME_TAB) {
                Logger2.start("To Me Tab: Connect to the Northwind Depot with Ease").end()
            } else {
                Logger2.start("Track Tab: Connect to the Northwind Depot with Ease").end()
            }
        }
    }
}
