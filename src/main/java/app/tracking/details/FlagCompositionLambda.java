/*
 * Restart callback for StatusBanner. Each invoke re-runs StatusBanner with the captured flag, the
 * Composer, and the original changed flags with the lowest bit forced on, passed through
 * updateChangedFlags.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagCompositionLambda implements Function2{
    public final boolean flag;
    public final int changed;

    public FlagCompositionLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StatusRenderersKt.StatusBanner(this.flag, composer, updated);
        return Unit.INSTANCE;
    }
}
