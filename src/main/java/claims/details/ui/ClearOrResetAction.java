/*
 * One Function0 whose behaviour depends on kind: kinds 0 and 1 call the wrapped Function0, and any
 * other kind clears the phone number on a SignUpViewModel and sends its screen event.
 */
package claims.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.emailverification.SignUpViewModel;

public final class ClearOrResetAction implements Function0 {
    public final Object target;
    public final int kind;

    public ClearOrResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match kind; a Function0 passed with kind 2 fails with ClassCastException.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                SignUpViewModel vm = (SignUpViewModel) target;
                // The phone is cleared first so the screen event that follows is sent after the
                // change.
                vm.onPhoneChanged("");
                vm.sendScreenEvent();
                return Unit.INSTANCE;
        }
    }
}
