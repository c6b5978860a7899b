/*
 * Selects one of three callbacks by the kind fixed at construction; the target must have the type
 * that kind expects, or invoke fails with a ClassCastException.
 */
package app.address;

import app.address2.AddressState;
import payment.WelviNixPaymentKt;
import app.claims2.WelviNixPaymentViewModel;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableCallbackAction(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 passes an empty zip code to the state, kind 1 hands the view model to
		// setCardForm, and any other kind sets the MutableState to true.
		switch (kind) { case 0: { ((AddressState)target).onZipCodeEntered.invoke("");break; } case 1: { WelviNixPaymentKt.setCardForm((WelviNixPaymentViewModel)target);break; } default: { ((MutableState)target).setValue(Boolean.TRUE);break; } }
		return Unit.INSTANCE;
    }
}
