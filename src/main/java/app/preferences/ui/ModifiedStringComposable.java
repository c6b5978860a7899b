/*
 * Runs EnrollmentPreferencesKt.EntityValueRow again with a StringTriple, a String, a Modifier and
 * an int, all passed in the order the constructor took them.
 */
package app.preferences.ui;

import enrollment.StringTriple;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifiedStringComposable implements Function2 {
    public final StringTriple triple;
    public final String text;
    public final Modifier modifier;
    public final int value;
    public final int changed;

    public ModifiedStringComposable(StringTriple stringTriple, String str, Modifier modifier, int i, int i2) {
        this.triple = stringTriple;
        this.text = str;
        this.modifier = modifier;
        this.value = i;
        // changed is the last constructor argument, after value. Swapping the two ints still
        // compiles, so callers must keep this order.
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set first, so a changed of 0 yields 1 before the runtime helper adjusts it.
        int iA = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EnrollmentPreferencesKt.EntityValueRow(this.triple, this.text, this.modifier, this.value, composer, iA);
        return Unit.INSTANCE;
    }
}
