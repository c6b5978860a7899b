/*
 * Composable body that draws a divider through renderDivider with the supplied Composer. The
 * Integer argument is only cast and is not used for the flags.
 */
package app.home;

import app.callbacks2.EmailEnrollmentScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposablePreview implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        EmailEnrollmentScreenKt.renderDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
