/*
 * Re-invokes SysaTorScreens.TopBar with the captured navigator, view model and coroutine scope. It
 * passes the Composer it receives and the stored flags with bit 1 set.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationContent implements Function2 {
    public final NavHostController navigator;
    public final SysaTorViewModel viewModel;
    public final CoroutineScope scope;
    /**
     * Flags from the original call; invoke passes changed | 1, so for example 6 becomes 7 while 7
     * stays 7.
     */
    public final int changed;

    public NavigationContent(NavHostController navigator, SysaTorViewModel viewModel, CoroutineScope scope, int changed) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // Arguments keep the constructor's order, followed by the Composer and the merged flags.
        SysaTorScreens.TopBar(this.navigator, this.viewModel, this.scope, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
