/*
 * Function0 with three cases chosen by an integer. Cases 0 and 1 both invoke a wrapped Function0;
 * any other value clears a ForgotPasswordViewModel's email by passing the empty string to
 * onEmailChanged.
 */
package app.ui.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.login2.ForgotPasswordViewModel;

public final class MultiAction3 implements Function0 {
    public final int switching_field;
    public final Object arg1;

    public MultiAction3(Object obj, int i) {
        this.switching_field = i;
        this.arg1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // arg1 must be a Function0 for cases 0 and 1 and a ForgotPasswordViewModel otherwise, or
        // the cast throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                Function0 function0 = (Function0) this.arg1;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = (Function0) this.arg1;
                function02.invoke();
                return Unit.INSTANCE;
            default:
                ForgotPasswordViewModel this_with = (ForgotPasswordViewModel) this.arg1;
                this_with.onEmailChanged("");
                return Unit.INSTANCE;
        }
    }
}
