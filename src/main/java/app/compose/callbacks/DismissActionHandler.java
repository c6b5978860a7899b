/*
 * Performs one of two dismiss reactions chosen by kind, casting the single stored target to the
 * type that kind needs.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.function.noop.TaldaRelUserEvents;

import app.login2.ForgotPasswordViewModel;

public final class DismissActionHandler implements Function0 {
    public final int kind;
    public final Object target;

    public DismissActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ((TaldaRelUserEvents) this.target).showSnackbar.invoke(2131824799, "");
                    return Unit.INSTANCE;
                }
            default:
                ((ForgotPasswordViewModel) this.target).showErrorAlert.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
