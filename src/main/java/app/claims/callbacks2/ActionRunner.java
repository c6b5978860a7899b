/*
 * Adapts one of two no-argument actions to Kotlin's Function0 so it can be passed as a callback.
 * Each branch casts the target, so a target whose type does not match kind throws
 * ClassCastException.
 */
package app.claims.callbacks2;

import login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ActionRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onDismissed();
                return Unit.INSTANCE;
            // Every kind other than 0 falls through to here and forwards to the wrapped Function0.
            default:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
