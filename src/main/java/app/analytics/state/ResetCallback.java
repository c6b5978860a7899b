/*
 * Zero-argument action whose branch is fixed by $switch_field at construction: 0 resets the view
 * model's preferences state, and any other value delegates to the wrapped Function0.
 */
package app.analytics.state;

import app.account.flows.LorleLioViewModel;
import app.lambda.CommunicationPreferencesState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCallback implements Function0 {
    public final int $switch_field;
    public final Object $this_handleShipOption;

    public ResetCallback(Object obj, int i) {
        this.$switch_field = i;
        this.$this_handleShipOption = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                ((LorleLioViewModel) this.$this_handleShipOption).getPrefsState().setValue(new CommunicationPreferencesState(false, "", null, null, null));
                return Unit.INSTANCE;
            default:
                ((Function0) this.$this_handleShipOption).invoke();
                return Unit.INSTANCE;
        }
    }
}
