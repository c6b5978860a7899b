/*
 * Repeats a HomeScreen.HelpSection call for the captured view model, passing the stored changed
 * mask with bit 0 set.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

public final class ViewModelContentLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final int changed;

    public ViewModelContentLambda(HomeViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored mask of 0 becomes updateChangedFlags(1), and a mask of 4 becomes
        // updateChangedFlags(5).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreen.HelpSection(this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
