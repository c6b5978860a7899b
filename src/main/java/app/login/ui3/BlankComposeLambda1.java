/*
 * Re-runs VerifyEmailScreenKtKt.showHelpText with the Composer it is given, capturing nothing, and
 * always builds the changed flags from the literal 1 before returning Unit.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlankComposeLambda1 implements Function2 {
    public BlankComposeLambda1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        VerifyEmailScreenKtKt.showHelpText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
