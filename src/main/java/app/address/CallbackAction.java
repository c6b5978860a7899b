/*
 * Invokes a wrapped Function0 for kinds 0 and 1, which behave the same. For any other kind it
 * stores the result of h1.g_2.a for a node in that node's field l, and that result's a() in field
 * m.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.f1_2 node = (androidx.compose.foundation.f1_2) this.target;
                androidx.compose.foundation.M0_2 value = (androidx.compose.foundation.M0_2) h1.g_2.a(node,
                        androidx.compose.foundation.O0_2.a);
                node.l = value;
                // A null lookup result sets both l and m to null without calling a().
                node.m = value != null ? value.a() : null;
                return Unit.INSTANCE;
        }
    }
}
