/*
 * Chooses between two no-argument actions by the stored kind, casting the one target to the type
 * that kind needs.
 */
package app.address;

import app.address2.AddressState;
import app.settings4.FeatureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableInvokeAction implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableInvokeAction(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 runs the street-three IME action of the address state; any other kind unchecks
		// the feature view model by calling setChecked(false).
		switch (kind) { case 0: { ((AddressState)target).getOnStreetThreeImeActionClick().invoke();break; } default: { ((FeatureViewModel)target).setChecked(false);break; } }
		return Unit.INSTANCE;
    }
}
