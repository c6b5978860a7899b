/*
 * Re-invokes FilterSection with the captured options and the dismiss, check and apply callbacks
 * when Compose restarts its recompose scope.
 */
package app.location.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterSectionRestart implements Function2 {
    /**
     * Held by reference and passed unchanged on every restart.
     */
    public final List options;
    public final Function0 onDismiss;
    public final Function3 onOptionChecked;
    public final Function0 onApply;

    // The changed value is not kept; the restart always passes fixed flags.
    public FilterSectionRestart(List options, Function0 onDismiss, Function3 onOptionChecked, Function0 onApply, int changed) {
        this.options = options;
        this.onDismiss = onDismiss;
        this.onOptionChecked = onOptionChecked;
        this.onApply = onApply;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A fixed 1 sets only the force bit, so no change bits from the first call are replayed to
        // FilterSection. The Composer is the only invoke argument used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        LocationScreenCoreKt.FilterSection(this.options, onDismiss, this.onOptionChecked, onApply, composer, flags);
        return Unit.INSTANCE;
    }
}
