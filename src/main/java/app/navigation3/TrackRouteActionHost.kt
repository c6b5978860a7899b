/*
 * Shows the payment checkout screen as destination content. WelviNixNavGraph uses it for
 * WelviNixPaymentCheckoutUI and passes that graph's controller and callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.paymentCheckoutUiScreen
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class TrackRouteActionHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Only bits 4–6 of checkedFlags' result are kept, without shifting: 0x3F0 becomes 0x70 and
        // 0x0E becomes 0, unlike the hosts that shift by 3 first.
        paymentCheckoutUiScreen(
            ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "navBackStackEntry") and 0x70,
            navBackEntry,
            navHostController,
            composer,
            actionCallback
        )
    }
}
