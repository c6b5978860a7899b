/*
 * Passes the given list of rectangles to the view as its system gesture exclusion rects.
 */
package androidx.compose.foundation;

import android.view.View;

import java.util.List;

public final class S_2 {
    /**
     * @see View#setSystemGestureExclusionRects
     */
    public static void a(List sentExclusions, View v) {
        v.setSystemGestureExclusionRects(sentExclusions);
    }
}
