/*
 * Redraws StoreComposables.Caption for the captured text. It passes updateChangedFlags(1) on every
 * call because the constructor discards its changed argument, and the Integer argument is only
 * null-checked.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContentInvoker implements Function2 {
    /**
     * Passed to Caption exactly as given.
     */
    public final String text;

    public MessageContentInvoker(String text, int changed) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreComposables.Caption(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
