/*
 * Holds two objects whose types depend on the kind: kind 0 reports a text pair to the address
 * state, kind 1 publishes pick-up location results into a view model's state, and any other kind
 * asks a home view model to load a shipment.
 */
package app.address;

import app.address2.AddressState;
import app.accesspoint.PickUpUpsLocationState;
import app.accesspoint.StateHolder;
import app.pickup.PickUpLocationViewModel;
import app.account3.HomeViewModel;
import pickuplocation.PickupLocationData;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpResponse;
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse;
import com.galberio.mobile.android.tracking.home.model.ToMeShipments;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableUpdateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SwitchableUpdateAction(int id, Object first, Object second) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }

	    @Override
    public final Object invoke() {
		// Kind 0 passes an empty string first and the stored string second; in kind 1 the
		// resource's data must be a PickupLocationData, since it is cast without a null check.
		switch (kind) { case 0: { ((AddressState)first).onTextPairEntered.invoke(""  ,(String)second);break; } case 1: { PickUpLocationViewModel viewModel = (PickUpLocationViewModel)first; Resource resource = (Resource)second; {
                MutableState locationsState = viewModel.locationsState;
                // Builds a fresh state each time instead of changing the current one, so the
                // MutableState receives a new value that Compose observers can detect.
                PickUpUpsLocationState state = new PickUpUpsLocationState(0);
                // Copies the location response and data state from the resource data; the response
                // is read again below to get the status message.
                state.pickUpUpsLocationResponse = ((PickupLocationData)resource.getData()).locationResponse;
                state.setDataState(((PickupLocationData)resource.getData()).getDataState());
                PickUpUPSLocationResponse locationResponse = ((PickupLocationData)resource.getData()).locationResponse;
                PickUpResponse response;
                String statusMsg;
                // The status message is null when either the location response or its inner
                // response is null, so a partial response never throws here.
                if (locationResponse != null && (response = locationResponse.getResponse()) != null) {
                    statusMsg = response.getStatusMsg();
                } else {
                    statusMsg = null;
                }
                state.statusMessage = statusMsg;
                // The state is wrapped in a new holder and written last, once every field is set,
                // so observers never see a half-filled state.
                StateHolder<PickUpUpsLocationState> stateHolder = new StateHolder<>(state);
                locationsState.setValue(stateHolder);
            } break; } default: { HomeViewModel viewModel = (HomeViewModel)first; ToMeShipments shipment = (ToMeShipments)second; {
                // Starts loading by the shipment's tracking number, then sets the selected tab
                // title to the shipment's nickname.
                viewModel.loading(shipment.getTrackingNumber());
                viewModel.selectedTabTitle(shipment.getNickname());
            } } }
		return Unit.INSTANCE;
    }
}
