/*
 * Composable body that renders claimsList with a captured item list and a click handler. It
 * forwards the changed flags that were captured at creation instead of the ones passed to invoke.
 */
package claims.details.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    /**
     * This is the changed bitmask captured when the instance is built. The incoming changed
     * argument never replaces it.
     */
    public final int flags;

    public ListSectionContent(List items, Function1 onItemClick, int flags) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is always forced on, e.g. flags 6 becomes 7 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Items and onItemClick are passed through without being copied or checked, so claimsList
        // sees any later change to the list.
        ClaimsComposablesKt.claimsList(items, onItemClick, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
