/*
 * Unpacks an IntOffsetValue's packed long into a SizeValues: the high 32 bits become the first int
 * and the low 32 bits the second.
 */
package ui.animation;

import unit.IntOffsetValue;

import kotlin.jvm.functions.Function1;

public final class LongToIntPairMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        IntOffsetValue intOffsetValue = (IntOffsetValue) obj;
        return new SizeValues((int) (intOffsetValue.packed >> 32), (int) (intOffsetValue.packed & 4294967295L));
    }
}
