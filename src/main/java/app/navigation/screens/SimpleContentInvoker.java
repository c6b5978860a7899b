/*
 * Reruns MarketingPreferencesScreenKt.MarketingPreferencesScreen with the view model and nav
 * controller captured at construction, using the Composer passed to invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class SimpleContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    /**
     * View model handed first to the preferences screen on each rerun.
     */
    public final app.account.flows.LorleLioViewModel viewModel;
    public final NavHostController navController;
    public SimpleContentInvoker(int changed, app.account.flows.LorleLioViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags go last, after the composer; the force bit turns a stored 4 into 5 before
        // updateChangedFlags.
        app.navigation.screens.MarketingPreferencesScreenKt.MarketingPreferencesScreen(this.viewModel, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
