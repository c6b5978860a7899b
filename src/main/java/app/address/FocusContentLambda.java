/*
 * Function2 that stores the focus requester, AddressState, AddressData and changed flags of the
 * address field composable, and calls addressField again with them when invoked with a Composer
 * and a boxed Int.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.address2.AddressState;
import address2.AddressData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FocusContentLambda implements Function2 {
    public final FocusRequester focusModifier;
    public final AddressState viewModel;
    public final AddressData navigator;
    public final int changedFlags;
    public FocusContentLambda(FocusRequester focusModifier, AddressState viewModel, AddressData navigator, int changedFlags) {
        this.focusModifier = focusModifier; this.viewModel = viewModel; this.navigator = navigator; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ((Integer) b).intValue();
        // ORing with 0x01 forces bit 0 on before updateChangedFlags: stored flags 0 become 1, and
        // stored flags 3 stay 3.
        int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 0x01 );
        AddressFormKt.addressField( this.focusModifier, this.viewModel, this.navigator, (Composer)a, updatedChangedFlagsBitmask );
        return Unit.INSTANCE;
    }
}
