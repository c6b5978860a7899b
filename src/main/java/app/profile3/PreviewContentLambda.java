/*
 * Stateless Compose callback that draws EnrollmentDropdown.MenuDivider with a mask built from the
 * fixed value 1. The Integer argument only has to be a non-null Integer.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        EnrollmentDropdown.MenuDivider(composer, j);

        return Unit.INSTANCE;
    }
}
