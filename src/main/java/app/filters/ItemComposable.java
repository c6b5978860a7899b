/*
 * Holds a boolean, a FilterType and a click callback, and on invoke draws them through
 * FilterCardsKtKt.FilterItem with the given Composer, returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.filter.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {
    public final boolean enabled;
    public final FilterType item;
    public final Function0 onClick;

    /**
     * The int parameter is discarded; no field keeps it.
     */
    public ItemComposable(boolean z, FilterType filterType, Function0 function0, int i) {
        this.enabled = z;
        this.item = filterType;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is fixed at updateChangedFlags(1), independent of the constructor.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterCardsKtKt.FilterItem(this.enabled, this.item, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
