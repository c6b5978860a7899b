/*
 * Composable lambda that renders AddressComposables.ActionRow with its stored callback; the
 * incoming Integer is only unboxed.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {
    public final Function0 arg1;

    public CallbackContent(int i, Function0 function0) {
        this.arg1 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the constant 1, not from the invoke arguments, so the caller's Integer
        // is not forwarded.
        AddressComposables.ActionRow(this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
