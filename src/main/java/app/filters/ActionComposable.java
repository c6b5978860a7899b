/*
 * Holds an int, a Function0 and flags and, when invoked with a Composer, calls
 * FilterScreen.filterTitleBar with them, ignoring the int argument of invoke and returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final int flags;

    public ActionComposable(int i, int i2, Function0 function0) {
        this.kind = i;
        this.onAction = function0;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the stored flags before updateChangedFlags turns them into the
        // changed value passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterScreen.filterTitleBar(this.onAction, this.kind, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
