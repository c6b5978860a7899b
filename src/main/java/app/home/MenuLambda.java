/*
 * Captures a status filter dropdown's expanded state, dismiss callback, items and selection
 * callback, and redraws the dropdown with the supplied Composer. It always passes
 * updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuLambda implements Function2 {
    public final boolean expanded;
    public final Function0 onDismiss;
    public final List items;
    public final Function1 onSelect;

    /**
     * The changed parameter is dropped. Nothing from it reaches invoke.
     */
    public MenuLambda(boolean expanded, Function0 onDismiss, List items, Function1 onSelect, int changed) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        StatusFilterMenu.StatusFilterDropdownMenu(this.expanded, this.onDismiss, this.items, this.onSelect, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
