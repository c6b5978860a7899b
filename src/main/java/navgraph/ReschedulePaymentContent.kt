package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.ReschedulePaymentScreen
import app.navigation2.intValueOf

/**
 * Compose destination body for the hold's reschedule (DalleNorDestination.ReschedulePaymentScreen),
 * with the controller and the snackbar callback.
 */
class ReschedulePaymentContent(
    val navController: NavHostController,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        ReschedulePaymentScreen(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            navController,
            composer,
            showSnackBar
        )
    }
}
