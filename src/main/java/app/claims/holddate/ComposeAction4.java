/*
 * Recomposition lambda that redraws DatePickers.showDateTypeLabel for the captured DateRangeType,
 * passing the Composer and updateChangedFlags(1).
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction4 implements Function2 {

    public final DateRangeType state;

    /**
     * The int argument is not kept; only state is captured.
     */
    public ComposeAction4(DateRangeType state, int i) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        DatePickers.showDateTypeLabel(this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
