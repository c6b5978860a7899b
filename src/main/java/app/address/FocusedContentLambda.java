/*
 * Function2 that holds the focus requester, AddressState, AddressData and changed flags of the
 * third street-address field, and redraws it through StreetAddressThreeField when called with a
 * Composer and a boxed Int.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.address2.AddressState;
import address2.AddressData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FocusedContentLambda implements Function2 {
    public final FocusRequester focusModifier;
    public final AddressState viewModel;
    public final AddressData navigator;
    public final int changedFlags;
    public FocusedContentLambda(FocusRequester focusModifier, AddressState viewModel, AddressData navigator, int changedFlags) {
        this.focusModifier = focusModifier; this.viewModel = viewModel; this.navigator = navigator; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Integer) b).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, stored flags 0x10 become
        // 0x11.
        int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 0x01 );
        // This is a plain alias of this, so reading the fields through it is the same as reading
        // them directly.
        FocusedContentLambda focusedNavigator2Lambda = this;
        AddressFormKt2.StreetAddressThreeField( focusedNavigator2Lambda.focusModifier, focusedNavigator2Lambda.viewModel, focusedNavigator2Lambda.navigator, composer, updatedChangedFlagsBitmask );
        return Unit.INSTANCE;
    }
}
