/*
 * Zero-argument callback with two behaviours chosen by kind. Kind 0 clears the email in an
 * EmailEditViewModel and returns Unit. Any other kind reads and returns the current value of a
 * MutableState.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldClearOrGetAction implements Function0 {
    public final int kind;
    public final Object target;

    public FieldClearOrGetAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EmailEditViewModel) this.target).updateEmail("");
                return Unit.INSTANCE;
            default:
                // This branch returns the state's value, not Unit, so the return type a caller
                // sees depends on kind.
                return ((MutableState) this.target).getValue();
        }
    }
}
