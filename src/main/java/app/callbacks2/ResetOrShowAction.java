/*
 * Zero-argument callback whose kind selects an action on an untyped target, which must match the
 * type that its kind casts to. Kind 0 sets the email view model's saving state to false, and kind
 * 2 updates two login view model states. Any other kind invokes a Function1 with an empty string.
 */
package app.callbacks2;

import app.login.viewmodel.LoginViewModel;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetOrShowAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetOrShowAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((EmailEditViewModel) target).getSaving().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                E_2.b((FocusRequester) target);
                return Unit.INSTANCE;
            case 2:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                // The loading state is cleared before the flag state is set to true. Both writes
                // happen in this call, in this order.
                loginViewModel.getLoadingStateMutable().setValue(Boolean.FALSE);
                loginViewModel.getFlagState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke("");
                return Unit.INSTANCE;
        }
    }
}
