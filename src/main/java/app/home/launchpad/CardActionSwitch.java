/*
 * Runs one of three no-argument actions, picked by an integer kind, over two untyped captured
 * values that each branch casts to the types it needs. Kind 0 passes the first shipment of a card
 * state to the card event's shipment-click callback. Kind 1 publishes Google Pay data state into a
 * checkout view model. Any other kind publishes account maintenance data state into a store
 * locator view model. Both publishing branches follow the same order: build a fresh holder, copy
 * the data state from the resource, dereference the current snapshot value, then replace the
 * MutableState with a new wrapper.
 */
package app.home.launchpad;

import androidx.compose.runtime.MutableState;

import app.checkout3.ResourceState;
import app.claims2.PaymentCheckoutViewModel;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.garbetor.AccountMaintenanceState;
import app.payment.gpay.GooglePayConfigState;
import app.payment.gpay.GooglePayLoadingState;
import melronix.AccountMaintenanceHolder;
import selrirel.async.StateHolder;

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent;
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState;
import com.galberio.mobile.android.tracking.home.model.ToMeShipments;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

public final class CardActionSwitch implements Function0 {
    /**
     * Read on every invoke to choose the branch; any value other than 0 or 1 takes the default
     * branch, and it decides what first and second must hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CardActionSwitch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Reads shipments.get(0) twice, once for the tracking number and once for the
            // nickname; an empty shipment list makes get(0) throw before the callback runs.
            case 0:
                ((HomepageFMDCardEvent) this.first).getOnShipmentClick().invoke(((ToMeShipments) ((HomepageFMDCardState) this.second).getShipments().get(0)).getTrackingNumber(), ((ToMeShipments) ((HomepageFMDCardState) this.second).getShipments().get(0)).getNickname());
                return Unit.INSTANCE;
            case 1:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) this.first;
                Resource resource = (Resource) this.second;
                DataStateHolder googlePayConfigState = new GooglePayConfigState(null, 7);
                // resource.getData() must be a non-null GooglePayLoadingState, otherwise this
                // throws before any view model state is touched.
                googlePayConfigState.updateDataState(((GooglePayLoadingState) resource.getData()).getDataState());
                // The snapshot value is only dereferenced, which throws if it is null; the new
                // wrapper holds only the freshly built config state.
                MutableState mutableState2 = paymentCheckoutViewModel.paymentOptionsState;
                ((ResourceState) paymentCheckoutViewModel.paymentOptionsSnapshot.getValue()).getClass();
                mutableState2.setValue(new ResourceState(googlePayConfigState));
                return Unit.INSTANCE;
            default:
                // Here first is the resource and second the view model, the reverse of the kind 1
                // branch.
                Resource resource2 = (Resource) this.first;
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.second;
                DataStateHolder accountMaintenanceState = new AccountMaintenanceState(null);
                accountMaintenanceState.updateDataState(((AccountMaintenanceHolder) resource2.getData()).getDataState());
                MutableState mutableState22 = storeLocatorViewModel.savedLocationsState;
                ((StateHolder) storeLocatorViewModel.savedLocationsFlow.getValue()).getClass();
                mutableState22.setValue(new StateHolder(accountMaintenanceState));
                return Unit.INSTANCE;
        }
    }
}
