/*
 * Clears the other-address-info entry: each invoke passes an empty string to the state's entered
 * callback and then returns Unit.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeEmptyCallbackAction implements Function0 {
    public final AddressState state;
    public InvokeEmptyCallbackAction(AddressState state) {
        this.state = state;
    }


	    @Override
    public final Object invoke() {
		state.getOnOtherAddressInfoEntered().invoke("");
		return Unit.INSTANCE;
    }
}
