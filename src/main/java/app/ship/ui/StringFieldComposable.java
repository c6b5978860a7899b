/*
 * Restartable composable body that re-renders one date item row of ShipEntryScreen with the
 * captured text, two int values and integer callback.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringFieldComposable implements Function2 {

    public final String text;
    /**
     * changed and changed2 are passed as ordinary int arguments. Only changedFlags is the restart
     * mask: it is ORed with 1 before updateChangedFlags, so 2 becomes updateChangedFlags(3).
     */
    public final int changed;
    public final int changed2;
    /**
     * Handed to dateItemRow without being called here.
     */
    public final Function1<? super Integer, Unit> callback;
    public final int changedFlags;

    public StringFieldComposable(String text, int changed, int changed2, Function1<? super Integer, Unit> callback, int changedFlags) {
        this.text = text;
        this.changed = changed;
        this.changed2 = changed2;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ShipEntryScreen.INSTANCE.dateItemRow(this.text, this.changed, this.changed2, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
