/*
 * Wraps a confirm callback as a no-argument function that runs it and returns Unit, whatever the
 * callback itself returned.
 */
package evtazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActionRunner implements Function0 {
    public final /* synthetic */ Function0<Unit> $onConfirm;

    public /* synthetic */ ActionRunner(Function0 function0) {
        this.$onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
