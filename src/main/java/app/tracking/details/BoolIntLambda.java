/*
 * Composable wrapper that calls NotificationComposablesKt.StatusIcon with the stored isActive flag
 * and the caller's Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolIntLambda implements Function2 {
    public final boolean isActive;
    public final int changed;

    public BoolIntLambda(boolean isActive, int changed) {

        this.isActive = isActive;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean isActive = this.isActive;


        // Setting the low bit means even a stored 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        NotificationComposablesKt.StatusIcon(isActive, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
