/*
 * Captures nothing and, when invoked with a Composer, draws the FMD title composable with flags
 * from updateChangedFlags(1); the Integer argument is only type-checked.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        HomepageFmdScreen.FmdTitle(composer, updated);
        return Unit.INSTANCE;
    }
}
