/*
 * Stores groupKey as the composer's remembered value, then calls apply with stateKey and
 * layoutBlock, in that order.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class T_2 {
    public static void a(int groupKey, Composer comp, int stateKey, Function2 layoutBlock) {
        comp.updateRememberedValue(groupKey);
        comp.apply(stateKey, layoutBlock);
    }
}
