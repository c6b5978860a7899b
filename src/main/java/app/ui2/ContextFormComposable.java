/*
 * Wraps the details-text composable of the name and address screen. It forwards the captured user
 * state, user event, Android context and address state with a fresh Composer on each call.
 */
package app.ui2;

import android.content.Context;

import app.address2.AddressState;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextFormComposable implements Function2 {
    public final AddAddressUserState userState;
    public final AddAddressUserEvent userEvent;
    public final Context context;
    public final AddressState addressState;

    public ContextFormComposable(AddAddressUserState addAddressUserState, AddAddressUserEvent addAddressUserEvent, Context context, AddressState addressState, int i) {
        this.userState = addAddressUserState;
        this.userEvent = addAddressUserEvent;
        this.context = context;
        this.addressState = addressState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags are built from 1 alone, so whatever changed value the caller supplies, the
        // composable sees only the force bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Composer is the first Function2 argument. The forwarding order must match the
        // composable's parameter order, with state, event, context and address state first.
        NameAddressScreenKt.ShowDetailsText(this.userState, this.userEvent, this.context, this.addressState, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
