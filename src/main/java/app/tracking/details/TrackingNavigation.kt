package app.tracking.details

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.TrackDestination

/** Opens a package's tracking details on the to-me tab, pushed on this screen. */
fun navigateToTracking(navController: NavController, trackingNumber: String) {
    navController.navigate(
        TrackDestination.TrackingDetailsScreen(trackingNumber = trackingNumber, navigateTabType = "toMeTab")
    )
}
