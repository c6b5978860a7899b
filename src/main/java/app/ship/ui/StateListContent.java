/*
 * Calls AddressEntryScreens.ValroRenSelector with two captured states, a list and a callback. It
 * also passes the given Composer and the stored flags with the force bit, 1, set.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateListContent implements Function2 {
    /**
     * Both states are passed by reference, so the selector gets the same state objects the caller
     * holds, not snapshots of their values.
     */
    public final MutableState state;
    public final MutableState secondState;
    public final List items;
    public final Function0 action;
    public final int flags;

    public StateListContent(MutableState state, MutableState secondState, List list, Function0 function0, int flags) {
        this.state = state;
        this.secondState = secondState;
        this.items = list;
        this.action = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, stored flags 12 become 13 here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressEntryScreens.INSTANCE.ValroRenSelector(this.state, this.secondState, this.items, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
