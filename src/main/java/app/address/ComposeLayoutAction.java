/*
 * Holds every input of the zip code entry field plus its change flags, so the field can be redrawn
 * later with nothing but a Composer.
 */
package app.address;

import app.address2.AddressState;
import address2.AddressData;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutAction implements Function2 {
    public final FocusRequester screen;
    public final AddressState state;
    public final AddressData model;
    public final FocusManager modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int index;

    /**
     * The index comes third here but is stored in the last field; callers must follow this
     * parameter order, not the field order, or values land in the wrong slots.
     */
    public ComposeLayoutAction(FocusRequester screen, AddressState state, int index, AddressData model, boolean enabled, boolean visible, FocusManager modifier, int flags) {
        this.screen = screen;
        this.state = state;
        this.index = index;
        this.model = model;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = flags;
    }

	    @Override
    public final Object invoke(Object arg1, Object arg2) {
		// Casts the first argument to Composer and ignores the second; the flags are ORed with 1
		// before updateChangedFlags, so stored flags of 6 are passed on as 7.
		AddressEntryFieldsKt.ZipCodeField(screen, state, index, model, enabled, visible, modifier,(Composer)arg1,RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
		return Unit.INSTANCE;
    }
}
