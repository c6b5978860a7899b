/*
 * Closes the unavailable dialog and then clears the add-address state through the user event's
 * callbacks.
 */
package app.ui2;

import addaddress.AddAddressUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final AddAddressUserEvent userEvent;

    public ResetAction(AddAddressUserEvent addAddressUserEvent) {
        this.userEvent = addAddressUserEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddAddressUserEvent addAddressUserEvent = this.userEvent;
        // The dialog is switched off before the state is cleared, so the clear runs with the
        // dialog already closed.
        addAddressUserEvent.toggleIVUIUnavailableDialog.invoke(Boolean.FALSE);
        addAddressUserEvent.clearAddAddressState.invoke();
        return Unit.INSTANCE;
    }
}
