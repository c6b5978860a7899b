/*
 * Re-invokes VerifyEmailScreenKtKt.invalidPinError with a captured MutableState and the composer
 * it receives, returning Unit.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResendStateLambda implements Function2 {
    public final MutableState resendState;

    public ResendStateLambda(MutableState resendState, int changedFlags) {
        this.resendState = resendState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the literal 1 rather than a stored value, so every re-run passes the
        // same result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerifyEmailScreenKtKt.invalidPinError(this.resendState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
