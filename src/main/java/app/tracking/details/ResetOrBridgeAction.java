/*
 * Two callbacks share one target, and kind chooses between them. Kind 0 casts the target to the
 * tracking view model and clears its selectedOption state to null. Any other kind casts it to the
 * bridge module and returns whatever the static putData gives back, not Unit.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrBridgeAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * Target comes before kind. With kind 0 the target must be the tracking view model, and with
     * any other kind the bridge module, or invoke throws ClassCastException.
     */
    public ResetOrBridgeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.target;
                trackingDetailsViewModel.selectedOption.setValue(null);
                return Unit.INSTANCE;
            default:
                ReactNativeApiBridgeModule reactNativeApiBridgeModule = (ReactNativeApiBridgeModule) this.target;
                return ReactNativeApiBridgeModule.putData(reactNativeApiBridgeModule);
        }
    }
}
