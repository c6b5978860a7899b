/*
 * Zero-argument callback that passes Boolean.FALSE to the stored one-argument action and returns
 * Unit, so calling it always reports false.
 */
package app.storelocator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 action;

    public DismissAction(Function1 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        action.invoke(value);
        return Unit.INSTANCE;
    }
}
