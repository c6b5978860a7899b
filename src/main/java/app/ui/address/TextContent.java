/*
 * Composable lambda that renders its stored string with AddressComposables.PrimaryBodyText.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String arg1;

    public TextContent(String str, int i) {
        this.arg1 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are computed from the constant 1 rather than from the invoke arguments, so each
        // call passes the same value.
        AddressComposables.PrimaryBodyText(this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
