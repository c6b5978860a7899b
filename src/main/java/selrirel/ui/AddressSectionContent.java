/*
 * Restart-scope lambda that replays AddressCard with the initial-value state captured at
 * construction.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelInitialValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSectionContent implements Function2<Composer, Integer, Unit> {
    public final SelriRelInitialValue state;

    /**
     * The changed argument is accepted but discarded.
     */
    public AddressSectionContent(SelriRelInitialValue state, int changed) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags come from the constant 1, not from the original call.
        SelriRelDetailsKt.AddressCard(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
