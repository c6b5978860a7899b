/*
 * Captures nothing; each invocation calls EmptyStateKt.EmptyStateMessage with the given Composer
 * and the force flag 1 passed through updateChangedFlags, then returns Unit.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenDividerLambda
implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        EmptyStateKt.EmptyStateMessage(composer, n);
        return Unit.INSTANCE;
    }
}
