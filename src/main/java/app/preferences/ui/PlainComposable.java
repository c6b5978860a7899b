/*
 * Runs PreferenceScreensKt2.ManageProfileRow again each time Compose invokes it. Nothing is
 * captured, so every call passes only the composer and flags derived from the constant 1.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlainComposable implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PreferenceScreensKt2.ManageProfileRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
