/*
 * Function0 with two behaviours chosen by an integer. Case 0 invokes a wrapped Function0; any
 * other value writes Boolean.TRUE into a MutableState. The constructor's object must have the type
 * its case casts to, or invoke throws ClassCastException.
 */
package app.ui.address;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetAction implements Function0 {
    public final int switching_field;
    public final Object arg1;

    public FlagSetAction(Object obj, int i) {
        this.switching_field = i;
        this.arg1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                Function0 onReview = (Function0) this.arg1;
                onReview.invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.arg1;
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
