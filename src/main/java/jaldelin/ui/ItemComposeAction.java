/*
 * Re-invokes AddressLines with the captured address item and the composer passed in. The second
 * argument is unboxed with intValue and must be a non-null Integer; the captured flags gain bit 0,
 * so 4 becomes 5.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.model.Address2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposeAction implements Function2 {
    public final Address2 item;
    public final int flags;

    public ItemComposeAction(Address2 item, int flags) {
        this.item = item;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressCardKt.AddressLines(this.item, composer, changed);
        return Unit.INSTANCE;
    }
}
