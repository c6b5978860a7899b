/*
 * Redraws PassScreen.PassInfoRows with no captured state, always passing updateChangedFlags(1) and
 * using the supplied Integer only for a null check. One instance can therefore serve every call.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentInvoker implements Function2 {
    public EmptyContentInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        PassScreen.PassInfoRows(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
