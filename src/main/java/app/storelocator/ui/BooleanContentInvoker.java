/*
 * When called with a Composer, renders TrackStatusRow for the stored boolean using the stored
 * changed flags.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentInvoker implements Function2 {
    public final boolean enabled;
    public final int flags;

    public BooleanContentInvoker(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit of the stored flags is forced on before updateChangedFlags. The Integer
        // argument is only null-checked through getClass, so a null second argument throws before
        // rendering.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StatusRowCardKt.TrackStatusRow(this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
