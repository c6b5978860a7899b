/*
 * Restart lambda for JalviRixLocationPreferencesKt.SecondaryLocationRequiredDialog. It holds one
 * MutableState and the caller's flags, and replays the call with the Composer from invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFlagContentWrapper implements Function2 {

    public final MutableState state;

    public final int changed;

    public StateFlagContentWrapper(MutableState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // changed | 1 keeps every caller bit and sets the lowest one, so 6 becomes 7.
        JalviRixLocationPreferencesKt.SecondaryLocationRequiredDialog(this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
