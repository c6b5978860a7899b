/*
 * Restart lambda for JalviRixLocationPreferencesKt.RemoveAdlRow. It captures one MutableState and
 * the caller's flags, and replays the call with the Composer passed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentWrapper implements Function2 {

    public final MutableState state;

    public final int changed;

    public StateContentWrapper(MutableState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // A captured changed of 0 is sent as 1 after the OR.
        JalviRixLocationPreferencesKt.RemoveAdlRow(this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
