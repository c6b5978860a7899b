/*
 * Wraps the header composable of the name and address screen. It forwards the navigation
 * controller, user state, user event and address state captured at construction, together with the
 * Composer from each call.
 */
package app.ui2;

import app.address2.AddressState;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationFormComposable implements Function2 {
    public final NavHostController navController;
    public final AddAddressUserState userState;
    public final AddAddressUserEvent userEvent;
    public final AddressState addressState;

    public NavigationFormComposable(NavHostController navController2, AddAddressUserState addAddressUserState, AddAddressUserEvent addAddressUserEvent, AddressState addressState, int i) {
        this.navController = navController2;
        this.userState = addAddressUserState;
        this.userEvent = addAddressUserEvent;
        this.addressState = addressState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags come from 1 alone, so the header is always told to recompose, with bit 0 set,
        // regardless of the caller's value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The controller is passed first here, unlike the other wrappers, which start with the
        // user state. The order follows the header's own signature.
        NameAddressScreenKt.ShowHeader(this.navController, this.userState, this.userEvent, this.addressState, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
