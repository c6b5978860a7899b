/*
 * Re-runs the selected icon composable with the first captured int as its argument and the second
 * as the source of the changed mask.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntPairLambda implements Function2 {
    public final int sub1;
    public final int sub2;

    public IntPairLambda(int sub1, int sub2) {
        this.sub1 = sub1;
        this.sub2 = sub2;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int intValue = ((Number) o2).intValue();
        // sub2 gets its lowest bit set, so a sub2 of 0 becomes 1 before updateChangedFlags.
        DeliveryAlertContent.selectedIcon(this.sub1, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.sub2 | 1));
        return Unit.INSTANCE;
    }
}
