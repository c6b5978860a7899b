/*
 * Restart block that picks one of three composables by mode and casts its two untyped fields to
 * that composable's parameter types. Mode 0 reruns the premium-upgrade confirmation with a
 * controller and an entry. Mode 1 reruns the quick-actions route with a screen state and a
 * controller, and every other mode reruns ShowPaymentMethodStatus with a content block and a
 * result state. Each mode must be paired with matching objects, since a mismatch throws
 * ClassCastException on invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
public final class ModeDispatchInvoker implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * The constructor order is first, flags, mode, second, so the mode is the third argument, not
     * the last.
     */
    public ModeDispatchInvoker(Object first, int changed, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                app.navigation.screens.PremiumUpgradeScreens.showPremiumUpgradeConfirmation(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), navBackStackEntry, navController, composer);
                return kotlin.Unit.INSTANCE;
            // Mode 1 casts the second field only to NavController, so any controller of that type
            // is accepted, not just a NavHostController.
            case 1:
                screenstate.ScreenUiState screenUiState = (screenstate.ScreenUiState) this.first;
                NavController baseNavController = (NavController) this.second;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.screens.actions.PelvaVikQuickActions.StoreQuickActionsRoute(screenUiState, baseNavController, composer2, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 and 1, negative values included, lands here.
            default:
                kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) this.first;
                app.account.ResultState dataState = (app.account.ResultState) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                app.profile3.PaymentScreensKt.ShowPaymentMethodStatus(function3, dataState, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
