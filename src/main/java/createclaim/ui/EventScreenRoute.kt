/*
 * Supplies a navigation destination body that validates its invocation arguments and then draws
 * the claim footer. The footer receives only the event callback and none of the claim state.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class EventScreenRoute(val onEvent: (CreateClaimEvent) -> Unit) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
        ClaimFooterScreen.ClaimFooter(onEvent, composer, 0)
    }
}
