/*
 * Replays InfoCardComposables.ErrorIllustration with the given Composer and changed flags of 1. It
 * holds no state, so all instances behave alike.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentLambda implements Function2 {
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        InfoCardComposables.ErrorIllustration((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
