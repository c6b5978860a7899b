/*
 * When called with a Composer, renders LocationDetails for the stored DropLocationModel and passes
 * the stored flags as its first argument.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropLocationContentInvoker implements Function2 {
    public final DropLocationModel location;
    public final int flags;

    public DropLocationContentInvoker(int flags, int unused, DropLocationModel location) {
        this.location = location;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // updateChangedFlags gets the constant 1 here, while the stored flags go separately as
        // LocationDetails' first argument. The two int arguments in the call must not be swapped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocatorComposablesKt.LocationDetails(flags, changed, composer, location);
        return Unit.INSTANCE;
    }
}
