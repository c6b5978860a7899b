/*
 * Redraws StoreComposables.Label for the captured text. The constructor takes a changed value but
 * does not keep it, and the Integer argument is only null-checked.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentInvoker implements Function2 {
    public final String text;

    public LabelContentInvoker(String text, int changed) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Fixed flags of 1 go through updateChangedFlags on every call, whatever the caller
        // composed with.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreComposables.Label(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
