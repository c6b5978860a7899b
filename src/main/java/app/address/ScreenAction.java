package app.address;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 navigates back, kind 1 calls w() on the target, and anything else clears the rescheduling
 * flag.
 */
public final class ScreenAction implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddressFormKt.navigateBack((NavController) this.target);
                return Unit.INSTANCE;
            case 1:
                ((NavController) this.target).w();
                return Unit.INSTANCE;
            default:
                ((TrackingDetailsViewModel) this.target).isRescheduling.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
