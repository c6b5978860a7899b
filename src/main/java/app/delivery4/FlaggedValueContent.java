/*
 * Renders PeltaTixScreens.DeliveryOptionArrow for a captured long, forwarding the stored flags
 * with the low bit set.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedValueContent implements Function2 {
    public final int $$flags;
    public final long $selectedPickupMode;

    public FlaggedValueContent(long selectedPickupMode, int flags) {
        this.$selectedPickupMode = selectedPickupMode;
        // Kept so invoke can fold it into the changed flags. Odd values pass through unchanged, so
        // 7 | 1 is still 7.
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // With flags 6, for example, 6 | 1 = 7 is passed to updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$flags | 1);
        PeltaTixScreens.DeliveryOptionArrow(this.$selectedPickupMode, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
