/*
 * Supplies the body of a navigation destination that shows either the claim address form or a
 * back-stack route that takes a context, chosen by kind. Both branches first pass the invocation
 * arguments to a validator and use the same navController. target and function are cast
 * differently in each branch, so a kind that does not match them raises ClassCastException.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import destinations.BackStackRoute
import navargs.RouteArgs

class AddressFormRoute(val navController: androidx.navigation.NavHostController, val target: Any?, val function: Function<*>, val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
                val state = target as CreateClaimState
                val contactInfo = state.contactInfo
                val addressForm = state.addressForm
                val onEvent = function as Function1<*, *>
                // The two nulls fill the slots where the other-address route passes its load and
                // save events.
                AddressFormScreen.ClaimAddressForm(navController, contactInfo, addressForm, onEvent, null, null, composer, 0, 48)
            }
            else -> {
                val changedBits = RouteArgs.validate(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "navBackStackEntry")
                val context = target as Context
                val content = function as Function3<*, *, *, *>
                // The validated bits are shifted left by 6 and masked with 0x1c00, so 0x70 becomes
                // 0x1c00 and 0x8 becomes 0.
                BackStackRoute.renderWithContext((changedBits shl 6) and 0x1c00, navBackStackEntry, navController, context, composer, content)
            }
        }
    }
}
