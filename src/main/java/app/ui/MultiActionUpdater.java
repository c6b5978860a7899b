/*
 * Replays ConfirmDialogKt2.showConfirmDialog with three saved callbacks, a label and two flag
 * words.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiActionUpdater implements Function2 {
    public final /* synthetic */ Function0 onFirst;
    public final /* synthetic */ Function0 onSecond;
    // Captured callback / target.
    public final /* synthetic */ Function0 onThird;
    public final /* synthetic */ String label;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int changedFlagsAlt;

    /**
     * onSelect, onDelete and onConfirm are stored as onFirst, onSecond and onThird and passed back
     * in that order, so their order here decides which parameter of showConfirmDialog receives
     * each one.
     */
    public MultiActionUpdater(Function0 onSelect, Function0 onDelete, Function0 onConfirm, String label, int updateChangedFlags, int updateChangedFlags2) { this.onFirst = onSelect; this.onSecond = onDelete; this.onThird = onConfirm; this.label = label; this.changedFlags = updateChangedFlags; this.changedFlagsAlt = updateChangedFlags2; }

    /**
     * changedFlags gets bit 0 set and then goes through updateChangedFlags, so 16 becomes 17
     * first. changedFlagsAlt is passed unchanged as the last argument.
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); int i = changedFlagsAlt; ConfirmDialogKt2.showConfirmDialog(onFirst, onSecond, onThird, label, composer2, updateChangedFlags, i); return Unit.INSTANCE; }
}
