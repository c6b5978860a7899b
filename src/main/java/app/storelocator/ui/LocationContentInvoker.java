/*
 * Renders LocationTypeRow for one FilterType entry at the stored index and passes the
 * three-argument callback on unchanged.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import storelocator.FilterType;

public final class LocationContentInvoker implements Function2 {
    public final FilterType location;
    public final int index;
    public final Function3 content;
    public final int flags;

    public LocationContentInvoker(FilterType location, int index, Function3 content, int flags) {
        this.location = location;
        this.index = index;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags. The Integer argument
        // is unboxed with intValue, which throws NullPointerException on null, and its value is
        // discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LocationFilterComposables.LocationTypeRow(location, index, content, composer, changed);
        return Unit.INSTANCE;
    }
}
