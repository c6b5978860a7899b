/*
 * Handles cancelling the "address exists" popup. It starts a cancel event on the given coroutine
 * scope with the current user state, then switches the popup off.
 */
package app.ui2;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0 {
    public final CoroutineScope scope;
    public final AddAddressUserEvent userEvent;
    public final AddAddressUserState userState;

    public ClearErrorAction(CoroutineScope coroutineScope, AddAddressUserEvent addAddressUserEvent, AddAddressUserState addAddressUserState) {
        this.scope = coroutineScope;
        this.userEvent = addAddressUserEvent;
        this.userState = addAddressUserState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The two nulls fill the launcher's optional arguments, and the final 3 is passed through
        // as given. The cancel event receives the user state at the time of the tap.
        CoroutineLauncher.launch(this.scope, null, null, new AddressExistsCancelEvent(this.userState), 3);
        // The popup toggle runs right after the launch call returns, not after the cancel event
        // finishes.
        this.userEvent.toggleQuateTorPopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
