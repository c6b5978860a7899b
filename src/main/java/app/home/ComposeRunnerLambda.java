/*
 * Re-runs SupportScreen with the Composer it is given, which is how Compose restarts a
 * composable's scope. The incoming changed argument is unboxed and ignored.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRunnerLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SupportScreenKt.SupportScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
