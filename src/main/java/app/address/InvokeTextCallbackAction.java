/*
 * Reports a city entry through the address state: each invoke passes an empty string as the first
 * argument and the stored text as the second.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeTextCallbackAction implements Function0 {
    public final AddressState state;
    public final String text;
    public InvokeTextCallbackAction(AddressState state, String text) {
        this.state = state;
        this.text = text;
    }


	    @Override
    public final Object invoke() {
		state.getOnCityEntered().invoke("", this.text);
		return Unit.INSTANCE;
    }
}
