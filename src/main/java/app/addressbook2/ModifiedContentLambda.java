/*
 * Restart block for ModifiedContent that keeps its caller's changed mask and replays it with the
 * captured modifier and action.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;

    public ModifiedContentLambda(int changed, Modifier modifier, Function0 action) {
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The stored mask is or-ed with 1 to set the force bit, so 4 becomes 5; like
        // ContentWithModifier, the callee takes flags and Composer before its other arguments.
        AddressBookScreenKt.ModifiedContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) p1, this.modifier, this.action);
        return Unit.INSTANCE;
    }
}
