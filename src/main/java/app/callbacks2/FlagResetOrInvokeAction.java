/*
 * Zero-argument callback with two behaviours chosen by kind. Kind 0 sets a PhoneNumberViewModel's
 * verified flag to false. Any other kind calls a wrapped Function0. Both return Unit.
 */
package app.callbacks2;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetOrInvokeAction implements Function0 {
    public final int kind;
    public final Object target;

    public FlagResetOrInvokeAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PhoneNumberViewModel) this.target).isPhoneNumberVerified().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
