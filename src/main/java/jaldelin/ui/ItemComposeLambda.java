/*
 * Re-invokes OptionRow with the captured address field and enabled flag plus the supplied
 * composer.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.model.AddressField;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposeLambda implements Function2 {
    public final AddressField item;
    public final boolean enabled;
    public final int flags;

    public ItemComposeLambda(AddressField item, boolean enabled, int flags) {
        this.item = item;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 1 stays 1 and
        // a stored 2 becomes 3; the Integer argument must be non-null but its value is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JaldeLinScreen2.OptionRow(this.item, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
