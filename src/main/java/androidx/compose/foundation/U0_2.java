/*
 * Passes the given list to the view as its prefer-keep-clear rectangles.
 */
package androidx.compose.foundation;

import android.view.View;

import java.util.List;

public final class U0_2 {
    /**
     * @see View#setPreferKeepClearRects
     */
    public static void a(List sentRects, View v) {
        v.setPreferKeepClearRects(sentRects);
    }
}
