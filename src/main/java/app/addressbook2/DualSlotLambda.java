/*
 * Restart block for AddressBookScreenKt2.DualSlot that passes both stored callbacks in constructor
 * order along with the Composer given to invoke.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualSlotLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DualSlotLambda(Function0 firstAction, Function0 secondAction, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // As with the other restart blocks here, the flags are a constant 1 rather than anything
        // read from the second argument.
        AddressBookScreenKt2.DualSlot(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
