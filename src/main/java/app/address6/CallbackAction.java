/*
 * Wraps one of two no-argument actions chosen by the integer given at construction. Case 0 calls
 * onCallback on an AddAddressViewModel; any other value hides a DialogState by setting visible to
 * false; both return Unit.
 */
package app.address6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belnenia.AddAddressViewModel;

import dialog.DialogState;

public final class CallbackAction implements Function0 {
    public final int switching_field;
    public final Object arg1;

    public CallbackAction(Object obj, int i) {
        this.switching_field = i;
        this.arg1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // arg1 must have the type that the chosen case casts to, or invoke throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                ((AddAddressViewModel) this.arg1).onCallback();
                return Unit.INSTANCE;
            default:
                ((DialogState) this.arg1).visible = false;
                return Unit.INSTANCE;
        }
    }
}
