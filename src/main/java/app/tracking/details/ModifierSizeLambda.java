/*
 * Renders NotificationComposablesKt.NumberLabel from a stored int, Modifier and long color when
 * invoked with a Composer, returning Unit.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSizeLambda implements Function2 {
    public final int number;
    public final Modifier modifier;
    /**
     * Color held as a long and passed through to NumberLabel unchanged.
     */
    public final long color;
    public final int changed;

    public ModifierSizeLambda(int number, Modifier modifier, long color, int changed) {

        this.number = number;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int number = this.number;
        Modifier modifier = this.modifier;
        long color = this.color;

        // The caller's saved flags are kept and the low bit is added, so a stored 12 reaches
        // updateChangedFlags as 13.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        NotificationComposablesKt.NumberLabel(number, modifier, color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
