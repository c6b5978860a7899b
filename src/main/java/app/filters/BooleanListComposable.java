/*
 * Captures a boolean, a list, a Function2 and flags, and on invoke passes them with the given
 * Composer to FilterCardsKtKt.FilterChipRow, returning Unit; the int argument of invoke is not
 * used.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanListComposable implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function2 content;
    public final int flags;

    public BooleanListComposable(boolean z, List list, Function2 function2, int i) {
        this.enabled = z;
        this.items = list;
        this.content = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the stored flags with bit 0 set, normalized by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterCardsKtKt.FilterChipRow(this.enabled, this.items, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
