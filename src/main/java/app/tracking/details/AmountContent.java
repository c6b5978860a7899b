/*
 * Replays MilestoneTimeline.SubMilestoneMessage with a stored amount and currency code once invoke
 * receives a Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountContent implements Function2 {
    public final double amount;
    public final String currencyCode;

    /**
     * The changed argument is not kept; invoke builds its mask from the constant 1 whatever the
     * caller passed.
     */
    public AmountContent(double amount, String currencyCode, int changed) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument must be an Integer or the cast throws; its value plays no part.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MilestoneTimeline.SubMilestoneMessage(amount, currencyCode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
