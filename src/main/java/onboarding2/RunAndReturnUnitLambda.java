/*
 * Wraps a callback so that its result is dropped and Unit is always returned.
 */
package onboarding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAndReturnUnitLambda implements Function0 {
    public final Function0 $action;

    public RunAndReturnUnitLambda(Function0 function0) {
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
