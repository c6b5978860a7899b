/*
 * Sets the render node's bounds to start at the origin with the given width and height.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class g1_2 {
    /**
     * @see RenderNode#setPosition
     */
    public static void a(RenderNode d, int width, int height) {
        d.setPosition(0, 0, width, height);
    }
}
