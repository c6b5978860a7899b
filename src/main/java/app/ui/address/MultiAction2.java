/*
 * Function0 with two behaviours chosen by an integer. Case 0 invokes a wrapped Function0; any
 * other value clears the input of an EditEmailViewModel.
 */
package app.ui.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines2.EditEmailViewModel;

public final class MultiAction2 implements Function0 {
    public final int switching_field;
    public final Object arg1;

    public MultiAction2(Object obj, int i) {
        this.switching_field = i;
        this.arg1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                Function0 function0 = (Function0) this.arg1;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                EditEmailViewModel this_with = (EditEmailViewModel) this.arg1;
                // The input is first set to the empty string through onInputChanged, then
                // resetInput is called; swapping the two would change which call acts last.
                this_with.onInputChanged("");
                this_with.resetInput();
                return Unit.INSTANCE;
        }
    }
}
