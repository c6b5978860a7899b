/*
 * Draws a single text field with a captured text and Modifier, using flags computed from 1.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextModifierComposable implements Function2 {
    public final String text;
    public final Modifier modifier;

    /**
     * The int argument is not kept. Only the Modifier and text reach the field.
     */
    public TextModifierComposable(int i, Modifier modifier, String str) {
        this.text = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The target's parameter order differs from the other wrappers: flags first, then
        // Composer, Modifier and text.
        MyChoiceComposables.SingleTextField(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
