/*
 * Re-invokes ValidationMessage with the captured enabled flag and the composer passed in; the
 * Integer argument is only null-checked, and the changed mask is always derived from 1,
 * independent of any constructor value.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledComposeLambda implements Function2 {
    public final boolean enabled;

    public EnabledComposeLambda(boolean enabled, int i) {
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt2.ValidationMessage(this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
