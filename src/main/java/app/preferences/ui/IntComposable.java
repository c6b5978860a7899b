/*
 * Runs EnrollmentPreferencesKt.CheckIcon again with the stored int each time Compose invokes it,
 * using flags derived from the constant 1.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntComposable implements Function2 {
    public final int value;

    public IntComposable(int i, int i2) {
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        EnrollmentPreferencesKt.CheckIcon(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
