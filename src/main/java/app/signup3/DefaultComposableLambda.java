/*
 * Holds no state. Given a Composer, it calls VerifyEmailScreenKt.ConfirmationBanner with the flags
 * from updateChangedFlags(1).
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultComposableLambda implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        VerifyEmailScreenKt.ConfirmationBanner(composer, RecomposeScopeImplKt.updateChangedFlags(0x1));
        return Unit.INSTANCE;
    }
}
