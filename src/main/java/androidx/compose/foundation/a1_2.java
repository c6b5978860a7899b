/*
 * Placement block that reads the scroll value from state.a.l(), clamps it into [0, b], turns it
 * into a negative or far-end-relative offset, and places the placeable c along one axis.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the child shifted by the current scroll value, clamped to the maximum offset.
 */
public final class a1_2 implements Function1 {
    public final b1_2 a;
    public final int b;
    public final androidx.compose.ui.layout.z0_2 c;

    public a1_2(b1_2 state, int offset, androidx.compose.ui.layout.z0_2 placeable) {
        this.a = state;
        this.b = offset;
        this.c = placeable;
    }

    @Override
    public Object invoke(Object obj) {
        androidx.compose.ui.layout.z0_2.a_2 scope = (androidx.compose.ui.layout.z0_2.a_2) obj;
        b1_2 state = this.a;
        int rawOffset = state.a.l();
        int offset = this.b;
        int adjustedOffset;
        boolean vertical;

        // clamp to [0, offset]
        if (rawOffset < 0) {
            rawOffset = 0;
        }
        if (rawOffset > offset) {
            rawOffset = offset;
        }
        // With state.b true the offset counts from the far end: for b = 100 and a scroll of 30 the
        // result is -70. Otherwise it is simply -30.
        adjustedOffset = state.b
                         ? (rawOffset - offset)
                         : -rawOffset;

        // Build the (x, y) offsets
        vertical = state.c;
        // With state.c true the offset goes on y and x is 0; with state.c false it is the other
        // way round.
        int xOffset = vertical ? 0 : adjustedOffset;
        int yOffset = vertical ? adjustedOffset : 0;

        scope.a = true;
        androidx.compose.ui.layout.z0_2.a_2.I(xOffset, this.c, yOffset, scope);
        Unit unit = Unit.INSTANCE;
        scope.a = false;
        return unit;
    }


}
