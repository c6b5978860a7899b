/*
 * Builds a coroutine block that looks up the saved nickname for a tracking number, then navigates
 * to its details screen marked as opened from the scanner.
 */
package app.navigation.screens

import androidx.navigation.NavController
import app.trackhistory.NicknameViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.CoroutineScope

internal fun buildTrackingDetailsNavigator(
    nicknameViewModel: NicknameViewModel,
    trackingNumber: String,
    navController: NavController
): suspend CoroutineScope.() -> Unit {
    return {
        val nickname = nicknameViewModel.lookupNickname(trackingNumber)
        val action = TrackDestination.TrackingDetailsScreen(
            trackingNumber = trackingNumber,
            nickname = nickname,
            isNavigateFromScanner = true
        )
        // Navigation runs only after the nickname lookup returns.
        navController.navigate(action, ScannerNavigationAction())
    }
}
