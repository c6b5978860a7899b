/*
 * Adapts one stored target to a no-argument callback. With switching_field 0 the target is a
 * NavController whose back stack is popped; any other value treats the target as a Function0 and
 * invokes it.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final Object target;
    /**
     * Chooses the branch in invoke, and so also the type the target must have for its cast to
     * succeed.
     */
    public final int switching_field;

    public CallbackAction(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
