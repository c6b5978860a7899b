/*
 * Stores a list and four spacing values and, when invoked with a Composer and an Integer, renders
 * gradientItemPanel with them.
 */
package claims.details.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacedListContentLambda implements Function2 {
    public final float spacingBottom;
    public final float spacingEnd;
    public final float spacingStart;
    public final List items;
    public final float spacingTop;

    /**
     * The constructor takes spacing in start, top, end, bottom order and stores it the same way;
     * the trailing int is not kept.
     */
    public SpacedListContentLambda(List items, float spacingStart, float spacingTop, float spacingEnd, float spacingBottom, int i) {
        this.items = items;
        this.spacingStart = spacingStart;
        this.spacingTop = spacingTop;
        this.spacingEnd = spacingEnd;
        this.spacingBottom = spacingBottom;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The spacings are passed in the same start, top, end, bottom order, so swapping two in
        // the constructor call changes the layout; the mask always comes from the constant 1.
        GradientSamplesKt.gradientItemPanel(this.items, this.spacingStart, this.spacingTop, this.spacingEnd, this.spacingBottom, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
