/*
 * Restart-style function that takes no captured values. Variant 0 draws the more-options divider
 * and any other variant draws DeliveryAlertComposables.Content, both with flags
 * updateChangedFlags(1).
 */
package app.tracking.details;

import app.alerts.DeliveryAlertComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposeLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int variant;

    /**
     * The order is changed first, then variant; swapping the two ints would still compile and
     * select the wrong branch.
     */
    public SwitchableComposeLambda(int changed, int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags are fixed at updateChangedFlags(1) and do not depend on the second
                // argument.
                TrackingMoreOptionsKt.MoreOptionsDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Any non-zero variant, including negative values, reaches this branch.
                DeliveryAlertComposables.Content(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
