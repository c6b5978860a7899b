/*
 * Re-runs the ReturnLabelText composable with a stored label and modifier each time it is invoked
 * with a Composer and an Integer.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposableWrapper implements Function2 {
    public final String label;


    public LabelComposableWrapper(int i, Modifier modifier, String str) {
        this.label = str;
        this.modifier = modifier;
    }

    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        String str = this.label;
        // The changed flags are the constant 1 passed through updateChangedFlags, not a stored
        // value, and the label is passed last, after the modifier.
        ReturnScreenKt.ReturnLabelText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
        return Unit.INSTANCE;
    }
}
