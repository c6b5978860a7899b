/*
 * Picks one of two reset callbacks by kind. Kind 0 sets a MutableState to false. Any other kind
 * clears the phone number on a SignUpViewModel and then sends its screen event.
 */
package app.googlepay;

import androidx.compose.runtime.MutableState;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    /**
     * The only check is against 0, so target must have the type that kind's branch casts it to.
     */
    public final int kind;
    public final Object target;

    public ClearStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(false);
                return Unit.INSTANCE;
            default:
                SignUpViewModel viewModel = (SignUpViewModel) target;
                viewModel.onPhoneChanged("");
                viewModel.sendScreenEvent();
                return Unit.INSTANCE;
        }
    }
}
