/*
 * Calls TabReturnScreenKt.DateHeader with a stored InStoreActivityModel and the Composer from the
 * first invoke argument, reusing the stored flags on every call.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposableWrapper implements Function2 {
    public final InStoreActivityModel state;

    public final int changedFlags;


    public StateComposableWrapper(InStoreActivityModel inStoreActivityModel, int i) {
        this.state = inStoreActivityModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the saved flags before updateChangedFlags, so a saved 0 becomes 1 and
        // a saved 6 stays 7.
        TabReturnScreenKt.DateHeader(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
