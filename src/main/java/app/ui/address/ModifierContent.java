/*
 * Composable lambda that renders AddressComposables.InfoRow with the stored Modifier, passing
 * flags from updateChangedFlags(1).
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier arg1;

    public ModifierContent(Modifier modifier, int i) {
        this.arg1 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast without a check; anything other than a Composer throws
        // ClassCastException, and the second must be an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposables.InfoRow(this.arg1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
