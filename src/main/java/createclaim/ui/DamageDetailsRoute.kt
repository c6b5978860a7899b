/*
 * Supplies a navigation destination body that draws either the damage-details content or an entry
 * route, depending on kind. Kind 0 casts target to CreateClaimState and function to a one-argument
 * callback. Any other kind casts them to a NavHostController and a three-argument function, so a
 * kind that does not match its arguments fails with ClassCastException.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import destinations.EntryRoute
import navargs.RouteArgs

class DamageDetailsRoute(val target: Any?, val function: Function<*>, val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
                DamageDetailsScreen.DamageDetailsContent((target as CreateClaimState).damageDetails, function as Function1<*, *>, composer, 0)
            }
            else -> {
                // The validated value is shifted left by 3 and masked with 0x380, so 0x70 becomes
                // 0x380 and 0xe becomes 0.
                EntryRoute.render(
                    (RouteArgs.validate(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "entry") shl 3) and 0x380,
                    navBackStackEntry,
                    target as androidx.navigation.NavHostController,
                    composer,
                    function as Function3<*, *, *, *>
                )
            }
        }
    }
}
