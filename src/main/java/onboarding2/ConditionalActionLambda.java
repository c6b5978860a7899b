/*
 * Runs exactly one of two callbacks, picked by a boolean that is fixed when the object is built.
 */
package onboarding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionLambda implements Function0 {
    public final boolean $condition;
    public final Function0 $onTrue;
    public final Function0 $onFalse;

    /**
     * The two callbacks come first and the flag last, so callers must not swap the order.
     */
    public ConditionalActionLambda(Function0 function0, Function0 function02, boolean z) {
        this.$condition = z;
        this.$onTrue = function0;
        this.$onFalse = function02;
    }

    @Override
    public final Object invoke() {
        if (this.$condition) {
            this.$onTrue.invoke();
        } else {
            this.$onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
