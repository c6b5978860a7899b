/*
 * Redraws BackLink with the composer passed as the first argument; the second argument must be a
 * non-null Integer but its value is not read, and the changed mask always starts from 1.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDefaultLambda3 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreen2.BackLink(composer, changed);
        return Unit.INSTANCE;
    }
}
