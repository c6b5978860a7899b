/*
 * Restart callback for StatusIndicator. It keeps a flag and the changed flags, and each invoke
 * calls StatusIndicator with that flag, the Composer and the flags with the lowest bit forced on.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowFlagLambda implements Function2{
    public final boolean flag;
    public final int changed;

    public ShowFlagLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StatusRenderersKt.StatusIndicator(this.flag, composer, updated);
        return Unit.INSTANCE;
    }
}
