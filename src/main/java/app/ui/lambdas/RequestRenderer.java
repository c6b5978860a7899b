/*
 * Serves as a Compose content lambda that draws the consent save button from a captured
 * NavController and view model. Each invoke casts the first argument to a Composer, checks that
 * the second is an Integer, and calls PrivacyComposables.ConsentSaveButton with
 * updateChangedFlags(1), then returns Unit.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.settings.ConsentSettingViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestRenderer implements Function2 {
    public final NavController navController;
    public final ConsentSettingViewModel viewModel;

    public RequestRenderer(NavController navController, ConsentSettingViewModel viewModel, int changed) {
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PrivacyComposables.ConsentSaveButton(this.navController, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
