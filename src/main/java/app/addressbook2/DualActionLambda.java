/*
 * Restart block for the DualAction composable, passing both captured callbacks back unchanged
 * together with the Composer that Compose supplies.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DualActionLambda(Function0 firstAction, Function0 secondAction, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Both actions are positional Function0 values, so swapping them still compiles but swaps
        // what the two actions do.
        AddressBookScreenKt.DualAction(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
