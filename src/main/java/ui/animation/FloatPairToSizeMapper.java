package ui.animation;

import kotlin.jvm.functions.Function1;

/**
 * Same packing as the offset mapper. Without the mask, a negative second float would overwrite the
 * first.
 */
public final class FloatPairToSizeMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SizeValues sizeValues = (SizeValues) obj;
        // first float in the high 32 bits, second in the low 32 bits
        return new geometry.PackedSize(((long) Float.floatToRawIntBits(sizeValues.first) << 32) | (Float.floatToRawIntBits(sizeValues.second) & 0xffffffffL));
    }
}
