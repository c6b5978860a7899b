/*
 * Two composable calls share one Function2, chosen by kind. Kind 0 renders SecurityCodeText from
 * three strings. Any other kind renders the reset-password user-name field from a view model, an
 * input wrapper and a focus requester. The three Object fields are cast for that kind on every
 * call, so a kind that doesn't match the stored objects throws ClassCastException.
 */
package app.preferences.ui;

import androidx.compose.ui.focus.FocusRequester;
import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.login2.ForgotPasswordViewModel;
import app.login.ui.ResetPasswordScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the last constructor argument here, after the three payload objects. Callers must
     * pass it in that position.
     */
    public ConfirmDialogLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                String description = (String) this.second;
                String body = (String) this.third;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                PreferenceScreensKt.SecurityCodeText(title, description, body, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) this.first;
                InputWrapper wrapper = (InputWrapper) this.second;
                FocusRequester focusHandler = (FocusRequester) this.third;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // This branch uses the fixed flag value 385 instead of the 1 used by the text
                // branch, so the two callees get different changed bits.
                ResetPasswordScreens.UserNameField(viewModel, wrapper, focusHandler, composer,
                        RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
