/*
 * Function2 that holds all nine values the postal code field needs, including an index, a label,
 * enabled and read-only switches and a FocusManager. When invoked with a Composer and a boxed Int,
 * it calls postalCodeField with those values plus recomputed changed flags. The fields are final,
 * so every call redraws with the values given at construction.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

import app.address2.AddressState;
import address2.AddressData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormContentLambda implements Function2 {
    public final FocusRequester focusModifier;
    public final AddressState viewModel;
    public final int index;
    public final AddressData navigator;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final FocusManager focusState;
    public final int changedFlags;
    public FormContentLambda(FocusRequester focusModifier, AddressState viewModel, int index, AddressData navigator, String label, boolean enabled, boolean readOnly, FocusManager focusState, int changedFlags) {
        this.focusModifier = focusModifier; this.viewModel = viewModel; this.index = index; this.navigator = navigator; this.label = label; this.enabled = enabled; this.readOnly = readOnly; this.focusState = focusState; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Integer) b).getClass();
        // Bit 0 is ORed in before updateChangedFlags; for example, stored flags 4 become 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 );
        FocusManager focusState = this.focusState;
        FocusRequester focusModifier = this.focusModifier;
        AddressState viewModel = this.viewModel;
        int index = this.index;
        AddressData navigator = this.navigator;
        String label = this.label;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        // The argument order differs from the field order: the FocusManager is passed after
        // readOnly, just before the Composer.
        AddressFormKt.postalCodeField( focusModifier, viewModel, index, navigator, label, enabled, readOnly, focusState, composer, flags );
        return Unit.INSTANCE;
    }
}
