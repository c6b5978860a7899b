/*
 * Click action that runs the caller's confirm callback, clears a shared boolean state and then
 * hands off to NameAddressScreenKt.HandleBackNavigation.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {

    public final AddAddressUserEvent scope;
    public final AddAddressUserState viewModel;
    public final Function0 onConfirm;
    public final MutableState visibleState;
    public final NavHostController navigator;
    public final AddressState callback;


    public ConfirmDismissAction(Function0 onConfirm, MutableState visibleState, AddAddressUserState viewModel, AddAddressUserEvent scope, NavHostController navigator, AddressState callback) {
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // onConfirm runs first, so its effects happen before the state flips to false.
        this.onConfirm.invoke();
        // Writing false makes every Compose reader of this MutableState recompose. The state is
        // expected to hold a Boolean.
        this.visibleState.setValue(Boolean.FALSE);
        // Navigation comes last, after the state is cleared.
        NameAddressScreenKt.HandleBackNavigation(callback, navigator, scope, viewModel);
        return Unit.INSTANCE;
    }
}
