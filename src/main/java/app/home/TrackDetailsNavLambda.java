/*
 * Handles a click on a shipment card. It launches ShipmentCards.CardClickJob for the view model in
 * the captured scope, then navigates to the tracking details destination. The destination gets the
 * item's tracking number, the stored label and the literal "trackTab".
 */
package app.home;

import com.galberio.mobile.android.navigation.destination.TrackDestination;
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import app.account3.HomeViewModel;

public final class TrackDetailsNavLambda implements Function0 {
    public final HomeViewModel viewModel;
    public final NavController navController;
    public final HomePageTrackItem trackItem;
    public final String label;
    public final CoroutineScope scope;

    public TrackDetailsNavLambda(CoroutineScope coroutineScope, NavController navController, HomePageTrackItem homePageTrackItem, String label, HomeViewModel homeViewModel) {
        this.scope = coroutineScope;
        this.navController = navController;
        this.trackItem = homePageTrackItem;
        this.label = label;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new ShipmentCards.CardClickJob(this.viewModel, null), 3);
        TrackDestination.TrackingDetailsScreen.Companion companion = TrackDestination.TrackingDetailsScreen.Companion;
        HomePageTrackItem homePageTrackItem = this.trackItem;
        // A null item and a null tracking number both fall back to an empty string, so navigation
        // still happens. For example, trackItem == null gives trackingNumber "".
        String trackingNumber = homePageTrackItem != null ? homePageTrackItem.getTrackingNumber() : null;
        if (trackingNumber == null) {
            trackingNumber = "";
        }
        // The launch call comes before navigate, so the job is requested before the destination is
        // pushed.
        this.navController.navigate(new TrackDestination.TrackingDetailsScreen(trackingNumber, this.label, null, null, null, "trackTab", null, null, null, 956));
        return Unit.INSTANCE;
    }
}
