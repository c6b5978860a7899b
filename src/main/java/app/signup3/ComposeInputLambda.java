/*
 * Re-invokes SignUpScreenContent.AnimatedFullNameError with a captured SignUpViewModel and
 * InputWrapper. Unlike the constant-flag callbacks beside it, it keeps a caller-supplied flags
 * value and folds it into the flags handed to the composable.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInputLambda implements Function2 {
    public final SignUpViewModel viewModelState;
    public final InputWrapper inputWrapper;
    /**
     * Bit set from the caller. invoke ORs in the lowest bit, so 0 becomes 1 and 6 becomes 7, while
     * an odd value stays as it is.
     */
    public final int flags;

    public ComposeInputLambda(SignUpViewModel signUpViewModel, InputWrapper inputWrapper, int flags) {
        this.viewModelState = signUpViewModel;
        this.inputWrapper = inputWrapper;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is unboxed and discarded; only the stored flags count.
        SignUpScreenContent.AnimatedFullNameError(this.viewModelState, this.inputWrapper, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
