/*
 * Replays NameAddressScreenKt.ShowSubmitButton with a stored address state, navigator, modifier,
 * view model, event, visibility state and dismiss callback. invoke ignores the incoming Integer
 * and builds fixed changed flags instead of using the caller's.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileActionsComposable implements Function2 {

    public final AddressState callback;
    public final NavHostController navigator;
    public final Modifier modifier;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent scope;
    public final MutableState visibleState;
    public final Function0 onDismiss;


    /**
     * The trailing int is not stored.
     */
    public ProfileActionsComposable(AddressState callback, NavHostController navigator, Modifier modifier, AddAddressUserState viewModel, AddAddressUserEvent scope, MutableState visibleState, Function0 onDismiss, int i) {
        this.callback = callback;
        this.navigator = navigator;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.scope = scope;
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 196609 is 0x30001, that is 1 + 65536 + 131072. It sets the low bit plus bits 16 and 17,
        // a fixed pattern unlike the plain 1 that the other wrappers use.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        NameAddressScreenKt.ShowSubmitButton(callback, navigator, modifier, viewModel, scope, visibleState, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
