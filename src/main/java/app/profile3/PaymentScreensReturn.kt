@file:JvmMultifileClass
@file:JvmName("PaymentScreensKt")

package app.profile3

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination

// Part of PaymentScreens.kt's functions (the same class for its Java callers), built on its own:
// the password screen's back action calls it while the rest of that file waits on the payments.

/**
 * Decides whether leaving this screen pops one entry or jumps to home. It reads the
 * "NAVIGATING_FROM" marker from the current entry's saved state first. If that entry has none, it
 * falls back to the previous entry, so either side of the transition can set the marker.
 */
fun returnToHomeIfNeeded(navController: NavController) {
    val navigatingFrom = navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
        ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
    // Screens reached from this flow go to home instead of simply going back
    if (navigatingFrom == "hasNavigatedFromUnknownNonMyChoiceFlow") {
        // Navigating to home adds a new destination rather than popping, so the usual back step is
        // skipped for this flow.
        navController.navigate(HomeDestination.HomeScreen())
        return
    }
    // Any other marker value, or no marker at all, is an ordinary single back step.
    navController.popBackStack()
}
