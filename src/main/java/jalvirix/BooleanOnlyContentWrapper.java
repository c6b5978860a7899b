/*
 * Restart lambda that redraws SelriRelScreen.ActionRow with the captured enabled value, using the
 * Composer passed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanOnlyContentWrapper implements Function2 {

    public final boolean enabled;

    public BooleanOnlyContentWrapper(boolean enabled, int changed) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed flags sent are the fixed 1, whatever value reached the constructor.
        SelriRelScreen.ActionRow(this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
