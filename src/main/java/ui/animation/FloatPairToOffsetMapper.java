package ui.animation;

import unit.OffsetValue;

import kotlin.jvm.functions.Function1;

/**
 * Packs two floats into one long. The mask keeps the second float's sign bits out of the high
 * half.
 */
public final class FloatPairToOffsetMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SizeValues sizeValues = (SizeValues) obj;
        // first float in the high 32 bits, second in the low 32 bits
        return new OffsetValue(((long) Float.floatToRawIntBits(sizeValues.first) << 32) | (Float.floatToRawIntBits(sizeValues.second) & 0xffffffffL));
    }
}
