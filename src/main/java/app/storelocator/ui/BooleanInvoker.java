/*
 * When called with a Composer, renders EmptyResultsView for the stored boolean. The second
 * constructor argument is not kept.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanInvoker implements Function2 {
    public final boolean enabled;

    public BooleanInvoker(boolean enabled, int unused) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The value passed to updateChangedFlags is the constant 7 and does not depend on any
        // caller value, so every call sends the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        StoreLocationListsKt.EmptyResultsView(enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
