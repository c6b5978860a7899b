/*
 * Composable content callback that draws HomeContentKtKt.FromMeClearButton for the captured home
 * view model.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContentLambda2 implements Function2 {
    public final int flags;
    public final HomeViewModel viewModel;

    public ViewModelContentLambda2(HomeViewModel homeViewModel, int flags) {
        this.viewModel = homeViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so stored 8 is handed
        // over as 9; the changed value passed to invoke is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomeContentKtKt.FromMeClearButton(this.viewModel, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
