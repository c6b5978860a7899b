/*
 * Replays ResetPasswordHeader with the view model, title and two input wrappers captured at
 * construction, forwarding the caller's changed flags.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.login2.ForgotPasswordViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginTitleContent implements Function2<Composer, Integer, Unit> {
    public final ForgotPasswordViewModel stateHolder;
    public final String title;
    public final InputWrapper primaryInput;
    public final InputWrapper secondaryInput;
    /**
     * Kept from the original call and reused on every replay. It is never replaced by the
     * runtime's changed argument.
     */
    public final int changedFlags;

    public LoginTitleContent(ForgotPasswordViewModel stateHolder, String title, InputWrapper primaryInput, InputWrapper secondaryInput, int changedFlags) {
        this.stateHolder = stateHolder;
        this.title = title;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The low bit is ORed in before updateChangedFlags. For example, stored 2 becomes 3, so
        // the header is invoked as forced.
        ResetPasswordScreens.ResetPasswordHeader(this.stateHolder, this.title, this.primaryInput, this.secondaryInput, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
