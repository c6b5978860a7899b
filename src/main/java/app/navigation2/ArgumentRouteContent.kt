package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.billingAddressScreen

/** Destination content for a card's billing address form: the route's arguments and the controller. */
class ArgumentRouteContent(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = { billingAddressScreen(navController, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }
}
