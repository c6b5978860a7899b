/*
 * Calls ReturnScreenKt.ReturnSummaryCard with a stored InStoreActivityModel and the Composer from
 * the first invoke argument, reusing the stored flags on every call.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposableWrapper3 implements Function2 {
    public final InStoreActivityModel state;

    public final int changedFlags;


    public StateComposableWrapper3(InStoreActivityModel inStoreActivityModel, int i) {
        this.state = inStoreActivityModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the saved flags before updateChangedFlags, so a saved 8 becomes 9 and
        // an odd value is unchanged.
        ReturnScreenKt.ReturnSummaryCard(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
