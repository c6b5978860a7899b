/*
 * Runs EnrollmentPreferencesKt.LabelText again with three stored strings in the order they were
 * captured, plus flags derived from the stored changed value.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TripleStringComposable implements Function2 {
    public final String first;
    public final String second;
    public final String third;
    public final int changed;

    public TripleStringComposable(String str, String str2, String str3, int i) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.first;
        // Bit 0 is set on changed before the runtime helper adjusts it. A changed of 0 therefore
        // reaches the helper as 1, the same input TripleStringStateComposable always uses.
        EnrollmentPreferencesKt.LabelText(str, this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
