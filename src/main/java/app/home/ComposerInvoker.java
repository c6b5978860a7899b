/*
 * Composable content callback that ignores its changed argument and draws
 * DeliveryScreens.LoadingAnimation with a flag value built by updateChangedFlags from the constant
 * 1.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerInvoker implements Function2 {
    public ComposerInvoker() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The caller's changed value is unboxed but takes no part in the call.
        int changed = (Integer)changedArg;
        DeliveryScreens.LoadingAnimation((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)1));
        return Unit.INSTANCE;
    }
}
