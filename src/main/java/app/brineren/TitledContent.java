/*
 * Re-invokes BrineRenScreen.TopBar with the captured view model, title and dismiss callback. The
 * flags are always derived from the constant 1.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final SysaTorViewModel viewModel;
    public final String title;
    public final Function0 onDismiss;

    public TitledContent(SysaTorViewModel viewModel, String title, Function0 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.title = title;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The Composer received by invoke is passed through, and the flags come from 1 rather than
        // from a stored mask.
        BrineRenScreen.INSTANCE.TopBar(this.viewModel, this.title, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
