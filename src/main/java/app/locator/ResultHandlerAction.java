/*
 * Deferred action with two behaviors chosen by index. Index 0 marks the locator map as loaded if
 * it is not already. Any other index turns a payment store Resource into a
 * PaymentStoreResponseState with its message, data state, error code and pickup and shipment error
 * resources, then posts it to the checkout view model's selectedCardState.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import app.claims2.PaymentCheckoutViewModel;
import app.support.ErrorMessageTables;

import paymentdata.PaymentStoreData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.LocatorMapState;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class ResultHandlerAction implements Function0 {
    public final int index;
    public final Object target;
    public final Object payload;

    public ResultHandlerAction(int index, Object target, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                StoreLocatorState sheetState = (StoreLocatorState) this.target;
                StoreLocatorEvents viewModel = (StoreLocatorEvents) this.payload;
                // The setter is skipped once the map state already reports loaded, so repeated
                // calls do not invoke it again.
                if (!((LocatorMapState) sheetState.getSheetState().getValue()).isMapLoaded()) {
                    viewModel.getSetMapLoadedValue().invoke(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel viewModel2 = (PaymentCheckoutViewModel) this.target;
                Resource resource = (Resource) this.payload;
                PaymentStoreResponseState baseState = new PaymentStoreResponseState(null, 7);
                // Message and data state come from the resource's data, which must be a
                // PaymentStoreData; the error code comes from the resource itself.
                baseState.message = ((PaymentStoreData) resource.getData()).getMessage();
                baseState.setDataState(((PaymentStoreData) resource.getData()).getDataState());
                baseState.errorCode = resource.getErrorCode();
                // Both resource ids are looked up from the same error code, through one table for
                // pickup and another for shipment.
                baseState.pickupErrorResId = ErrorMessageTables.findPickupErrorResId(resource.getErrorCode());
                baseState.shipmentErrorResId = ErrorMessageTables.findShipmentErrorResId(resource.getErrorCode());
                MutableState selectedCardState = viewModel2.selectedCardState;
                ((ResourceState) viewModel2.selectedCardSnapshot.getValue()).getClass();
                selectedCardState.setValue(new ResourceState<>(baseState));
                return Unit.INSTANCE;
        }
    }
}
