/*
 * Renders DropLocationCard with the stored coroutine scope, two strings, locator state, click
 * action and one-argument select callback, and passes the stored flags with the lowest bit set.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import storelocator.StoreLocatorState;

public final class StoreContentInvoker implements Function2 {
    /**
     * Holds a CoroutineScope despite the field name. It is DropLocationCard's first argument.
     */
    public final CoroutineScope state;
    public final String title;
    public final String address;
    public final StoreLocatorState info;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int flags;

    public StoreContentInvoker(CoroutineScope state, String title, String address, StoreLocatorState info, Function0 onClick, Function1 onSelect, int flags) {
        this.state = state;
        this.title = title;
        this.address = address;
        this.info = info;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR with 1 turns on bit 0 and keeps the caller's other bits; for example, stored flags 6
        // become 7 before updateChangedFlags runs. The Integer argument only gets a null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StoreLocationCardKt.DropLocationCard(state, title, address, info, onClick, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
