/*
 * A stateless callback that draws ComposeScreens.showEmptyState through the composer it is given,
 * with the fixed flags updateChangedFlags(1), and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultRenderLambda implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ComposeScreens.showEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
