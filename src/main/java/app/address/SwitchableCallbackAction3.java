/*
 * Selects one of four actions by the kind fixed at construction; the target is cast per kind, so a
 * mismatched pair throws a ClassCastException on invoke.
 */
package app.address;

import app.address2.AddressState;
import app.tracking.dco.TrackingDetailsViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallbackAction3 implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableCallbackAction3(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 clears the first name, kind 1 navigates up, kind 2 sets the photo-required state
		// to false, and any other kind invokes the target itself as a function.
		switch (kind) { case 0: { ((AddressState)target).getOnFirstNameEntered().invoke("");break; } case 1: { ((NavHostController)target).navigateUp();break; } case 2: { ((TrackingDetailsViewModel)target).isPhotoRequired().setValue(Boolean.FALSE);break; } default: { ((Function0)target).invoke(); } }
		return Unit.INSTANCE;
    }
}
