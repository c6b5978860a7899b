/*
 * Stateless Function2 that renders showActionButton with the composer passed in and
 * updateChangedFlags(1). It captures nothing, so one instance can be reused for every call.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        PreferencesCards.showActionButton(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return   Unit.INSTANCE;
    }
}
