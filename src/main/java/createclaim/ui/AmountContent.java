/*
 * Holds the arguments of one TotalValueSection call so the Compose runtime can rerun that call
 * later. Invoking it with a Composer passes the captured amount, formatter, enabled flag and
 * change callback straight through.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AmountContent implements Function2<Composer, Integer, Unit> {
    public final BigDecimal amount;
    public final boolean enabled;
    public final DecimalFormat formatter;
    public final Function0<Unit> onChange;
    public final int flags;
    public final int moreFlags;

    public AmountContent(BigDecimal bigDecimal, DecimalFormat decimalFormat, boolean z, Function0 function0, int i, int i2) {
        this.amount = bigDecimal;
        this.formatter = decimalFormat;
        this.enabled = z;
        this.onChange = function0;
        this.flags = i;
        this.moreFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int the runtime passes is ignored. Instead the captured flags are ORed with 1 and
     * normalised by updateChangedFlags, while moreFlags is passed unchanged.
     */
    public final void invoke(Composer composer, int i) {
        CreateClaimScreenKt2.TotalValueSection(this.amount, this.formatter, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.moreFlags);
    }
}
