/*
 * Function0 that returns a new ScrollState starting at 0 when built with 0, and returns Unit for
 * any other constructor value.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Y0_2 implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ Y0_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return new ScrollState(0);
    }
}
