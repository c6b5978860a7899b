/*
 * Restart-scope lambda that re-runs HandleApiState with the reset state, content slot, context,
 * login view model, input and two flags captured at construction.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.login2.LoginViewModel;
import app.resetpassword.ResetPasswordState;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginFormContent implements Function2<Composer, Integer, Unit> {
    public final ResetPasswordState uiState;
    public final Function3 content;
    public final Context context;
    public final LoginViewModel stateHolder;
    public final InputWrapper primaryInput;
    public final boolean isEnabled;
    public final boolean isVisible;

    /**
     * The trailing changed argument is accepted but not kept; only the seven other values are
     * stored.
     */
    public LoginFormContent(ResetPasswordState uiState, Function3 content, Context context, LoginViewModel stateHolder, InputWrapper primaryInput, boolean isEnabled, boolean isVisible, int changed) {
        this.uiState = uiState;
        this.content = content;
        this.context = context;
        this.stateHolder = stateHolder;
        this.primaryInput = primaryInput;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed value supplied by the runtime is ignored here.
     */
    public final void invoke(Composer composer, int changed) {
        // updateChangedFlags gets a bare 1 rather than any caller flags. The replay therefore
        // carries only the low forcing bit and no per-argument bits.
        ResetPasswordComposablesKt.HandleApiState(this.uiState, this.content, this.context, this.stateHolder, this.primaryInput, this.isEnabled, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
