/*
 * Composable body that triggers the home data load for a stored HomeViewModel.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWithState implements Function2 {
    public final HomeViewModel viewModel;
    public final int changed;

    public ComposableWithState(HomeViewModel homeViewModel, int changed) {
        this.viewModel = homeViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This body keeps the constructor's changed flags and ORs in the lowest bit, so 8 becomes
        // 9.
        HomeScreenKt4.loadHomeData(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
