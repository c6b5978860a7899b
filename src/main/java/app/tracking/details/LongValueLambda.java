/*
 * Renders NotificationComposablesKt.SecondaryIcon with the stored long color when invoked with a
 * Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongValueLambda implements Function2 {
    public final long color;

    /**
     * changedFlags is taken but not stored; invoke always normalises a literal 1, so the caller's
     * flags never reach the icon.
     */
    public LongValueLambda(long color, int changedFlags) {

        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        long color = this.color;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        NotificationComposablesKt.SecondaryIcon(color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
