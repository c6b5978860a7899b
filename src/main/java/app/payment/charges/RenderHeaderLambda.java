/*
 * Stateless Compose render callback that draws the user details header by calling
 * UserDetailsScreens.renderHeader with the Composer and a changed mask derived from the constant
 * 1.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderHeaderLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserDetailsScreens.INSTANCE.renderHeader(composer, changed);
        return Unit.INSTANCE;
    }
}
