/*
 * Binds a fixed boolean to a one-argument callback: each invoke passes that boolean, boxed, to the
 * callback and returns Unit.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0<Unit> {
    public final Function1 callback;
    public final boolean value;

    public BooleanCallbackAction(boolean z, Function1 function1) {
        this.callback = function1;
        this.value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.callback.invoke(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
