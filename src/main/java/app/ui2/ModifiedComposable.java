/*
 * Draws one of two composables, selected by kind, from two captured values. Kind 0 shows the alert
 * card with the add-address user state and event. Any other kind draws the nickname action button
 * with a callback and a Modifier. Both branches build flags from 1 alone, ignoring the caller's
 * changed value.
 */
package app.ui2;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.delivery.ui.AddNicknameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {
    // Picks the content drawn by invoke()
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The second int chooses the branch, while the first int is not stored. Callers must put the
     * kind in the third position.
     */
    public ModifiedComposable(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // For kind 0, first must be the user state and second the user event, or the casts
                // fail.
                AddAddressUserState addAddressUserState = (AddAddressUserState) this.first;
                AddAddressUserEvent addAddressUserEvent = (AddAddressUserEvent) this.second;
                ((Integer) obj2).getClass();
                NameAddressScreenKt.ShowAlertCard(addAddressUserState, addAddressUserEvent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this branch first is the click callback and second is the Modifier, the
                // reverse of the state-then-event order used above.
                Function0 function0 = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Integer) obj2).getClass();
                // The forced flag value 1 means the button recomposes on every call made through
                // this wrapper.
                AddNicknameScreenKt.NicknameActionButton(function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
