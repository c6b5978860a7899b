/*
 * Creates a new RenderNode named AndroidEdgeEffectOverscrollEffect on each call.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class k1_2 {
    public static RenderNode a() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
