package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.StoreLocatorScreens

/** Composable body for the shipper account's maintenance page (ManageMelroNixWebView): ManageBmaScreen. */
class ComposableDestinationI(
    val controller: NavController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        StoreLocatorScreens.ManageMelroNixWebViewScreen(0, controller, composer)
    }
}
