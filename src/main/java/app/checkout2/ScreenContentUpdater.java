/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexScreen again for the captured state,
 * passing the stored change flags with bit 1 added.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentUpdater implements Function2 {
    public final RalvaBexState state;
    public final int changed;

    public ScreenContentUpdater(RalvaBexState ralvaBexState, int i) {
        this.state = ralvaBexState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is cast but never dereferenced, so a null second argument passes here,
        // unlike the sibling lambdas that null-check it.
        Integer num = (Integer) obj2;
        PaymentCardScreens.RalvaBexScreen(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
