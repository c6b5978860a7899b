/*
 * Re-composes LoginScreens2.passwordField from a captured FocusRequester, InputWrapper,
 * LoginViewModel and enabled flag when invoked with a Composer, then returns Unit.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.galberio.mobile.android.core.model.InputWrapper;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusFieldLambda implements Function2 {
    /**
     * Named focusState, but it holds the FocusRequester given first to the constructor, and it
     * becomes passwordField's first argument.
     */
    public final FocusRequester focusState;
    public final InputWrapper inputWrapper;
    public final LoginViewModel stateHolder;
    public final boolean enabled;

    public FocusFieldLambda(FocusRequester focusDirectionHandler, InputWrapper inputWrapper, LoginViewModel loginViewModel, boolean z, int i) {
        this.focusState = focusDirectionHandler;
        this.inputWrapper = inputWrapper;
        this.stateHolder = loginViewModel;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags are built from the constant 1, so this re-run gets the same flags whatever the
        // original composition passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreens2.passwordField(this.focusState, this.inputWrapper, this.stateHolder, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
