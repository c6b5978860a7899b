package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.StoreLocatorScreens

/** Composable body for the pass's in-store activity (InStoreActivityUI): ShipmentListScreen. */
class ComposableDestinationB(
    val controller: NavController,
    val content: (String, SnackbarDuration, String?) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        StoreLocatorScreens.ShipmentListScreen(0, controller, composer, content)
    }
}
