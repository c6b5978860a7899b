/*
 * Three callbacks share this class, picked by kind, and each branch casts target to the type it
 * needs. Kind 0 turns off isDialogVisible on the tracking view model and turns on isDcoVisible.
 * Kind 1 logs a store locator tracking event and resets the locator dialog state. Any other kind
 * sets a MutableState to the hidden-dialog constant.
 */
package app.tracking.details;

import app.locator.LocationFinderScreenKt;
import app.storelocator.analytics.StoreLocatorTracking;
import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.MutableState;

import dialog.DialogState;

import storelocator.StoreLocatorEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * For kind 0 the target must be the tracking view model, for 1 the store locator events
     * object, and otherwise a MutableState.
     */
    public StateUpdateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.target;
                trackingDetailsViewModel.isDialogVisible.setValue(Boolean.FALSE);
                trackingDetailsViewModel.isDcoVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                StoreLocatorEvents storeLocatorEvents = (StoreLocatorEvents) this.target;
                // The fixed arguments 11 and null go to trackEvent before resetDialogState runs on
                // the same events object.
                StoreLocatorTracking.trackEvent(11, null);
                LocationFinderScreenKt.resetDialogState(storeLocatorEvents);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(DialogState.USPS_DIALOG_HIDDEN);
                return Unit.INSTANCE;
        }
    }
}
