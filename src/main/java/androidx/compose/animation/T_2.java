package androidx.compose.animation;

import androidx.compose.runtime.Composer;

import node.LayoutNodeBlock;

public final class T_2 {
    /**
     * The groupKey call on the composer comes before the stateKey call, and both keys pass through
     * unchanged.
     */
    public static void a(int groupKey, Composer comp, int stateKey, LayoutNodeBlock layoutBlock) {
        comp.q(groupKey);
        comp.k(stateKey, layoutBlock);
    }
}
