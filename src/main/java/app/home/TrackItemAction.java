package app.home;

import com.galberio.mobile.android.navigation.destination.TrackDestination;
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import java.util.List;

import app.account3.HomeViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackItemAction implements Function0 {
    public final List items;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    public TrackItemAction(CoroutineScope launchScope, HomeViewModel homeViewModel, List items, NavHostController navController) {
        this.scope = launchScope;
        this.viewModel = homeViewModel;
        this.items = items;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        CoroutineLauncher.launch(this.scope, null, null, new SearchTrackingEffect(viewModel), 3);
        // The loaded flag is unboxed from the state value, so it must be a non-null Boolean.
        boolean secondaryDataLoaded = (Boolean) viewModel.isSecondaryDataLoaded().getValue();
        List items = this.items;
        String nickName;
        // When loaded, the item's nickname is used, and otherwise the unknown-user nickname. A
        // null first item gives a null nickname in either case.
        if (secondaryDataLoaded) {
            // items must hold at least one element, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            HomePageTrackItem homePageTrackItem = (HomePageTrackItem) items.get(0);
            nickName = homePageTrackItem != null ? homePageTrackItem.getNickName() : null;
        } else {
            HomePageTrackItem homePageTrackItem = (HomePageTrackItem) items.get(0);
            nickName = homePageTrackItem != null ? homePageTrackItem.getNickNameUnknownUser() : null;
        }
        TrackDestination.TrackingDetailsScreen.Companion companion = TrackDestination.TrackingDetailsScreen.Companion;
        HomePageTrackItem firstItem = (HomePageTrackItem) items.get(0);
        String trackingNumber;
        // A null first item or a null tracking number both fall back to an empty string, so the
        // destination always gets a non-null number.
        if (firstItem == null || (trackingNumber = firstItem.getTrackingNumber()) == null) {
            trackingNumber = "";
        }
        // Origin "trackTab" and Boolean.TRUE are set; the other parameters take their declared defaults.
        this.navController.navigate(new TrackDestination.TrackingDetailsScreen(trackingNumber, nickName, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "trackTab", Boolean.FALSE, Boolean.TRUE, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
