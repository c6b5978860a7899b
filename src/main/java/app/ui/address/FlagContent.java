/*
 * Composable lambda that passes its stored boolean and a Composer to WelviNixSectionKt.DcoDivider.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean arg1;
    public final int arg2;

    public FlagContent(boolean z, int i) {
        this.arg1 = z;
        this.arg2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored int is ORed with 1 before updateChangedFlags, so a stored 0 becomes 1 and a
        // stored 4 becomes 5.
        WelviNixSectionKt.DcoDivider(this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg2 | 1));
        return Unit.INSTANCE;
    }
}
