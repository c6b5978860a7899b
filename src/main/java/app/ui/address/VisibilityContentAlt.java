/*
 * Composable lambda that calls AlertSheet.showActions with computed flags, the Composer, a
 * callback and a boolean, in that order.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityContentAlt implements Function2 {
    public final boolean arg1;
    public final Function0 arg2;
    public final int arg3;

    /**
     * The int comes first in the constructor and is ORed with 1 before use; for i = 4, showActions
     * receives updateChangedFlags(5).
     */
    public VisibilityContentAlt(int i, Function0 function0, boolean z) {
        this.arg1 = z;
        this.arg2 = function0;
        this.arg3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AlertSheet.showActions(RecomposeScopeImplKt.updateChangedFlags(this.arg3 | 1), composer, this.arg2, this.arg1);
        return Unit.INSTANCE;
    }
}
