/*
 * Re-runs LocationComposablesKt.LocationDetails with the captured display text and open flag,
 * forwarding the stored changed mask.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextLambda
implements Function2 {
    public final String $displayText;
    public final boolean $isOpen;
    public final int $$changed;

    /**
     * The constructor takes changed between the text and the flag, an order different from the
     * fields, so callers must match it.
     */
    public StatusTextLambda(String displayText, int changed, boolean isOpen) {
        this.$displayText = displayText;
        this.$isOpen = isOpen;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The force bit is ORed in before updateChangedFlags; for example, a mask of 4 becomes 5.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocationComposablesKt.LocationDetails(this.$displayText, this.$isOpen, composer, n);
        return Unit.INSTANCE;
    }
}
