/*
 * Serves as one no-argument callback whose kind picks the work. Kind 0 opens the address
 * type-ahead screen from the location screen. Any other kind publishes a rate response into the
 * ship-to view model and passes it to a handler. The three Object slots are cast to different
 * types for each kind, so a mismatched kind fails with ClassCastException when invoked.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import app.pickup2.PickUpUpsLocationViewModel;
import app.shipping.ui.ShipToViewModel;
import app.shipping.address.RateResponseHandler;
import app.payment.rating.ShipmentRatingState;
import app.shipservice.ShipRateServiceState;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.util.Resource;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultHandlerLambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object target;

    public ResultHandlerLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.input = obj2;
        this.target = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                openTypeAhead();
                return Unit.INSTANCE;
            default:
                publishRateResult();
                return Unit.INSTANCE;
        }
    }

    /**
     * Launches the search bar tracking task and records a caller marker in the back stack entry's
     * saved state. It then navigates to the type-ahead destination built from the view model's
     * addressFilter.
     */
    public final void openTypeAhead() {
        CoroutineScope scope = (CoroutineScope) this.owner;
        NavHostController navController = (NavHostController) this.input;
        PickUpUpsLocationViewModel pickUpUpsLocationViewModel = (PickUpUpsLocationViewModel) this.target;
        CoroutineLauncher.launch(scope, null, null, new LocationScreenCoreKt.SearchBarTracker(pickUpUpsLocationViewModel, null), 3);
        NavBackStackEntry navBackStackEntry = navController.getBackStackEntry();
        // A missing back stack entry or saved state only skips the marker; navigation still
        // happens.
        if (navBackStackEntry != null) {
            SavedStateHandle savedStateHandle = navBackStackEntry.getSavedState();
            if (savedStateHandle != null) {
                // Written before navigate, so the marker is already stored when the new
                // destination is pushed.
                savedStateHandle.set("typeAheadFrom", 3);
            }
        }
        Destination.GoogleTypeAheadScreen googleTypeAheadScreen = new Destination.GoogleTypeAheadScreen(pickUpUpsLocationViewModel.addressFilter);
        navController.navigate(googleTypeAheadScreen);
    }

    /**
     * Wraps the resource's data and message in a new ShipRateServiceState, with the other two
     * arguments fixed to false and null. It stores that state in rateServiceState and then calls
     * the handler with the value read back, which is the state just stored.
     */
    public final void publishRateResult() {
        ShipToViewModel shipToViewModel = (ShipToViewModel) this.owner;
        Resource resource = (Resource) this.input;
        RateResponseHandler rateResponseHandler = (RateResponseHandler) this.target;
        MutableState rateServiceState = shipToViewModel.rateServiceState;
        // The resource data must be a ShipmentRatingState or null, or the cast throws
        // ClassCastException.
        ShipmentRatingState data = (ShipmentRatingState) resource.getData();
        String message = resource.getMessage();
        rateServiceState.setValue(new ShipRateServiceState(false, data, message, null));
        rateResponseHandler.invoke(rateServiceState.getValue());
    }
}
