/*
 * Supplies the body of a navigation destination that shows either the additional-details content
 * or a back-stack route, depending on kind. The constructor fixes target, function and kind, and
 * invoke casts target and function to the types that the chosen branch needs.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import destinations.BackStackRoute
import navargs.RouteArgs

class AdditionalDetailsRoute(val target: Any?, val function: Function<*>, val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        // Kind 0 needs target to be a CreateClaimState and function to be a one-argument function.
        // Any other kind needs a NavHostController and a three-argument function, or the cast
        // throws ClassCastException.
        when (kind) {
            0 -> {
                NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
                AdditionalDetailsScreen.AdditionalDetailsContent((target as CreateClaimState).additionalDetails, function as Function1<*, *>, composer, 0)
            }
            else -> {
                // The validated value is shifted right by 3 and masked with 0xe, so 0x70 becomes
                // 0xe and 0x10 becomes 0x2.
                BackStackRoute.render(
                    (RouteArgs.validate(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") shr 3) and 0xe,
                    navBackStackEntry,
                    target as androidx.navigation.NavHostController,
                    composer,
                    function as Function3<*, *, *, *>
                )
            }
        }
    }
}
