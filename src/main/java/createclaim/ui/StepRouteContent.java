/*
 * Composable callback that renders StepRoute.StepRouteScreen with the stored onEvent handler,
 * using the Composer passed as the first argument.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepRouteContent implements Function2 {
    public final Function1 onEvent;

    public StepRouteContent(int changed, Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is built from the constant 1 rather than from a stored value, so every call
        // passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepRoute.StepRouteScreen(onEvent, composer, flags);
        return Unit.INSTANCE;
    }
}
