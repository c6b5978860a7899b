/*
 * Draws profileHeader when called with a Composer, passing flags built from the constant 1; with
 * no fields, any instance gives the same output.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentWrapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        ProfileHeaderComposableKt.profileHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
