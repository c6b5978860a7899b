/*
 * Composable lambda that forwards a string, two booleans and a callback to
 * DialogFooter.showFooter.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final String arg1;
    public final Function0 arg2;
    public final boolean arg3;
    public final boolean arg4;
    public final int arg5;

    /**
     * Field numbers differ from call order: showFooter receives arg1, arg3, arg4, then arg2, which
     * matches the constructor order str, z, z2, function0.
     */
    public ToggleContent(String str, boolean z, boolean z2, Function0 function0, int i) {
        this.arg1 = str;
        this.arg2 = function0;
        this.arg3 = z;
        this.arg4 = z2;
        this.arg5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored int is ORed with 1; a stored 8 becomes 9 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg5 | 1);
        DialogFooter.showFooter(this.arg1, this.arg3, this.arg4, this.arg2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
