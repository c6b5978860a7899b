/*
 * Redraws PassScreen.EmptyMessage with no captured state, passing updateChangedFlags(1) each time.
 * The supplied Integer is used only for a null check, so every instance behaves alike.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentInvoker implements Function2 {
    public PreviewContentInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        PassScreen.EmptyMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
