/*
 * Ignores its argument and always returns the long given at construction, boxed as a Long.
 */
package flow;

import kotlin.jvm.functions.Function1;

public final class ConstantLongLambda implements Function1 {
    public final long value;

    public ConstantLongLambda(long value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.value;
    }
}
