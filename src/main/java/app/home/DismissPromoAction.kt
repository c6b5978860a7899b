/*
 * Dismisses the promo: launches one of two got-it trackers on the given scope, sends the matching
 * analytics event, then pops the back stack.
 */
package app.home

import app.account3.HomeViewModel
import androidx.navigation.NavController
import app.nav.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissPromoAction(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val showingPromo: Boolean,
    private val isToMeTab: Boolean,
) : () -> Unit {
    override fun invoke() {
        val show = showingPromo
        // Every case other than a shown promo on the To Me tab, including showingPromo being
        // false, takes the Track Tab path.
        if (show && isToMeTab) {
            scope.launch { ToMeTabGotItTracker(viewModel)() }
            Logger2.event("To Me Tab: Suggested for you - Dismiss on promo - Got it").send()
        } else {
            scope.launch { TrackTabGotItTracker(viewModel)() }
            Logger2.event("Track Tab: Suggested for you - Dismiss on promo - Got it").send()
        }
        // Runs after either branch, so the screen closes whichever event was sent.
        navController.popBackStack()
    }
}
