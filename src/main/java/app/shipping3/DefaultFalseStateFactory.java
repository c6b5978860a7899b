package app.shipping3;

import kotlin.jvm.functions.Function0;

/**
 * Factory that supplies the initial value false to F0.y1_2.g.
 */
public final class DefaultFalseStateFactory implements Function0 {
    @Override public Object invoke() {
        Boolean bool = Boolean.valueOf(false);
        return F0.y1_2.g(bool);
    }
}
