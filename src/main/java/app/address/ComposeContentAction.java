/*
 * Wraps the country dropdown composable as a two-argument function object: the constructor stores
 * the dropdown's inputs and change flags, and each invoke draws it again with the Composer passed
 * in.
 */
package app.address;

import java.util.List;

import app.address2.AddressState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentAction implements Function2 {
    public final AddressState state;
    public final String label;
    public final List items;
    public final Function0 onClick;
    public final int flags;

    public ComposeContentAction(AddressState state, String label, List items, Function0 onClick, int flags) {
        this.state = state;
        this.label = label;
        this.items = items;
        this.onClick = onClick;
        this.flags = flags;
    }

	    @Override
    public final Object invoke(Object arg1, Object arg2) {
		// The first argument must be a Composer and the second is ignored; bit 0 is set on the
		// stored flags before Compose adjusts them, so stored flags of 4 go in as 5.
		AddressFormFieldsKt.countryDropdown(state, label, items, onClick, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
		return Unit.INSTANCE;
    }
}
