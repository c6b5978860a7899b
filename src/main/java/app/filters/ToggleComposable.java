/*
 * Holds a toggle callback, a boolean, a FilterGroups item and a Function3 content, and on invoke
 * calls FilterCardsKtKt.ExpandableFilterCard with them and the given Composer, returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.filter.FilterGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleComposable implements Function2 {
    public final Function0 onToggle;
    public final boolean enabled;
    public final FilterGroups item;
    public final Function3 content;

    /**
     * The trailing int parameter is not stored; nothing in this class reads it.
     */
    public ToggleComposable(Function0 onToggle, boolean enabled, FilterGroups item, Function3 content, int i) {
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.item = item;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is always updateChangedFlags(1), whatever the constructor received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterCardsKtKt.ExpandableFilterCard(this.onToggle, this.enabled, this.item, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
