/*
 * Writes only the data state of a fetched resource into one of two view models, chosen by variant.
 * Variant 0 wraps a new DeliveryPhotoDataState in a StateHolder on the delivery-photo uiState and
 * copies no photo payload. Any other variant wraps a new PaymentStoreResponseState in a
 * ResourceState on the payment checkout mutableUiState.
 */
package app.delivery.photo;

import androidx.compose.runtime.MutableState;

import app.ixbedor.DeliveryPhotoDataState;
import app.ixbedor.DeliveryPhotoResponseState;
import app.ixbedor.StateHolder;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import paymentdata.PaymentStoreData;

import app.claims2.PaymentCheckoutViewModel;

import app.screen.compose.DataStateHolder;
import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateUpdater implements Function0 {
    public final int variant;
    /**
     * Typed as the base ViewModel and cast in invoke, so pairing a variant with the wrong view
     * model type throws ClassCastException.
     */
    public final ViewModel viewModel;
    public final Resource resource;

    public ResourceStateUpdater(ViewModel viewModel, Resource resource, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Resource resource = this.resource;
        ViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                DeliveryPhotoViewModel deliveryPhotoViewModel = (DeliveryPhotoViewModel) viewModel;
                DeliveryPhotoDataState value = new DeliveryPhotoDataState(0);
                value.setDataState(((DeliveryPhotoResponseState) resource.getData()).getDataState());
                Unit unit = Unit.INSTANCE;
                MutableState mutableState = deliveryPhotoViewModel.uiState;
                // The current holder is only dereferenced, so a null uiState value throws
                // NullPointerException before the replacement is set.
                StateHolder stateHolder = (StateHolder) mutableState.getValue();
                stateHolder.getClass();
                mutableState.setValue(new StateHolder(value));
                return unit;
            default:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) viewModel;
                DataStateHolder value2 = new PaymentStoreResponseState(null, 7);
                // The resource data must be a PaymentStoreData, and the payment response itself is
                // not copied on this path.
                value2.setDataState(((PaymentStoreData) resource.getData()).getDataState());
                Unit unit2 = Unit.INSTANCE;
                MutableState mutableState22 = paymentCheckoutViewModel.mutableUiState;
                // The current value is only dereferenced, so a null value throws before
                // mutableUiState receives the new holder.
                ResourceState resourceState = (ResourceState) paymentCheckoutViewModel.uiState.getValue();
                resourceState.getClass();
                mutableState22.setValue(new ResourceState(value2));
                return unit2;
        }
    }
}
