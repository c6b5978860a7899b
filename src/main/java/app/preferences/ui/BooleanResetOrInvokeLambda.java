/*
 * A no-argument callback whose action depends on kind. Kind 0 sets the view model's save-enabled
 * state to false. Any other kind invokes target as a Function0.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanResetOrInvokeLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a PreferenceViewModel when kind is 0 and a Function0 otherwise, or invoke
     * throws ClassCastException.
     */
    public BooleanResetOrInvokeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PreferenceViewModel) this.target).isSaveEnabled().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
