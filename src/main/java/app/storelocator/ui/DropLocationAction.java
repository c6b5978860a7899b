/*
 * Click handler whose behaviour is fixed by the constructor that created it. The first form holds
 * a DropLocationModel and a location id: it logs tracking event 14, stores the model in the
 * current back-stack entry's SavedStateHandle under "store_location", and navigates to
 * StoreDetailUI for that id. The second form holds a CoroutineScope and a
 * PickUpUpsLocationViewModel: it hands ExitTracker work for the view model to
 * CoroutineLauncher.launch in that scope, then calls navigateUp. The model and value fields are
 * typed Object so that both forms can share them.
 */
package app.storelocator.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import app.location.ui.ExitTracker;
import app.pickup2.PickUpUpsLocationViewModel;
import app.storelocator.analytics.StoreLocatorTracking;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropLocationAction implements Function0 {
    // 0: open the store details screen, 1: launch the exit work and navigate back
    public final int kind;
    public final NavHostController navigator;
    /**
     * Holds either a DropLocationModel or a CoroutineScope, matching kind. invoke casts it back,
     * so the pair always comes from the same constructor.
     */
    public final Object model;
    public final Object value;

    public DropLocationAction(NavHostController navigator, DropLocationModel model, String value) {
        this.kind = 0;
        this.navigator = navigator;
        this.model = model;
        this.value = value;
    }

    public DropLocationAction(CoroutineScope model, NavHostController navigator, PickUpUpsLocationViewModel value) {
        this.kind = 1;
        this.model = model;
        this.navigator = navigator;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object value = this.value;
        NavHostController nav = this.navigator;
        Object payload = this.model;
        switch (k) {
            case 0: {
                DropLocationModel model = (DropLocationModel) payload;
                String locationId = (String) value;
                StoreLocatorTracking.trackEvent(14, null);
                NavBackStackEntry entry = nav.getCurrentBackStackEntry();
                // If there is no current entry or no handle, the model is not saved, but
                // navigation still happens. The model is written to the entry that is current
                // before navigate runs, which is the screen being left, not the new destination.
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("store_location", model);
                    }
                }
                nav.navigate(new UpsPassAndLocatorDestination.StoreDetailUI(locationId));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) payload;
                PickUpUpsLocationViewModel viewModel = (PickUpUpsLocationViewModel) value;
                CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> {
                    new ExitTracker(viewModel).track();
                    return Unit.INSTANCE;
                }, 3);
                // navigateUp is called only after the tracking work has been handed to
                // CoroutineLauncher.launch with the stored scope.
                nav.navigateUp();
                return Unit.INSTANCE;
            }
        }
    }
}
