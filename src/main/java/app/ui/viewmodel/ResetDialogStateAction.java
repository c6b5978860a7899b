/*
 * Replaces the delivery photo view model's state with a holder around a freshly built
 * DeliveryPhotoDataState, discarding whatever the previous state held.
 */
package app.ui.viewmodel;

import androidx.compose.runtime.MutableState;

import app.ixbedor.DeliveryPhotoDataState;
import app.ixbedor.StateHolder;

import app.delivery.photo.DeliveryPhotoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResetDialogStateAction implements Function0 {
    public final DeliveryPhotoViewModel owner;

    public ResetDialogStateAction(DeliveryPhotoViewModel deliveryPhotoViewModel) {
        this.owner = deliveryPhotoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryPhotoViewModel deliveryPhotoViewModel = this.owner;
        MutableState mutableState = deliveryPhotoViewModel.getDeliveryPhotoState();
        StateHolder stateHolder = (StateHolder) mutableState.getValue();
        DeliveryPhotoDataState deliveryPhotoDataState = new DeliveryPhotoDataState();
        // The current holder is read only to require that the state was already set; a null value
        // throws NullPointerException before the replacement is written.
        Intrinsics.checkNotNull(stateHolder);
        mutableState.setValue(new StateHolder(deliveryPhotoDataState));
        return Unit.INSTANCE;
    }
}
