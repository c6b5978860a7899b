/*
 * Reads a FloatVector's value field and returns it boxed as a Float.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;

public final class ValueExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Float.valueOf(((FloatVector) obj).value);
    }
}
