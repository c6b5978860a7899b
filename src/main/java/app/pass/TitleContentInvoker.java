/*
 * Redraws StoreComposables.MessageText for the captured text, always passing updateChangedFlags(1)
 * because the constructor discards its changed argument. The supplied Integer is only
 * null-checked.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentInvoker implements Function2 {
    /**
     * Passed to MessageText unchanged on every call.
     */
    public final String text;

    public TitleContentInvoker(String text, int changed) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreComposables.MessageText(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
