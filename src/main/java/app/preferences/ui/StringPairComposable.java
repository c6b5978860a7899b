/*
 * Runs PreferenceScreensKt.TitleWithDescription again with two stored strings, first and then
 * second, plus flags derived from the constant 1.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringPairComposable implements Function2 {
    public final String first;
    public final String second;

    /**
     * The strings follow a leading int in the constructor, so first comes from the second
     * parameter.
     */
    public StringPairComposable(int i, String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.first;
        PreferenceScreensKt.TitleWithDescription(str, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
