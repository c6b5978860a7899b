/*
 * Selects one of two callbacks by the kind fixed at construction, casting the single stored target
 * to the type that kind needs.
 */
package app.address;

import app.address2.AddressState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallbackAction2 implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableCallbackAction2(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 passes an empty string to the street-three callback; every other kind treats the
		// target as a NavHostController and navigates up.
		switch (kind) { case 0: { ((AddressState)target).getOnStreetThreeEntered().invoke("");break; } default: { ((NavHostController)target).navigateUp();break; } }
		return Unit.INSTANCE;
    }
}
