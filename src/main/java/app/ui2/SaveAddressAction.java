/*
 * Handles confirming the "address exists" popup. It starts a confirm event with the current user
 * state on the given scope and closes the popup. It then requests the email lookup for the
 * address's unique id, but only when that id is not empty. The three steps run in this order on
 * each tap.
 */
package app.ui2;

import app.address2.AddressState;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveAddressAction implements Function0 {
    public final CoroutineScope scope;
    public final AddAddressUserEvent userEvent;
    public final AddressState addressState;
    public final AddAddressUserState userState;

    public SaveAddressAction(CoroutineScope coroutineScope, AddAddressUserEvent addAddressUserEvent, AddressState addressState, AddAddressUserState addAddressUserState) {
        this.scope = coroutineScope;
        this.userEvent = addAddressUserEvent;
        this.addressState = addressState;
        this.userState = addAddressUserState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The second constructor argument is always null here. The event gets the user state as it
        // is at tap time.
        AddressExistsConfirmEvent confirmEvent = new AddressExistsConfirmEvent(this.userState, null);
        // The launch call is made first. The popup toggle and email request below follow right
        // after it returns, not after the confirm event finishes.
        CoroutineLauncher.launch(this.scope, null, null, confirmEvent, 3);
        AddAddressUserEvent addAddressUserEvent = this.userEvent;
        Function1<Boolean, Unit> toggleQuateTorPopup = addAddressUserEvent.toggleQuateTorPopup;
        Boolean bool = Boolean.FALSE;
        // A fixed false closes the popup even if it is already closed.
        toggleQuateTorPopup.invoke(bool);
        AddressState addressState = this.addressState;
        // An empty id skips the email request. For example, uniqueId "" makes no call, while "A1"
        // sends "A1" to onGetEmailEvent. A null id would throw on length().
        if (addressState.uniqueId.length() > 0) {
            addAddressUserEvent.onGetEmailEvent.invoke(addressState.uniqueId);
        }
        return Unit.INSTANCE;
    }
}
