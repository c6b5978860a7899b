/*
 * Restart lambda for SelriRelScreenKt.AddressDetails. It keeps the enabled value, the home state
 * and the caller's flags, and calls the composable again with the Composer given to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentWrapper implements Function2 {

    public final boolean enabled;

    public final SelriRelHomeState state;

    public final int changed;

    public ToggleContentWrapper(boolean enabled, SelriRelHomeState state, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // With a captured changed of 10, the mask sent on is 11.
        SelriRelScreenKt.AddressDetails(this.enabled, this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
