/*
 * Recomposition lambda that only type-checks its changed argument, then calls
 * ProfileScreens.FirstHelpLink with the given Composer and updateChangedFlags(1).
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ProfileScreens.FirstHelpLink((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
