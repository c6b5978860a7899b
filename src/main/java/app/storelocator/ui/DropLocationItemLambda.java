/*
 * Captures a list index and a drop location so LocationIndexBadge can be replayed with a given
 * composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropLocationItemLambda implements Function2 {
    public final int index;
    public final DropLocationModel dropLocation;

    public DropLocationItemLambda(int index, int i, DropLocationModel dropLocationModel) {
        this.index = index;
        this.dropLocation = dropLocationModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // LocationIndexBadge takes its arguments in an order unlike the other wrappers here:
        // index, then flags, then composer, then the model; the flags come from the constant 1.
        StoreLocatorComposablesKt.LocationIndexBadge(this.index, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.dropLocation);
        return Unit.INSTANCE;
    }
}
