/*
 * Wraps the street-two IME action of an address state as a no-argument function; each invoke looks
 * up the current callback on the state and runs it.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
    public final AddressState state;
    public InvokeCallbackAction(AddressState state) {
        this.state = state;
    }


	    @Override
    public final Object invoke() {
		state.getOnStreetTwoImeActionClick().invoke();
		return Unit.INSTANCE;
    }
}
