/*
 * Kind 0 sets the target EmailAlertViewModel's email input to an empty string. Any other kind
 * treats the target as a Function0 and calls it. Both return Unit, and a target of the wrong type
 * fails with ClassCastException.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.emailalerts.update.EmailAlertViewModel;

public final class SwitchedCallAction implements Function0 {
    private final int kind;
    private final Object target;

    public SwitchedCallAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ((EmailAlertViewModel) target).updateEmailInput("");
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
