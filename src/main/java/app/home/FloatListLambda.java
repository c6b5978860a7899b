/*
 * Re-runs GradientSectionsKt.GradientGrid with a captured list and four floats, in constructor
 * order, each time it gets a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatListLambda implements Function2 {
    public final List $items;
    public final float $firstDimension;
    public final float $secondDimension;
    public final float $thirdDimension;
    public final float $fourthDimension;

    /**
     * The trailing int is accepted but not stored, so the caller's changed mask never reaches the
     * grid.
     */
    public FloatListLambda(List items, float firstDimension, float secondDimension, float thirdDimension, float fourthDimension, int i) {
        this.$items = items;
        this.$firstDimension = firstDimension;
        this.$secondDimension = secondDimension;
        this.$thirdDimension = thirdDimension;
        this.$fourthDimension = fourthDimension;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The flags always come from the literal 1, whatever mask was current when this wrapper
        // was built.
        GradientSectionsKt.GradientGrid(this.$items, this.$firstDimension, this.$secondDimension, this.$thirdDimension, this.$fourthDimension, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
