/*
 * No-argument callback that returns Unit with no effect; both switch branches are identical, so
 * the held kind changes nothing.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindUnitLambda implements Function0 {
    public final int kind;
    
    public KindUnitLambda(int kind) {
        this.kind = kind;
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
