/*
 * Runs DeclaredValueNote again with a stored enabled flag, text and amount each time it is invoked
 * with a Composer.
 */
package createclaim.ui;

import java.math.BigDecimal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AmountFieldContentLambda implements Function2 {
    public final boolean enabled;
    public final String text;
    public final BigDecimal amount;
    public final int changed;

    /**
     * The parameter order here (text, mask, amount, enabled) differs from the call order (enabled,
     * text, amount), so match arguments by name.
     */
    public AmountFieldContentLambda(String text, int changed, BigDecimal amount, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored mask first, so a stored 4 is passed in as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CreateClaimScreenKt2.DeclaredValueNote(this.enabled, this.text, this.amount, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
