/*
 * Supplies a navigation destination body that validates its invocation arguments and then draws
 * the contact-info screen. The screen receives the nav controller, the contactInfo part of the
 * captured claim state and the event callback. Unlike the edit route, this one also passes
 * navController to the screen.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

class ContactInfoRoute(val navController: androidx.navigation.NavHostController, val state: CreateClaimState, val onEvent: (CreateClaimEvent) -> Unit) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
        val contactInfo = state.contactInfo
        ContactInfoScreen.drawScreen(navController, contactInfo, onEvent, composer, 0)
    }
}
