/*
 * Zero-argument callback whose single target is cast by kind. Kind 0 sets a MutableState to true.
 * Kind 1 returns what a ValueSource produces. Any other kind invokes the target as a Function0 and
 * returns Unit rather than that function's result.
 */
package address.ui;

import androidx.compose.runtime.MutableState;

import source.ValueSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedTarget implements Function0 {
    public final int kind;
    public final Object target;

    public KindedTarget(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return ((ValueSource) this.target).produce();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
