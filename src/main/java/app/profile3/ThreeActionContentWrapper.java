/*
 * Redraws ConfirmationDialog with three stored callbacks in constructor order, forwarding the
 * stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeActionContentWrapper implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int changedFlags;

    public ThreeActionContentWrapper(Function0 onFirst, Function0 onSecond, Function0 onThird, int changedFlags) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The callbacks keep their positions, so swapping two constructor arguments swaps what
        // ConfirmationDialog receives in those slots; a changedFlags of 4 becomes 5.
        SavedCardComponentsKt.ConfirmationDialog(this.onFirst, this.onSecond, this.onThird, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
