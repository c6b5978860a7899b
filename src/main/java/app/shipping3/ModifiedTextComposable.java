/*
 * Re-runs StyledText with the stored modifier and text whenever invoked with a Composer; the
 * constructor's changed argument is not kept, so the flags come from updateChangedFlags(1).
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextComposable implements Function2 {
    public final Modifier modifier;
    public final String text;

    public ModifiedTextComposable(int changed, Modifier modifier, String text) {
        this.modifier = modifier;
        this.text = text;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // StyledText takes flags first, then the Composer, modifier and text.
        ShipmentOptionsKt.StyledText(flags, value, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
