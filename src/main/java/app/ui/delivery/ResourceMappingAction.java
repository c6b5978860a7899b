/*
 * Serves two unrelated callbacks behind Function0, picked by mode. Mode 0 leaves the
 * change-delivery screen, either by popping the back stack or by going to tracking details. Any
 * other mode turns a cancel-delivery Resource into an error Resource. The state and resource
 * fields are untyped and are cast per branch.
 */
package app.ui.delivery;

import com.galberio.mobile.android.util.Resource;
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse;

import app.changedelivery.ChangeDeliveryViewModel;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import cancelDelivery.CancelDeliveryViewState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that, depending on the mode, navigates away from the screen and returns Unit,
 * or returns an error resource built from the captured resources.
 */
public final class ResourceMappingAction implements Function0 {
    public final int mode;
    public final Object state;
    public final Object resource;

    public ResourceMappingAction(int mode, Object state, Object resource) {
        this.mode = mode;
        this.state = state;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return value depends on mode: Unit for 0, a Resource.Error otherwise, so callers
        // must cast accordingly.
        switch (mode) {
            case 0:
                ChangeDeliveryViewModel state = (ChangeDeliveryViewModel) this.state;
                NavHostController navigator = (NavHostController) this.resource;
                // When isFromTracking is true the back stack is popped; otherwise
                // navigateToTrackingDetails opens a screen for the view model's trackingNumber.
                if (state.isFromTracking) {
                    navigator.popBackStack();
                } else {
                    ChangeDeliveryScreens.navigateToTrackingDetails(navigator, state.trackingNumber);
                }
                return Unit.INSTANCE;

            default:
                Resource state2 = (Resource) this.state;
                Resource resource = (Resource) this.resource;
                CancelDeliveryResponse data;
                // A null payload in the first Resource is replaced by a newly built
                // CancelDeliveryResponse, so the view state never wraps null.
                DataStateHolder holder = new CancelDeliveryViewState((data = (CancelDeliveryResponse) state2.getData()) == null
                        ? new CancelDeliveryResponse(null, 1, null) : data);
                // The holder is marked ERROR before wrapping, whatever the first Resource held.
                holder.setDataState(DataState.ERROR);
                // Only the response code comes from the second Resource; the last two arguments
                // are null.
                return new Resource.Error<>(resource.getResponseCode(), holder, null, null);
        }
    }
}
