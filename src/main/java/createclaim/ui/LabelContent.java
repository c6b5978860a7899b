/*
 * Calls AddressComposables.statusLabel with a stored text, flag and Modifier when invoked with a
 * Composer, and ignores the second argument.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final boolean flag;
    public final Modifier modifier;

    public LabelContent(String text, boolean flag, Modifier modifier, int changed) {
        this.text = text;
        this.flag = flag;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always built from the constant 1, and 0 is passed as the last argument of
        // statusLabel, so neither value depends on the caller.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposables.statusLabel(text, flag, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
