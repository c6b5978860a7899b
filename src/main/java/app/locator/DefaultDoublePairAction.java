package app.locator;

import F0.y1_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the initial state for a coordinate pair, with both values starting at 0.0.
 */
public final class DefaultDoublePairAction implements Function0 {
    @Override
    public final Object invoke() {
        Double zero = 0.0;
        return y1_2.g(new Pair<>(zero, zero));
    }
}
