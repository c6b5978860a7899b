/*
 * Re-invokes SysaTorScreens.SaveBar with the captured navigator, view model and back callback. It
 * passes the Composer it receives and the stored changed flags with the restart bit set.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final NavHostController navigator;
    public final SysaTorViewModel viewModel;
    public final Function0 onBack;
    /**
     * Flags of the original call; invoke passes changed | 1, so for example 2 becomes 3.
     */
    public final int changed;

    public ScreenContent(NavHostController navigator, SysaTorViewModel viewModel, Function0 onBack, int changed) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // onBack is forwarded as given; this class never calls it itself.
        SysaTorScreens.SaveBar(this.navigator, this.viewModel, this.onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
