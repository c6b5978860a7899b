/*
 * Re-invokes ChangeDeliveryScreens.PriceBreakdown with label, first and second, in that order,
 * each time the Compose runtime restarts the scope.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ChangeDeliveryScreens.PriceBreakdown with
// the three captured strings.
public final class TripleStringLambda implements Function2 {
    public final String label;
    public final String first;
    public final String second;

    public TripleStringLambda(String label, String first, String second, int changedBits) {
        this.label = label;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // The flags never depend on captured bits: they are always updateChangedFlags(1), the
        // force bit alone. The runtime's changed value is only null-checked.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryScreens.PriceBreakdown(this.label, this.first, this.second, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
