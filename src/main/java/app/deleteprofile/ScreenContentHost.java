/*
 * Re-runs the edit-password screen composable with the captured navigation controller and view
 * model when Compose calls it with a Composer. The int argument is ignored, and the flags passed
 * come from a fixed value, so every re-run hands the composable the same flags.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.coroutines2.ProfileDetailsViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentHost implements Function2 {
    public final NavHostController navigator;
    public final ProfileDetailsViewModel viewModel;

    public ScreenContentHost(int changed, NavHostController navigator, ProfileDetailsViewModel viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EditPasswordScreenKt.EditPasswordScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.navigator, composer, this.viewModel);
        return Unit.INSTANCE;
    }
}
