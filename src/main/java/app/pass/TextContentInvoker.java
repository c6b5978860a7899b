/*
 * Redraws StoreComposables.LabeledRow from a captured string and int. The constructor drops its
 * changed argument, so updateChangedFlags(1) is always passed.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
    public final int value;
    public final String text;

    public TextContentInvoker(int value, int changed, String text) {
        this.value = value;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // LabeledRow takes the text before the int, the reverse of the constructor's order.
        StoreComposables.LabeledRow(this.text, this.value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
