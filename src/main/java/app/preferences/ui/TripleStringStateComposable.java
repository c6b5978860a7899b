/*
 * Runs PreferenceScreensKt.ShipmentReleaseText again with three stored strings in the order they
 * were captured.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TripleStringStateComposable implements Function2 {
    public final String first;
    public final String second;
    public final String third;

    public TripleStringStateComposable(String str, String str2, String str3, int i) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.first;
        // Flags are built from the constant 1, not from a stored value, so every rerun passes the
        // same flags however the first call was made.
        PreferenceScreensKt.ShipmentReleaseText(str, this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
