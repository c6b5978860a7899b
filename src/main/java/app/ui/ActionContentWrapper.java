/*
 * Re-renders LoadingDialog with a captured action when invoked with a Composer, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentWrapper implements Function2 {
    public final Function0 action;
    public final int changed;

    public ActionContentWrapper(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedBit = 1;
        // Sets bit 0 of the stored flags (4 becomes 5) before updateChangedFlags. The eight other
        // dialog parameters are null, and 510 is passed unchanged as the last argument.
        LoadingDialogKt.LoadingDialog(this.action, null, null, null, null, null, null, null, null, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | changedBit), 510);
        return Unit.INSTANCE;
    }
}
