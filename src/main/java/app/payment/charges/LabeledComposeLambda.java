/*
 * Compose render callback that draws a label and value pair with a nested ComposableLambda slot
 * through ScreenContentKt.LabeledContent, using the Composer it is invoked with.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposeLambda implements Function2 {
    public final String label;
    public final String value;
    public final ComposableLambda content;

    public LabeledComposeLambda(String label, String value, ComposableLambda content, int flags) {
        this.label = label;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The value passed on comes only from the constant 385, unlike the constant 1 that most
        // sibling callbacks in this package use, and not from the changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ScreenContentKt.LabeledContent(this.label, this.value, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
