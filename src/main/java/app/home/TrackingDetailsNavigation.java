/*
 * Click handler for a delivered item. It launches a coroutine with the home view model and then
 * navigates to the tracking details screen for the captured tracking number and package id.
 */
package app.home;

import com.galberio.mobile.android.navigation.destination.TrackDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingDetailsNavigation implements Function0 {

    public final CoroutineScope coroutineScope;

    public final NavController navController;

    public final String trackingNumber;

    public final String packageId;

    public final HomeViewModel homeViewModel;

    public TrackingDetailsNavigation(CoroutineScope coroutineScope, NavController navController, String trackingNumber, String packageId, HomeViewModel homeViewModel) {
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.trackingNumber = trackingNumber;
        this.packageId = packageId;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        // Launched on the captured scope first, so the coroutine is started before navigation is
        // requested.
        CoroutineLauncher.launch(this.coroutineScope, null, null, new DeliveredContentKt$OnDeliveredItemClick(this.homeViewModel, null), 3);
        NavController navController = this.navController;
        // The tracking number and package id fill the first two slots and the string deliveredTab
        // fills the sixth; all other object arguments are null.
        TrackDestination.TrackingDetailsScreen trackingDetailsScreen = new TrackDestination.TrackingDetailsScreen(this.trackingNumber, this.packageId, null, null, null, "deliveredTab", null, null, null, 956);
        navController.navigate(trackingDetailsScreen);
        return Unit.INSTANCE;
    }
}
