/*
 * Re-invokes FilterOptions with the captured option list, check callback and dismiss callback
 * whenever Compose restarts this recompose scope. The list is held by reference, so a restart sees
 * any changes made to it elsewhere.
 */
package app.location.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterOptionsRestart implements Function2 {
    public final List options;
    public final Function3 onOptionChecked;
    public final Function0 onDismiss;
    public final int changed;

    public FilterOptionsRestart(List options, Function3 onOptionChecked, Function0 onDismiss, int changed) {
        this.options = options;
        this.onOptionChecked = onOptionChecked;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // OR-ing 1 marks the restart as forced and keeps the other saved change bits; for changed
        // 6 the value passed on is updateChangedFlags(7).
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LocationScreenCoreKt.FilterOptions(this.options, onOptionChecked, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
