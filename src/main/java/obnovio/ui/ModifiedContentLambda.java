/*
 * Recompose lambda that redraws ObnoVioScreenKtKt.IconLabelRow with the captured title, subtitle
 * and modifier. It carries the changed bits supplied at construction and passes 0 as the final
 * argument, so the captured modifier is used as given.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final int changedBits;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    /**
     * The constructor takes changedBits and modifier before the two strings, unlike the field
     * order.
     */
    public ModifiedContentLambda(int changedBits, Modifier modifier, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in bit 1 before updateChangedFlags marks the call as forced; changedBits 4 becomes 5.
        ObnoVioScreenKtKt.IconLabelRow(this.title, this.subtitle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
