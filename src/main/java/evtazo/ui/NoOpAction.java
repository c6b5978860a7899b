/*
 * Does nothing when invoked and returns Unit. The kind code is stored, but both branches return
 * the same value, so it has no effect.
 */
package evtazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NoOpAction implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ NoOpAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
