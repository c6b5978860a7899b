/*
 * Re-invokes FilterOptionRow with the captured option, index and onOptionChecked callback when
 * Compose restarts its recompose scope.
 */
package app.location.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import filters.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterOptionRowRestart implements Function2 {
    public final FilterOption option;
    public final int index;
    public final Function3 onOptionChecked;
    public final int changed;

    public FilterOptionRowRestart(FilterOption option, int index, Function3 onOptionChecked, int changed) {
        this.option = option;
        this.index = index;
        this.onOptionChecked = onOptionChecked;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Only the Composer argument is used; the second argument is ignored.
        Composer composer = (Composer) o;
        // Sets the force bit on the saved flags, so a changed value of 4 becomes 5 before
        // updateChangedFlags adjusts it for the restarted call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LocationScreenCoreKt.FilterOptionRow(this.option, index, onOptionChecked, composer, flags);
        return Unit.INSTANCE;
    }
}
