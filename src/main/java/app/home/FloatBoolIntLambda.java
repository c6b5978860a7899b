/*
 * Re-runs GradientSectionsKt.CarouselSection with two captured floats and a flag whenever it is
 * invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatBoolIntLambda implements Function2 {
    public final float $firstDimension;
    public final float $secondDimension;
    public final boolean $flag;
    public final int $i;
    /**
     * This mask is passed to the callee untouched, while i gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public final int $defaultMask;

    public FloatBoolIntLambda(float firstDimension, float secondDimension, boolean flag, int i, int defaultMask) {
        this.$firstDimension = firstDimension;
        this.$secondDimension = secondDimension;
        this.$flag = flag;
        this.$i = i;
        this.$defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The incoming Integer is discarded, and the floats and the flag keep their captured
        // order.
        GradientSectionsKt.CarouselSection(this.$firstDimension, this.$secondDimension, this.$flag, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1), this.$defaultMask);
        return Unit.INSTANCE;
    }
}
