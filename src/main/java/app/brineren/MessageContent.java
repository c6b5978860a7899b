/*
 * Re-invokes the LeaveAtList composable with the view model, code set and message it captured,
 * merging the stored flags with the restart bit.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {
    public final SysaTorViewModel viewModel;
    public final HashSet codes;
    public final String message;
    /**
     * Changed flags from the first call; invoke ORs in 1 before passing them on, so a stored 4
     * becomes 5 on the re-run.
     */
    public final int changed;

    public MessageContent(SysaTorViewModel viewModel, HashSet codes, String message, int changed) {
        this.viewModel = viewModel;
        this.codes = codes;
        this.message = message;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The code set is passed by reference, so changes made to it after construction are
        // visible here.
        SysaTorScreens.LeaveAtList(this.viewModel, this.codes, this.message, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
