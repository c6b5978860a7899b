/*
 * Every branch returns Unit. The target is cast only when invoke runs, so its type must match the
 * kind given to the constructor, and any kind other than 0 or 1, negatives included, takes the
 * default branch.
 */
package app.address;

import androidx.navigation.NavController;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 navigates back, kind 1 pops the back stack of the target, and anything else clears the rescheduling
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
                // navigateBack receives the controller itself; unlike kind 1, this branch does not
                // call popBackStack here.
                AddressFormKt.navigateBack((NavController) this.target);
                return Unit.INSTANCE;
            case 1:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((TrackingDetailsViewModel) this.target).isRescheduling.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
