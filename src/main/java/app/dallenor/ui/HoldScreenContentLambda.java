/*
 * Restart lambda that re-runs DalleNorContent with the captured UI state, event sink and nav
 * controller. It takes the Composer from its first argument, ignores the second, and always
 * returns Unit.
 */
package app.dallenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.RedirectCheckoutEvent;
import app.core.RedirectCheckoutState;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HoldScreenContentLambda implements Function2 {
    public final RedirectCheckoutState $holdUiState;
    public final RedirectCheckoutEvent $holdEvent;
    public final NavHostController $navController;
    /**
     * Change flags from the original call, reused so the re-run sees the same argument stability
     * information.
     */
    public final int $$changed;

    public HoldScreenContentLambda(RedirectCheckoutState redirectCheckoutState, RedirectCheckoutEvent redirectCheckoutEvent, NavHostController navController2, int i) {
        this.$holdUiState = redirectCheckoutState;
        this.$holdEvent = redirectCheckoutEvent;
        this.$navController = navController2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in bit 0 marks the re-run as forced; updateChangedFlags then normalises the
        // remaining bits for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DalleNorScreens.DalleNorContent(this.$holdUiState, this.$holdEvent, this.$navController, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
