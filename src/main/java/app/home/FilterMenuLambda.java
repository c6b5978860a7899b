/*
 * Captures the arguments of a multi-select group composable and redraws it with the Composer
 * passed to invoke.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterMenuLambda implements Function2 {
    public final boolean expanded;
    public final int selectedIndex;
    public final Function0 onDismiss;
    public final List items;
    public final Function3 onSelect;

    /**
     * The trailing changed parameter is accepted but not stored. invoke always passes
     * updateChangedFlags(1) instead.
     */
    public FilterMenuLambda(boolean expanded, int selectedIndex, Function0 onDismiss, List items, Function3 onSelect, int changed) {
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        MultiSelectComposables.MultiSelectGroup(this.expanded, this.selectedIndex, this.onDismiss, this.items, this.onSelect, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
