/*
 * Stateless Function2 that renders AddEntityButton with the composer passed in and
 * updateChangedFlags(1). It captures nothing, so one instance can serve every call.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda2 implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        EnrollmentPreferencesKt.AddEntityButton(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return   Unit.INSTANCE;
    }
}
