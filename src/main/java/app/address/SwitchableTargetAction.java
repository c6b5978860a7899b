/*
 * Chooses one of three actions on a single stored target by the kind fixed at construction,
 * casting the target to the type that kind needs.
 */
package app.address;

import app.address2.AddressState;
import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;
import provider.ValueProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableTargetAction implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableTargetAction(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 passes an empty string to the street-two callback, kind 1 returns whatever the
		// provider's get gives instead of Unit, and any other kind passes the focus requester to
		// E_2.b.
		switch (kind) { case 0: { ((AddressState)target).onStreetTwoEntered.invoke("");break; } case 1: { return ((ValueProvider)target).get(); } default: { E_2.b((FocusRequester)target);break; } }
		return Unit.INSTANCE;
    }
}
