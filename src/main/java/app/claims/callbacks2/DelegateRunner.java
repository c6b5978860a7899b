/*
 * Wraps either LoginViewModel.onContinued (kind 0) or, for any other kind, a call to another
 * Function0, so both fit the same callback type. Each returns Unit.
 */
package app.claims.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class DelegateRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public DelegateRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onContinued();
                return Unit.INSTANCE;
            default:
                // The constructor accepts any object, so a null or non-Function0 target fails only
                // when invoke runs, not at construction.
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
