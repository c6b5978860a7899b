/*
 * Redraws the outlined "not now" prompt button with a captured action, forcing recomposition by
 * setting bit 0 of the stored changed flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final Function0 action;
    public final int changed;

    public ActionComposable(int i, Function0 function0) {
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A stored changed value of 0 becomes 1 here, so the button always recomposes even if its
        // inputs look unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressPromptScreen.OutlinedNotNowButton(this.action, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
