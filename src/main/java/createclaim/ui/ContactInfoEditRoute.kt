/*
 * Supplies a navigation destination body that validates its invocation arguments and then draws
 * the contact-info edit content. That content receives only the contactInfo part of the claim
 * state captured at construction, plus the onEvent callback.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

class ContactInfoEditRoute(val state: CreateClaimState, val onEvent: (CreateClaimEvent) -> Unit) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
        ContactInfoEditScreen.ContactInfoContent(state.contactInfo, onEvent, composer, 0)
    }
}
