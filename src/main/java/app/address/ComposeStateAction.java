/*
 * Wraps the form's other-address-info field as a two-argument function: the focus requester,
 * address state, data and flags are fixed at construction, and each invoke redraws the field.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.address2.AddressState;
import address2.AddressData;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateAction implements Function2 {
    public final FocusRequester screen;
    public final AddressState state;
    public final AddressData model;
    public final int flags;

    public ComposeStateAction(FocusRequester screen, AddressState state, AddressData model, int flags) {
        this.screen = screen;
        this.state = state;
        this.model = model;
        this.flags = flags;
    }


	    @Override
    public final Object invoke(Object arg1, Object arg2) {
		// The first argument must be the Composer and the second is unused; the stored flags get
		// bit 0 set, so 0 goes in as 1.
		AddressFormFieldsKt.otherAddressInfoField(screen, state, model, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
		return Unit.INSTANCE;
    }
}
