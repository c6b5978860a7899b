/*
 * Wraps the first-name IME action of an address state as a no-argument function; each invoke
 * fetches the current callback from the state and runs it.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction2 implements Function0 {
    public final AddressState state;
    public InvokeCallbackAction2(AddressState state) {
        this.state = state;
    }


	    @Override
    public final Object invoke() {
		state.getOnFirstNameImeActionClick().invoke();
		return Unit.INSTANCE;
    }
}
