/*
 * Re-runs SignUpScreenContent.PasswordField with six captured values: a FocusRequester, an
 * InputWrapper, the SignUpViewModel, an enabled flag, a CoroutineScope and a
 * BringIntoViewRequester. Each call supplies a new Composer, while the captured values stay the
 * same between calls.
 */
package app.signup3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.SignUpViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputRelocationComposeLambda implements Function2 {
    /**
     * A FocusRequester despite the name, not a FocusManager; it is handed to PasswordField as its
     * first argument.
     */
    public final FocusRequester focusManager;
    public final InputWrapper inputWrapper;
    public final SignUpViewModel viewModelState;
    public final boolean isEnabled;
    public final CoroutineScope coroutineScope;
    public final androidx.compose.foundation.relocation.BringIntoViewRequester relocationRequester;

    public InputRelocationComposeLambda(FocusRequester focusManager, InputWrapper inputWrapper, SignUpViewModel signUpViewModel, boolean isEnabled, CoroutineScope coroutineScope, androidx.compose.foundation.relocation.BringIntoViewRequester relocationRequester, int i) {
        this.focusManager = focusManager;
        this.inputWrapper = inputWrapper;
        this.viewModelState = signUpViewModel;
        this.isEnabled = isEnabled;
        this.coroutineScope = coroutineScope;
        this.relocationRequester = relocationRequester;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is never read; a fixed value goes through updateChangedFlags, and
        // the arguments follow constructor order.
        SignUpScreenContent.PasswordField(this.focusManager, this.inputWrapper, this.viewModelState, this.isEnabled, this.coroutineScope, this.relocationRequester, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
