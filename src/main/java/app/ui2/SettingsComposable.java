/*
 * Restart lambda for NameAddressScreenKt.NameAddressScreen. It stores the navigator, view model,
 * event, content lambda, address state, account event, completion callback and the caller's
 * changed flags, then repeats the call with the Composer it is given.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import androidx.compose.runtime.Composer;
import app.account.AccountUserEvent;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsComposable implements Function2 {

    public final NavHostController navigator;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent scope;
    public final Function3 content;
    public final AddressState callback;
    /**
     * Named preferences, but this field holds an AccountUserEvent, which is passed sixth to
     * NameAddressScreen.
     */
    public final AccountUserEvent preferences;
    public final Function0 onDone;

    public final int flags;


    public SettingsComposable(NavHostController navigator, AddAddressUserState viewModel, AddAddressUserEvent scope, Function3 content, AddressState callback, AccountUserEvent preferences, Function0 onDone, int flags) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.scope = scope;
        this.content = content;
        this.callback = callback;
        this.preferences = preferences;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps the caller's bits and sets the low bit, so flags = 8 gives 9 before
        // updateChangedFlags adjusts it.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        NameAddressScreenKt.NameAddressScreen(navigator, viewModel, scope, content, callback, preferences, onDone, composer, i);
        return Unit.INSTANCE;
    }
}
