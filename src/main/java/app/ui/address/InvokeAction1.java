/*
 * Function0 that forwards invoke to a wrapped Function0 and returns Unit. Both switch cases do the
 * same thing, so the integer given to the constructor does not change behaviour, and a null
 * function fails only when invoked.
 */
package app.ui.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction1 implements Function0 {
    public final int switching_field;
    public final Function0 arg1;

    public InvokeAction1(int i, Function0 function0) {
        this.switching_field = i;
        this.arg1 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                Function0 onSelect = this.arg1;
                onSelect.invoke();
                return Unit.INSTANCE;
            default:
                Function0 onContactDriver = this.arg1;
                onContactDriver.invoke();
                return Unit.INSTANCE;
        }
    }
}
