/*
 * Reruns MarketingPreferencesScreenKt.MarketingWebView with the view model and nav controller
 * captured at construction and the Composer given to invoke, as a Compose restart block.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class OwnerContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final app.account.flows.LorleLioViewModel viewModel;
    public final NavHostController navController;
    public OwnerContentInvoker(int changed, app.account.flows.LorleLioViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // View model, controller and composer come first and the flags last; a stored 2 enters
        // updateChangedFlags as 3.
        app.navigation.screens.MarketingPreferencesScreenKt.MarketingWebView(this.viewModel, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
