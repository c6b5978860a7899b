/*
 * Replays DialogWidgets.showTextRow with the stored text and modifier and changed flags of 1.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringModifierLambda implements Function2 {
    public final String text;
    public final Modifier modifier;

    public StringModifierLambda(int i, Modifier modifier, String str) {
        this.text = str;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // showTextRow takes the flags and Composer first, then the modifier before the text, an
        // order that differs from the constructor's.
        DialogWidgets.showTextRow(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
