/*
 * Handles a tap on a recently tracked package. For a package with a tracking number, it launches
 * PackageCardCtaLogger in the scope and navigates to the tracking details screen with that number,
 * the package nickname and "trackTab" as tab type.
 */
package app.home.launchpad

import app.account3.HomeViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.RecentlyTracked
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecentTrackClickHandler(
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
) : (RecentlyTracked) -> Unit {
    override fun invoke(trackedPackage: RecentlyTracked) {
        // A null trackingNumber makes the tap do nothing: no logging and no navigation.
        trackedPackage.trackingNumber?.let { trackingNumber ->
            scope.launch(block = PackageCardCtaLogger(viewModel))
            navigator.navigate(
                TrackDestination.TrackingDetailsScreen(
                    trackingNumber = trackingNumber,
                    nickname = trackedPackage.nickname,
                    navigateTabType = "trackTab",
                ),
            )
        }
    }
}
