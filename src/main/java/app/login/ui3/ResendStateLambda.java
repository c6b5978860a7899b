package app.login.ui3;

import androidx.compose.runtime.Composer;

import compose.ComposeUtils;
import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for VerifyEmailScreenKt.invalidPinError; the constructor's flags argument is not
 * kept.
 */
public final class ResendStateLambda implements Function2 {
    public final MutableState2 resendState;

    public ResendStateLambda(MutableState2 resendState, int changedFlags) {
        this.resendState = resendState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the fixed value 1.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        VerifyEmailScreenKt.invalidPinError(this.resendState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
